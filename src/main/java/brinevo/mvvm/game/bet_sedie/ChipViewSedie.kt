package brinevo.mvvm.game.bet_sedie

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The chip standing on a Sedie bet spot; bets keep the chips placed on them (BetClassZenlarel.chipList).
 */
class ChipViewSedie @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
