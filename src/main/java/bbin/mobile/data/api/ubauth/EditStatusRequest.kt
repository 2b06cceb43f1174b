package bbin.mobile.data.api.ubauth

/** Turns the authenticator log in on or off. */
data class EditStatusRequest(
    val status: Boolean,
)
