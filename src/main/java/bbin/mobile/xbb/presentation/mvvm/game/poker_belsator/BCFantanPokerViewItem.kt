/*
 * Shows a round row that opens the blockchain verification dialog. Both the row and its info
 * button read the 1-based number in the index TextView and turn it into a 0-based position for
 * BlockChainVerificationDialog. Each click first emits true on the shared TableStateHolder's
 * shoeDialogOpened. The dialog is shown through the context's support fragment manager, so the
 * view must live inside an AppCompatActivity.
 */
package bbin.mobile.xbb.presentation.mvvm.game.poker_belsator

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.TableStateHolder
import com.rd7.xbb_game.R
import app.commission.history.BlockChainVerificationDialog

class BCFantanPokerViewItem : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Listeners are set here rather than in a constructor because the index and infoBtn
        // children only exist once inflation has finished.
        setOnClickListener {
            TableStateHolder.instance.shoeDialogOpened.onNext(true)
            // Text "3" gives index 2, while text "0" gives -1, which returns before any dialog is
            // created.
            val index = findViewById<TextView>(R.id.index).text.toString().toInt() - 1
            if (index < 0) return@setOnClickListener

            BlockChainVerificationDialog.newInstance(index)
                .show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
        }
        findViewById<ImageButton>(R.id.infoBtn).setOnClickListener {
            TableStateHolder.instance.shoeDialogOpened.onNext(true)
            val index = findViewById<TextView>(R.id.index).text.toString().toInt() - 1
            if (index < 0) return@setOnClickListener

            BlockChainVerificationDialog.newInstance(index)
                .show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
        }
    }
}
