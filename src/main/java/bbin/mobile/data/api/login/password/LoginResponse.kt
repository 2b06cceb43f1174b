package bbin.mobile.data.api.login.password

/**
 * The answer to a log in: the member's ids and session (sid), the access token (loginResult), the
 * push socket address and currency; levelId is the member's level, kept for later calls.
 */
data class LoginResponse(
    val userID: String = "",
    val sid: String = "",
    val hallID: String = "",
    val loginResult: String = "",
    val wsURL: String = "",
    val currency: String = "",
    val levelId: Int = -1,
    val state: String = "",
)
