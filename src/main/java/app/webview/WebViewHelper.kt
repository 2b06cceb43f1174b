/*
 * Builds WebViews that pages can message through a JavaScript bridge. createWebView sets elevation
 * and size, applies configureSettings, then positions the view through MainThreadRunner. Finally
 * it attaches JsBridge under the name MyHandler, which turns JSON event messages into
 * WebViewCallback calls.
 */
package app.webview

import android.content.Context
import android.content.pm.ApplicationInfo
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import game.config.MainThreadRunner
import org.json.JSONObject

object WebViewHelper {

    fun configureSettings(wv: WebView) {
        // Remote debugging is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((wv.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        wv.settings.javaScriptEnabled = true
        wv.settings.allowContentAccess = true
        wv.settings.allowFileAccess = true
        // Scripts in file URLs may not read other files or reach other origins.
        wv.settings.allowFileAccessFromFileURLs = false
        wv.settings.allowUniversalAccessFromFileURLs = false
        wv.settings.cacheMode = WebSettings.LOAD_DEFAULT
        wv.settings.setAppCacheEnabled(false)
        wv.webViewClient = WebViewClient()
    }

    fun addJsBridge(wv: WebView, callback: WebViewCallback?) {
        // Pages call MyHandler.JsToAppMessage; with a null callback, events are received but
        // ignored.
        wv.addJavascriptInterface(JsBridge(callback), "MyHandler")
    }

    fun createWebView(
        callback: WebViewCallback?,
        elevation: Float,
        context: Context,
        xPos: Float,
        yPos: Float,
        width: Int,
        height: Int
    ): WebView {

        val wv = WebView(context)
        wv.setElevation(elevation)
        wv.layoutParams = FrameLayout.LayoutParams(width, height)
        configureSettings(wv)
        MainThreadRunner.runOnMainThread {
            wv.x = xPos
            wv.y = yPos
        }
        addJsBridge(wv, callback)

        return wv
    }

    class JsBridge(private val callback: WebViewCallback?) {
        /**
         * Android invokes JavascriptInterface methods on a WebView background thread, not the UI
         * thread.
         */
        @JavascriptInterface
        fun JsToAppMessage(msg: String) {
            // Malformed JSON or a missing "event" key throws JSONException; events other than EXIT
            // and LOADED are ignored.
            val json = JSONObject(msg)
            val event = json.getString("event")
            if (event == "EXIT") {
                callback?.onExit()
            } else if (event == "LOADED") {
                callback?.onLoaded()
            }
        }
    }
}
