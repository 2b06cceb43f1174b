package app.game

/** The two sides a big-road cell can show. */
enum class BetSide(val value: String) {
    BANKER("b"), PLAYER("p")
}
