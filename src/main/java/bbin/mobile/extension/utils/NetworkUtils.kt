/*
 * Answers connectivity checks from the platform's ConnectivityManager.
 */
package bbin.mobile.extension.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {
    /** Whether the device has an active network that reaches the internet. */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        // No connectivity service, or no active network, answers false instead of throwing.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
