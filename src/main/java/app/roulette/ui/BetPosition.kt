package app.roulette.ui

/** Where on a roulette bet view a touch or a chip sits: a corner, an edge or the middle. */
enum class BetPosition {
    TOP_LEFT,
    TOP,
    TOP_RIGHT,
    RIGHT,
    BOTTOM_RIGHT,
    BOTTOM,
    BOTTOM_LEFT,
    LEFT,
    MIDDLE
}
