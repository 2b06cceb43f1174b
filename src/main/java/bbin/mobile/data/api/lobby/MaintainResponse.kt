package bbin.mobile.data.api.lobby

/**
 * The maintenance state of a game kind: whether it is under maintenance, whether the member is
 * let in all the same, the message and the period (beginAt, endAt as yyyy-MM-dd'T'HH:mm:ss).
 */
data class MaintainResponse(
    val isMaintaining: Boolean = false,
    val inWhitelist: Boolean = false,
    val msg: String = "",
    val beginAt: String = "",
    val endAt: String = "",
)
