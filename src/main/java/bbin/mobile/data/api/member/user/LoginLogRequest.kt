package bbin.mobile.data.api.member.user

/** Asks for the log in records, sorted by the given fields in the given orders. */
data class LoginLogRequest(
    val order: List<String>,
    val sort: List<String>,
)
