package bbin.mobile.data.model

/**
 * The logged-in session that requests carry: member id, session id, hall and account.
 */
data class SessionInfo(
    val userID: String = "",
    val sid: String = "",
    val hallID: String = "",
    val account: String = "",
)
