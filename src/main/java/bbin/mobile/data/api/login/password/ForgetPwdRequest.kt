package bbin.mobile.data.api.login.password

/**
 * A request for a new password: the account and its site, the new password, the verify code and
 * the captcha session (PHPSESSID) and tokens it was checked with.
 */
data class ForgetPwdRequest(
    val userName: String,
    val password: String = "",
    val verifyCode: String = "",
    val domainCode: String = "",
    val PHPSESSID: String = "",
    val srToken: String = "",
    val ssToken: String = "",
    val tsToken: String = "",
)
