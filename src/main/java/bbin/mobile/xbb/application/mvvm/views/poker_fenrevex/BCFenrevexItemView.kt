/*
 * Makes a layout row clickable. A tap signals a result change through the shared TableStateHolder,
 * reads the number shown in the card_index text, and opens BlockChainVerificationDialog with that
 * number minus one. checkCardIndex first rejects text that does not start with a digit.
 */
package bbin.mobile.xbb.application.mvvm.views.poker_fenrevex

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.commission.history.BlockChainVerificationDialog
import app.roadmap.core.TableStateHolder
import com.rd7.xbb_game.R

/**
 * Clicking the item opens the verification dialog for the shown card index.
 */
class BCFenrevexItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    override fun onFinishInflate() {
        super.onFinishInflate()

        // The listener is attached after inflation so the card_index child can be looked up, and
        // the view's context must be an AppCompatActivity for the dialog to be shown.
        setOnClickListener {
            TableStateHolder.getInstance().resultChanges.onNext(true)

            if (checkCardIndex(findViewById<TextView>(R.id.card_index).text.toString())) {
                // Commas are stripped and the whole text must parse, so "1,234" gives 1233, while
                // "12a" returns without opening a dialog.
                val cardIndex = (findViewById<TextView>(R.id.card_index).text.toString().replace(",", "").toIntOrNull() ?: return@setOnClickListener) - 1
                // A shown value of 0 gives -1, so no dialog opens.
                if (cardIndex < 0) {
                     return@setOnClickListener
                } else {
                    val bottomSheet = BlockChainVerificationDialog.newInstance(cardIndex)
                    bottomSheet.show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
                }
            }
        }
    }

    /** 是否有局號 */
    private fun checkCardIndex(text: String): Boolean {
        // This returns true only when the first character left after removing commas parses as a
        // number, so "-5" and empty text give false.
        val textWithoutQuote = text.replace(",", "")

        if (textWithoutQuote.isNotEmpty()) {
            val startWithNumber = textWithoutQuote[0]

            try {
                Integer.valueOf(startWithNumber.toString())

                return true
            } catch (_: Exception) {
            }

            return false

        } else if (textWithoutQuote.isEmpty()) {
            return false
        }

        return false
    }
}
