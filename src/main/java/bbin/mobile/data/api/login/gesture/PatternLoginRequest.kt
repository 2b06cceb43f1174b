package bbin.mobile.data.api.login.gesture

/** A log in by the pattern drawn for a member saved on this device. */
data class PatternLoginRequest(
    val userID: String,
    val pattern: String,
)
