package app.game

import java.util.ArrayList

import brinevo.mvvm.game.bet_sedie.ChipViewSedie

/**
 * Each instance gets its own empty chipList. All amounts are Long.
 */
data class BetClassZenlarel(
    var name: String,
    var count: Int = 0,
    var tmpMoney: Long = 0L,
    var betMoney: Long = 0L,
    var minLimit: Long = 0L,
    var maxLimit: Long = 0L,
    var chipList: ArrayList<ChipViewSedie> = ArrayList(),
    var odds:Float = 0.0f
) {
    /** The staged stake, the placed one and the limits, as the bet view model reads them. */
    var amount: Long
        get() = tmpMoney
        set(value) { tmpMoney = value }
    var placed: Long
        get() = betMoney
        set(value) { betMoney = value }
    var max: Long
        get() = maxLimit
        set(value) { maxLimit = value }
    var min: Long
        get() = minLimit
        set(value) { minLimit = value }
}
