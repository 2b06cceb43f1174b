/*
 * A result row that opens the blockchain verification dialog for its own entry. After inflation,
 * the row and its info button get the same click handling: read the row's 1-based number from the
 * index text view, turn it into a 0-based index and, if that is not negative, show the dialog.
 */
package bbin.mobile.xbb.presentation.mvvm.game.poker_belsator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.commission.history.BlockChainVerificationDialog
import app.roadmap.core.TableStateHolder

import com.rd7.xbb_game.R

class BCBelsatorPokerViewItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Listeners are set here because the child views exist only once inflation has finished.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        setOnClickListener {
            TableStateHolder.getInstance().resultChanges.onNext(true)
            // The index text must parse as a decimal integer or toInt throws; "3" gives index 2,
            // while "0" gives -1 and the click only emits on resultChanges.
            val index = (findViewCached(R.id.index) as TextView).text.toString().toInt() - 1
            if (index < 0) {
                return@setOnClickListener
            }
            BlockChainVerificationDialog.newInstance(index)
                .show(
                    (context as AppCompatActivity).supportFragmentManager,
                    "XbbCompleteShoeBottomSheetDialog"
                )
        }
        (findViewCached(R.id.infoBtn) as ImageButton).setOnClickListener {
            TableStateHolder.getInstance().resultChanges.onNext(true)
            val index = (findViewCached(R.id.index) as TextView).text.toString().toInt() - 1
            if (index < 0) {
                return@setOnClickListener
            }
            BlockChainVerificationDialog.newInstance(index)
                .show(
                    (context as AppCompatActivity).supportFragmentManager,
                    "XbbCompleteShoeBottomSheetDialog"
                )
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    private fun findViewCached(i: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!!.getOrPut(i) { this.findViewById(i) }
    }
}
