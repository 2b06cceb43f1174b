package bbin.mobile.data.api.member.user

/** Changes the log in password: the new one twice and the old one. */
data class EditPwdRequest(
    val newPwd: String,
    val confirmPwd: String,
    val pwd: String,
)
