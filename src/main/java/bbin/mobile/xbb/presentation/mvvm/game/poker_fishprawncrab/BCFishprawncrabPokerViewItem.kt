/*
 * Turns a list row, whose index text holds a one-based round number, into a tap target that opens
 * the verification dialog for that round from the row or its info button.
 */
package bbin.mobile.xbb.presentation.mvvm.game.poker_fishprawncrab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rd7.xbb_game.R
import app.commission.history.BlockChainVerificationDialog
import app.roadmap.core.TableStateHolder

class BCFishprawncrabPokerViewItem @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context,attr,defStyleAttr) {

    /**
     * Listeners are wired after inflation, once the index text and info button children exist.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // Signals a result change, then parses the shown index and subtracts one, so text 012
        // gives 11; toInt throws on non-numeric text.
        val getCurrent = {
            TableStateHolder.instance.resultChanges.onNext(true)
            findViewById<TextView>(R.id.index).text.toString().toInt() - 1
        }

        // Only a non-negative index opens the dialog, so an index of 0 does nothing.
        val listener = { _: View -> getCurrent().takeIf { it >= 0 }?.let {
            BlockChainVerificationDialog.newInstance(it)
                .show((context as AppCompatActivity).supportFragmentManager,"XbbCompleteShoeBottomSheetDialog")
         }; Unit
        }

        setOnClickListener(listener)
        findViewById<ImageButton>(R.id.infoBtn).setOnClickListener(listener)
    }
}
