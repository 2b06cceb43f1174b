package brinevo.mvvm.game.bet_sedie

import android.content.Context
import android.util.AttributeSet
import app.game.BetSlot

/**
 * The chip standing on a bet area, showing what is staked there: the amount not yet sent while
 * the bet is unconfirmed, the confirmed amount once the server has accepted it. It draws the
 * amount as the Zenlarel chip does.
 */
class ChipViewDragonTiger @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChipViewZenlarel(context, attrs, defStyleAttr) {

    fun setTmpChipOnTable(bet: BetSlot) {
        showAmount(bet.tmpAmount)
    }

    fun setConfirmChipOnTable(bet: BetSlot) {
        showAmount(bet.confirmedAmount)
    }
}
