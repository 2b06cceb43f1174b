package bbin.mobile.data.api.member.user

/** Sends the mail address check to this address. */
data class EMailRequest(
    val email: String,
)
