package bbin.mobile.data.api.ubauth

/**
 * What the account-guard WebSocket reported: the other device allowed the log in, or refused it.
 */
enum class WsUBAuthEvent {
    OnAuth,
    OnReject,
}
