package bbin.mobile.data.api.login.gesture

/** A pattern log in confirmed on a second device: how it logs in, which check it passed, the token. */
data class RalleToLoginByPatternRequest(
    val ralleToToken: String,
    val loginType: Int = 0,
    val verifyType: Int = 0,
)
