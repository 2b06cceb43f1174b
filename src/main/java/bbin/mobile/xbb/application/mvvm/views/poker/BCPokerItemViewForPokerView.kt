/*
 * Makes the whole item clickable. A tap pushes true into the shared TableStateHolder's
 * quickTableVisible and resultChanges streams, then reads the number in the card_index label and
 * opens a BlockChainVerificationDialog for that entry.
 */
package bbin.mobile.xbb.application.mvvm.views.poker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.commission.history.BlockChainVerificationDialog
import app.roadmap.core.TableStateHolder
import com.rd7.xbb_game.R

class BCPokerItemViewForPokerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The listener is attached once the children are inflated, so the card_index lookup on each
     * tap can find them.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                TableStateHolder.getInstance().quickTableVisible.onNext(true)
                TableStateHolder.getInstance().resultChanges.onNext(true)
                var cardIndex = findViewById<TextView>(R.id.card_index)

                // The label shows a 1-based index; the dialog expects a 0-based one.
                var index = cardIndex.text.toString().toInt()

                // A label of "3" opens the dialog with 2, while "0" returns with no dialog, after
                // both emissions above have already gone out.
                if (index <= 0)
                    return
                var dialog = BlockChainVerificationDialog.newInstance(index - 1)
                // The cast requires an AppCompatActivity host; the dialog goes through its support
                // fragment manager.
                dialog.show(
                    (context as AppCompatActivity).getSupportFragmentManager(),
                    "XbbCompleteShoeBottomSheetDialog"
                )
            }
        })
    }
}
