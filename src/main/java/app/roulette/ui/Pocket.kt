/*
 * Wheel pockets, each mapped to its bet code or, for ZERO, several codes.
 */
package app.roulette.ui

enum class Pocket(val numbers: String) {
    ZERO("b26,b39,b59,b93"),
    Bet15("b15"),
    Bet32("b32"),
    Bet0("b0"),
    Bet26("b26"),
    Bet3("b3"),
    Bet35("b35"),
    Bet12("b12"),
}
