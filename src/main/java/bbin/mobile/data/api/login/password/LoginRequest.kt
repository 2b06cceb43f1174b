package bbin.mobile.data.api.login.password

import bbin.mobile.data.model.Captcha

/** A log in by account and password at a site (domainCode), with the captcha answered. */
data class LoginRequest(
    val userName: String = "",
    val password: String = "",
    val domainCode: String = "",
    val captcha: Captcha = Captcha(),
)
