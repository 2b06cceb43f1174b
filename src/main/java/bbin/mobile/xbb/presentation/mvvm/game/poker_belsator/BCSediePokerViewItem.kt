/*
 * Does the same as the Fantan row, but inside a LinearLayout. Tapping the row or its info button
 * converts the displayed 1-based index into a 0-based position and opens
 * BlockChainVerificationDialog for it. Before the index is checked, shoeDialogOpened on
 * TableStateHolder receives true. Showing the dialog casts the context to AppCompatActivity, so
 * any other host context fails.
 */
package bbin.mobile.xbb.presentation.mvvm.game.poker_belsator

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.roadmap.core.TableStateHolder
import com.rd7.xbb_game.R
import app.commission.history.BlockChainVerificationDialog

class BCSediePokerViewItem : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The child lookups here depend on inflation being complete, which onFinishInflate
        // guarantees.
        setOnClickListener {
            TableStateHolder.instance.shoeDialogOpened.onNext(true)
            // A label of "10" opens position 9; a label of "0" yields -1 and stops here.
            val index = findViewById<TextView>(R.id.index).text.toString().toInt() - 1
            if (index < 0) return@setOnClickListener

            BlockChainVerificationDialog.newInstance(index)
                .show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
        }

        // The info button repeats the row's click steps, so either tap opens the same dialog.
        findViewById<ImageButton>(R.id.infoBtn).setOnClickListener {
            TableStateHolder.instance.shoeDialogOpened.onNext(true)
            val index = findViewById<TextView>(R.id.index).text.toString().toInt() - 1
            if (index < 0) return@setOnClickListener

            BlockChainVerificationDialog.newInstance(index)
                .show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
        }
    }
}
