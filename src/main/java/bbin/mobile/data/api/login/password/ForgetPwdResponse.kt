package bbin.mobile.data.api.login.password

/** Where the reset mail went (blank when none was sent) and the server's message. */
data class ForgetPwdResponse(
    val mail_address: String = "",
    val msg: String = "",
)
