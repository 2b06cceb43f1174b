package bbin.mobile.data.api.login.gesture

/** The pattern log in's answer: the member's level and, once logged in, the member's session. */
data class PatternLoginResponse(
    val levelId: Int = -1,
    val loginUser: LoginUser? = null,
) {
    data class LoginUser(val session_id: String? = null)
}
