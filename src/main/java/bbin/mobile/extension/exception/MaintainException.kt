package bbin.mobile.extension.exception

/**
 * A game is under maintenance: the message is the notice and the maintenance period in Beijing and
 * US Eastern time, a line each, each after a line break (the game's name goes before it); the
 * cause's message is the game code.
 */
class MaintainException private constructor(
    message: String,
    gameCode: String,
    val bjtime: String,
    val esttime: String,
) : Exception(message, Throwable(gameCode)) {
    companion object {
        fun create(gameCode: String, bydefault: String, bjtime: String, esttime: String) =
            MaintainException("\n$bydefault\n$bjtime\n$esttime", gameCode, bjtime, esttime)
    }
}
