package bbin.mobile.extension.exception

/**
 * A game is under maintenance: the message is the notice, the cause's message the game code, and
 * the end of the maintenance is given in Beijing and US Eastern time.
 */
class MaintainException private constructor(
    message: String,
    gameCode: String,
    val bjtime: String,
    val esttime: String,
) : Exception(message, Throwable(gameCode)) {
    companion object {
        fun create(gameCode: String, bydefault: String, bjtime: String, esttime: String) =
            MaintainException(bydefault, gameCode, bjtime, esttime)
    }
}
