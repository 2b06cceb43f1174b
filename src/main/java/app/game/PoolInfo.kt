package app.game

/**
 * The pool of one bet area at a table: the amount all players staked on it and how many players
 * did (count, shown as "amount / limit").
 */
data class PoolInfo(var amount: Double? = null, var count: Int? = null) {
    val limit get() = count
}
