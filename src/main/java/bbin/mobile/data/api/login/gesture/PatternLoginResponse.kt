package bbin.mobile.data.api.login.gesture

data class PatternLoginResponse(
    val levelId: Int = -1,
    val loginUser: LoginUser? = null,
) {
    /** The member logged in by the authenticator; session_id is its new session. */
    data class LoginUser(val session_id: String? = null)
}
