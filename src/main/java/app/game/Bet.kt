package app.game

import android.view.View

/**
 * One bet area of the roulette table: the view it stands on, its key ("b0".."b160", also name),
 * the stake placed and not yet sent (amount, also tmpAmount and pendingAmount), the stake the
 * server confirmed (confirmed, also confirmedAmount), its odds and limits (minStake and maxStake,
 * also minBet and maxBet) and the bet areas around it on the table.
 */
class Bet(var view: View? = null, val betKey: String) {
    val name get() = betKey
    val key get() = betKey
    val betName get() = betKey
    var amount = 0L
    var confirmed = 0L
    var odds = 0f
    var minStake = 0L
    var maxStake = 0L
    private val around = Neighbors()

    fun neighbors() = around
    val neighbors get() = around
    /** The image the area shows its chips on, the stake already confirmed and the limits, as the
     *  roulette bet view model reads them. */
    val marker get() = view as android.widget.ImageView?
    val placedAmount get() = confirmed
    var minLimit: Long
        get() = minStake
        set(value) { minStake = value }
    var maxLimit: Long
        get() = maxStake
        set(value) { maxStake = value }

    var tmpAmount: Long
        get() = amount
        set(value) { amount = value }
    var pendingAmount: Long
        get() = amount
        set(value) { amount = value }
    var confirmedAmount: Long
        get() = confirmed
        set(value) { confirmed = value }
    var minBet: Long
        get() = minStake
        set(value) { minStake = value }
    var maxBet: Long
        get() = maxStake
        set(value) { maxStake = value }
    var payout: Float
        get() = odds
        set(value) { odds = value }
    var minimum: Long
        get() = minStake
        set(value) { minStake = value }
    var maximum: Long
        get() = maxStake
        set(value) { maxStake = value }

    /** The keys of the bet areas on each side, null where there is none. */
    class Neighbors {
        @JvmField var top: String? = null
        @JvmField var topLeft: String? = null
        @JvmField var topRight: String? = null
        @JvmField var left: String? = null
        @JvmField var right: String? = null
        @JvmField var bottom: String? = null
        @JvmField var bottomLeft: String? = null
        @JvmField var bottomRight: String? = null

        fun setTop(key: String) { top = key }
        fun setTopLeft(key: String) { topLeft = key }
        fun setTopRight(key: String) { topRight = key }
        fun setLeft(key: String) { left = key }
        fun setRight(key: String) { right = key }
        fun setBottom(key: String) { bottom = key }
        fun setBottomLeft(key: String) { bottomLeft = key }
        fun setBottomRight(key: String) { bottomRight = key }
    }
}
