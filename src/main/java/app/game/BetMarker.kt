package app.game

/** The marks of the derived roads (big eye, small, cockroach). */
enum class BetMarker(val value: String) {
    RED("red"), BLUE("blue")
}
