package app.game

/**
 * Card suits. value is the suit's digit in the card drawable names ("pic_poker2_07_150x210");
 * code and label are the same value under the names some callers use.
 */
enum class Suit(val value: String) {
    Unknown("0"),
    Spade("1"),
    Heart("2"),
    Club("3"),
    Diamond("4");

    val code: String get() = value
    val label: String get() = value
}
