package app.game

/**
 * One entry of a table's gameplay: the bets it covers (names, also betNames), their odds (also
 * result and amount) and their limit.
 */
class BetEntry(
    var names: Array<String>? = null,
    var odds: Float = 0f,
    var limit: BetLimit? = null,
    /** The code of the bets (e.g. 331300, roulette's straight up), by which the limit tables file it. */
    var betCode: String? = null
) {
    var betNames: Array<String>?
        get() = names
        set(value) { names = value }
    val betTypes get() = names
    val result get() = odds
    val amount get() = odds
    val payout get() = odds
    val codes get() = names
    val betKeys get() = names
    val bets get() = names
    val betLimit get() = limit
}
