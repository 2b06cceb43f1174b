package bbin.mobile.data.api.ubauth

/** The member's password, checked before the authenticator (RalleTo) settings change. */
data class CheckPasswordRequest(
    val password: String,
)
