package bbin.mobile.extension.exception

/**
 * A game is under maintenance: the message is the notice followed by the maintenance period in
 * Beijing and US Eastern time, a line each; the cause's message is the game code.
 */
class MaintainException private constructor(
    message: String,
    gameCode: String,
    val bjtime: String,
    val esttime: String,
) : Exception(message, Throwable(gameCode)) {
    companion object {
        fun create(gameCode: String, bydefault: String, bjtime: String, esttime: String) =
            MaintainException("$bydefault\n$bjtime\n$esttime", gameCode, bjtime, esttime)
    }
}
