package bbin.mobile.data.api.login.password

/** The answer to a log in; levelId is the member's level, kept for later calls. */
data class LoginResponse(
    val levelId: Int = -1,
)
