package app.game

/** A disc round of a table's history: the result (count), index, hash and seed. */
data class Disc(
    var count: Int? = null,
    var index: Int? = null,
    var hash: String? = null,
    var seed: String? = null
) {
    /** The result, null until the round has one. */
    val result get() = count
}
