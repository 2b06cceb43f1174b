package brinevo.mvvm.game.bet_sedie

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.NumberFormatUtils
import app.game.BetSlot
import com.rd7.xbb_game.R

/**
 * The chip standing on a bet area, showing what is staked there: the amount not yet sent while
 * the bet is unconfirmed, the confirmed amount once the server has accepted it.
 */
class ChipViewDragonTiger @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setTmpChipOnTable(bet: BetSlot) {
        showAmount(bet.tmpAmount)
    }

    fun setConfirmChipOnTable(bet: BetSlot) {
        showAmount(bet.confirmedAmount)
    }

    private fun showAmount(amount: Long) {
        findViewById<TextView>(R.id.chipAmount)?.text = NumberFormatUtils.formatCompact(amount.toDouble(), false)
    }
}
