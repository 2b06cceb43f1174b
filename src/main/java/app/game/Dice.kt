package app.game

/** A three-dice round of a table's history: the dice (null before the roll), index, hash, seed. */
data class Dice(
    var dices: Triple<Die, Die, Die>? = null,
    var index: Int? = null,
    var hash: String? = null,
    val seed: String? = null
) {
    /** The dice, null until the round is rolled. */
    val result get() = dices
    val dice get() = dices
    /** The round's hash, shown as the hint until the seed is revealed. */
    val hint get() = hash
}
