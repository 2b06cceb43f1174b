package app.game

/** One roulette round of a table's history: the number drawn (count), its index, hash and seed. */
data class BetSummary(
    var count: Int? = null,
    var index: Int? = null,
    var hash: String? = null,
    val seed: String? = null
) {
    /** The number drawn, null until the ball stops. */
    val number get() = count
    /** The round's number in the shoe. */
    val round get() = index
    val remaining get() = count
}
