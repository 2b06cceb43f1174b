package bbin.mobile.data.api.login.gesture

/** Binds a pattern log in to this device: the pattern drawn and the app on this device it is for. */
data class PatternBindingRequest(
    val pattern: String,
    val appId: String,
)
