/*
 * Makes the whole view clickable. A tap pushes true into TableStateHolder's resultChanges stream
 * only, then opens a BlockChainVerificationDialog for the entry numbered in the card_index label.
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

class BCPokerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                TableStateHolder.getInstance().resultChanges.onNext(true)
                // The label is looked up on each tap, so its current text is used; that text must
                // parse as an integer for toInt.
                var cardIndex = findViewById<TextView>(R.id.card_index)

                // The label shows a 1-based index; the dialog expects a 0-based one.
                var index = cardIndex.text.toString().toInt()

                // For example, "1" opens entry 0, while zero or a negative value ends the tap
                // after resultChanges has already emitted.
                if (index <= 0)
                    return
                var dialog = BlockChainVerificationDialog.newInstance(index - 1)
                // The host context must be an AppCompatActivity for this cast.
                dialog.show(
                    (context as AppCompatActivity).getSupportFragmentManager(),
                    "XbbCompleteShoeBottomSheetDialog"
                )
            }
        })
    }
}
