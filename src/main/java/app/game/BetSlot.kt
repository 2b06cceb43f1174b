package app.game

import android.view.View

/**
 * One bet area of a table: its key ("b1".."bN"), the button it stands on, the stake placed and not
 * yet sent (bet, also tmpAmount and stake), the stake the server confirmed (total, also placed,
 * confirmedAmount, pending, restored, winnings, payout and paid), the chips drawn on it, and its odds
 * and limits (maxBet also limit and maxLimit, minBet also minLimit).
 */
class BetSlot(var view: View?, val key: String) {
    constructor(key: String) : this(null, key)

    var bet = 0L
    var total = 0L
    var odds = 0f
    var minBet = 0L
    var maxBet = 0L
    var chipCount = 0

    val code get() = key
    var placed: Long
        get() = total
        set(value) { total = value }
    var tmpAmount: Long
        get() = bet
        set(value) { bet = value }
    var confirmedAmount: Long
        get() = total
        set(value) { total = value }
    /** The names the bet managers read: name, amount (not yet sent), min, max and rate. */
    val name get() = key
    var amount: Long
        get() = bet
        set(value) { bet = value }
    var min: Long
        get() = minBet
        set(value) { minBet = value }
    var max: Long
        get() = maxBet
        set(value) { maxBet = value }
    var rate: Float
        get() = odds
        set(value) { odds = value }
    /** The confirmed stake and the limit under the names the other bet managers read. */
    var pending: Long
        get() = total
        set(value) { total = value }
    var restored: Long
        get() = total
        set(value) { total = value }
    var winnings: Long
        get() = total
        set(value) { total = value }
    var payout: Long
        get() = total
        set(value) { total = value }
    var paid: Long
        get() = total
        set(value) { total = value }
    var stake: Long
        get() = bet
        set(value) { bet = value }
    var limit: Long
        get() = maxBet
        set(value) { maxBet = value }
    var maxLimit: Long
        get() = maxBet
        set(value) { maxBet = value }
    var minLimit: Long
        get() = minBet
        set(value) { minBet = value }
}
