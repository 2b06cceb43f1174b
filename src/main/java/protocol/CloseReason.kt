package protocol

/**
 * Why the live-game server closed the connection: not closed (None), maintenance, a gate
 * disconnect the hall ignores, or any other close by the server (Closed).
 */
enum class CloseReason {
    None, DueToMaintain, GateDisconnectedShouldIgnore, Closed
}
