/*
 * Wheel segments, each mapped to its bet code or, for TIERS, a group of codes.
 */
package app.roulette.ui

enum class Segment(val numbers: String) {
    TIERS("b48,b55,b61,b77,b84,b94"),
    Bet11("b11"),
    Bet30("b30"),
    Bet8("b8"),
    Bet23("b23"),
    Bet10("b10"),
    Bet5("b5"),
    Bet24("b24"),
    Bet16("b16"),
}
