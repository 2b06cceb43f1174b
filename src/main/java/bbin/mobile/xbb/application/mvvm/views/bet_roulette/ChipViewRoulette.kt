package bbin.mobile.xbb.application.mvvm.views.bet_roulette

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.NumberFormatUtils
import app.game.Bet
import com.rd7.xbb_game.R

/**
 * The chip standing on a roulette bet area, showing what is staked there: the pending amount
 * while the bet is unconfirmed, the confirmed amount once the server has accepted it. Its cancel
 * button (btn_cancel) is shown by the bet views in remove mode.
 */
class ChipViewRoulette @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** The amount the chip shows. */
    var betMoney = 0L
        private set

    fun setTmpChipOnTable(bet: Bet) {
        showAmount(bet.tmpAmount)
        alpha = 0.7f
    }

    fun setConfirmChipOnTable(bet: Bet) {
        showAmount(bet.confirmed)
        alpha = 1f
    }

    private fun showAmount(amount: Long) {
        betMoney = amount
        findViewById<TextView>(R.id.chipAmount)?.text = NumberFormatUtils.formatCompact(amount.toDouble(), false)
    }
}
