package bbin.mobile.data.api.login.password

/** Puts off the request to change the password; type says for how long. */
data class IgnorePwdChgRequest(
    val type: Int,
)
