/*
 * Receives page events from the WebView bridge; onExit does nothing unless overridden.
 */
package app.webview

interface WebViewCallback {

    fun onLoaded()
    fun onExit() {
    }
}
