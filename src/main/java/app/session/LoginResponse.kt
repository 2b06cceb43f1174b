package app.session

/** The live platform's login answer; data is null when the login is refused. */
data class LoginResponse(val code: Int = 0, val data: Data? = null) {
    data class Data(val token: String? = null, val userId: String? = null)
}
