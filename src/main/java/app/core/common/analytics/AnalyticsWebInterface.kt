package app.core.common.analytics

import android.content.Context
import android.webkit.JavascriptInterface
import timber.log.Timber

/**
 * Lets pages in the game web view report analytics events ("AnalyticsWebInterface" in JavaScript).
 */
class AnalyticsWebInterface(private val context: Context) {

    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String?) {
        Timber.d("web event $name $jsonParams")
    }
}
