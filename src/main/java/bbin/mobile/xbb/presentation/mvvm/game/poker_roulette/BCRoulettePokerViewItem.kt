/*
 * Makes a list row open the verification dialog for the entry just before the number shown in its
 * index text. Tapping the row and tapping its info button both run the same steps.
 */
package bbin.mobile.xbb.presentation.mvvm.game.poker_roulette

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.commission.history.BlockChainVerificationDialog
import app.roadmap.core.TableStateHolder
import com.rd7.xbb_game.R

@SuppressLint("CheckResult")
class BCRoulettePokerViewItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    override fun onFinishInflate() {
        super.onFinishInflate()

        // The listeners are set in onFinishInflate, when the child views index and infoBtn can be
        // found.
        this.setOnClickListener {
            // infoDialogOpened is emitted before the seat check, so it fires even when no dialog
            // opens.
            TableStateHolder.getInstance().infoDialogOpened.onNext(true)
            // Example: index "3" opens the dialog for 2. Index "1" gives 0, which still opens a
            // dialog, and only "0" or lower is skipped. Index text that is not an integer makes
            // toInt throw.
            val seatNumber = findViewById<TextView>(R.id.index).text.toString().toInt() - 1
            if (seatNumber  < 0 ) return@setOnClickListener
            BlockChainVerificationDialog.newInstance(seatNumber).show(
                (this.context as AppCompatActivity).supportFragmentManager,
                "XbbCompleteShoeBottomSheetDialog"
            )
        }

        // The button repeats the row listener's steps, so both taps behave alike.
        findViewById<ImageButton>(R.id.infoBtn).setOnClickListener {
            TableStateHolder.getInstance().infoDialogOpened.onNext(true)
            val seatNumber = findViewById<TextView>(R.id.index).text.toString().toInt() - 1
            if (seatNumber  < 0 ) return@setOnClickListener
            BlockChainVerificationDialog.newInstance(seatNumber).show(
                (this.context as AppCompatActivity).supportFragmentManager,
                "XbbCompleteShoeBottomSheetDialog"
            )
        }

    }
}
