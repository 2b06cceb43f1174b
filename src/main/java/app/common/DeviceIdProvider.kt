/*
 * Reads the device's Android ID from secure settings through the context's content resolver.
 */
package app.common

import android.content.Context
import android.provider.Settings

class DeviceIdProvider(
    private val context: Context,
) {

    fun getAndroidId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }


}
