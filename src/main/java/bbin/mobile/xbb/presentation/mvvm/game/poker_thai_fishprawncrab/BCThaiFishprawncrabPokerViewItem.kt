/*
 * Makes a history row clickable. Tapping the row or its info button reports that the info dialog
 * opened, then shows a verification dialog for the round whose one-based number is in the row's
 * index label.
 */
package bbin.mobile.xbb.presentation.mvvm.game.poker_thai_fishprawncrab

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.roadmap.core.TableStateHolder
import app.commission.history.BlockChainVerificationDialog
import android.view.View
import com.rd7.xbb_game.R
import android.widget.TextView

class BCThaiFishprawncrabPokerViewItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener {
            TableStateHolder.getInstance().infoDialogOpened.onNext(true)

            // The label holds a one-based number, so 1 gives index 0 and 0 opens nothing. Text
            // that is not an integer makes toInt throw.
            val i = index.text.toString().toInt() - 1
            if (i < 0) return@setOnClickListener

            val x = BlockChainVerificationDialog.newInstance(i)
            x.show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
        }
        // This repeats the row's handler, so the button acts the same as a tap on the row.
        infoBtn.setOnClickListener {
            TableStateHolder.getInstance().infoDialogOpened.onNext(true)

            val i = index.text.toString().toInt() - 1
            if (i < 0) return@setOnClickListener

            val x = BlockChainVerificationDialog.newInstance(i)
            x.show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
        }
    }
}

// Views of item_thai_fishprawncrab_poker, looked up by id.
private val View.index: TextView get() = findViewById(R.id.index)
private val View.infoBtn: View get() = findViewById(R.id.infoBtn)
