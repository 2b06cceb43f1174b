package bbin.mobile.data.api.lobby

/** Asks for a one-time session to open the page at url with the session sid. */
data class OneTimeSessionRequest(
    val sid: String,
    val url: String,
)
