package app.game

/** The colour of a derived-road cell (big eye, small and cockroach roads). */
enum class BetMarker(val value: String) {
    RED("red"),
    BLUE("blue")
}
