package app.game

/** The ask (next-result preview) cells of the big road: where the next banker or player goes. */
enum class BetSide(val value: String) {
    BANKER("ask0"),
    PLAYER("ask1")
}
