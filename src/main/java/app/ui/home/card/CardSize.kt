/*
 * Declares three card size constants: BIG, MIDDLE and SMALL_TWO.
 */
package app.ui.home.card

enum class CardSize {
    BIG,
    MIDDLE,
    SMALL_TWO
}
