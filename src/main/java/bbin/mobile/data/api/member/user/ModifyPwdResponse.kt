package bbin.mobile.data.api.member.user

/** The answer to a withdrawal password change: status "Y" on success, with the message to show. */
data class ModifyPwdResponse(
    val status: String = "",
    val message: String = "",
)
