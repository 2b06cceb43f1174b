package core.bet.record

import app.roulette.bets.BetCache

/**
 * The stakes the server confirmed on a table (its bet details as the bet cache recorded them),
 * which a restored roulette bet map puts back into the cache.
 */
class RecordedBets(val tableId: Int, val bets: Map<String, Long>) {

    fun isNotEmpty() = bets.isNotEmpty()

    companion object {
        fun of(tableId: Int) = RecordedBets(tableId, BetCache.getDetailBets(tableId).toMap())
    }
}
