package app.roadmap.model

import app.game.Die

/**
 * A fish-prawn-crab round of a table's history: the dice (null before the roll), index, hash and
 * seed. count is the round's index under the name the round presenters read.
 */
data class DiceRound(
    var dice: Triple<Die, Die, Die>? = null,
    var index: Int? = null,
    var hash: String? = null,
    val seed: String? = null
) {
    val count: Int? get() = index
    /** The dice, null until the round is rolled. */
    val outcome get() = dice
    val result get() = dice
    val dices get() = dice
    /** The round's number in the shoe. */
    val round get() = index
    /** The round's hash, shown as the hint until the seed is revealed. */
    val hint get() = hash
}
