package bbin.mobile.data.api.login.password

/** A password log in confirmed through the authenticator (RalleTo) token. */
data class RalleToLoginByPwdRequest(
    val accessToken: String,
    val projectId: Int,
    val sessionId: String,
    val loginType: Int,
    val verifyType: Int,
    val ralleToToken: String,
    val failedAttempts: Int,
)
