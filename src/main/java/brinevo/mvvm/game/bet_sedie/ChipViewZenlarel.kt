package brinevo.mvvm.game.bet_sedie

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.NumberFormatUtils
import app.game.BetClassZenlarel
import com.rd7.xbb_game.R

/**
 * The chip standing on a Zenlarel bet spot, showing what is staked there: the pending amount
 * while the bet is unconfirmed, the confirmed amount once the server has accepted it.
 */
open class ChipViewZenlarel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setTmpChipOnTable(bet: BetClassZenlarel) {
        showAmount(bet.tmpMoney)
    }

    fun setConfirmChipOnTable(bet: BetClassZenlarel) {
        showAmount(bet.betMoney)
    }

    protected fun showAmount(amount: Long) {
        findViewById<TextView>(R.id.chipAmount)?.text = NumberFormatUtils.formatCompact(amount.toDouble(), false)
    }
}
