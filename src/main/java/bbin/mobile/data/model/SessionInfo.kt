package bbin.mobile.data.model

/** The logged-in member's session: user id, session id (sid) and hall id, sent with most calls. */
data class SessionInfo(
    val userID: String,
    val sid: String,
    val hallID: String,
)
