package app.roadmap.model

/**
 * A fantan round of a table's history: the remainder (number, read from the seed's "x-n" text),
 * the result (count), index, hash and seed.
 */
data class HistoryEntry(
    var number: Int? = null,
    var count: Int? = null,
    var index: Int? = null,
    var hash: String? = null,
    var seed: String? = null
) {
    /** The result, null until the round has one. */
    val outcome get() = count
    /** The round's number in the shoe. */
    val round get() = index
}
