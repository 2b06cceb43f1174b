package bbin.mobile.data.api.login.password

/**
 * The answer to a log in: the member's ids and session (sid), the access token (loginResult), the
 * push socket address, currency and pay way ("cash" for a member who deposits); levelId is the member's
 * level, kept for later calls; ralleToSwitch tells that the member's two-step verification is on.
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
    val payWay: String = "",
    val ralleToSwitch: Boolean = false,
)
