package bbin.mobile.data.api.ubauth

/**
 * One account-guard WebSocket event for the screen; code is the verify code sent with OnAuth.
 */
data class WebSocketHolder(
    val event: WsUBAuthEvent,
    val code: String = "",
)
