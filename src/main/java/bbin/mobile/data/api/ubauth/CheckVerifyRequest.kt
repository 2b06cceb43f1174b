package bbin.mobile.data.api.ubauth

/** The token the authenticator app gave, to be verified. */
data class CheckVerifyRequest(
    val token: String,
)
