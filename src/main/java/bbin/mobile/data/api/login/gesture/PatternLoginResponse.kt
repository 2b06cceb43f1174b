package bbin.mobile.data.api.login.gesture

/** The answer to a pattern log in: as a password log in's (LoginResponse), the member's ids and session. */
data class PatternLoginResponse(
    val userID: String = "",
    val sid: String = "",
    val hallID: String = "",
    val loginResult: String = "",
    val wsURL: String = "",
    val currency: String = "",
    val levelId: Int = -1,
    val state: String = "",
    val payWay: String = "",
    val loginUser: LoginUser? = null,
) {
    /** The member logged in by the authenticator; session_id is its new session. */
    data class LoginUser(val session_id: String? = null)
}
