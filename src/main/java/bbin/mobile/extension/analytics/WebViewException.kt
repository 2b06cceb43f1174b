package bbin.mobile.extension.analytics

/** A web page that failed to load, reported to the crash log with its details. */
class WebViewException(message: String) : Exception(message)
