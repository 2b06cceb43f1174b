/*
 * Keeps a serial-number label in step with a DiscCounter view model and opens the blockchain
 * verification dialog from its info button. While the view is attached, two Rx subscriptions held
 * in bag write into tv_serialNumber on the main thread. Detaching clears them, and onDestroy also
 * clears the view model's own bag. The click handler prefers the count value and falls back to the
 * disc index.
 */
package bbin.mobile.xbb.presentation.mvvm.game.poker_sedie

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.game.presenter.DiscCounter
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import com.rd7.xbb_game.R
import app.commission.history.BlockChainVerificationDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class BCSedieSerialView : ConstraintLayout, ViewModelHost {
    override val bag = BagFactory.create()
    override val viewModel: DiscCounter = DiscCounter()

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return

        // Dropping subscriptions left from an earlier attach keeps a re-attach from stacking
        // duplicate updates on the label.
        bag.clear()

        // Results are observed on the main thread because setText must run on the UI thread;
        // distinctUntilChanged skips repeated values.
        viewModel.discSubject
            .distinctUntilChanged().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                if (it.index != null) {
                    // The disc index is 0-based, so index 4 is shown as "5" and padded to "005".
                    findViewById<TextView>(R.id.tv_serialNumber).setText((it.index!! + 1).toString().padSerialNumber())
                }
            }).addTo(bag)

        // Both streams write the same label, so whichever emitted last decides the text.
        viewModel.countSubject
            .distinctUntilChanged().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                findViewById<TextView>(R.id.tv_serialNumber).setText(it.toString().padSerialNumber())
            }).addTo(bag)

        findViewById<ImageButton>(R.id.infoBtn).setOnClickListener(null)
        findViewById<ImageButton>(R.id.infoBtn).setOnClickListener {
            TableStateHolder.instance.shoeDialogOpened.onNext(true)

            // Falls back to the current poker index when no serial number is known
            var index = viewModel.countSubject.value?.minus(1)
            if (index == null) {
                index = viewModel.discSubject.value?.index
            }
            // A count of 1 gives index 0, and a count of 0 gives -1, which opens no dialog. The
            // fallback disc index is used unchanged because it is already 0-based.
            if (index != null && index >= 0) {
                BlockChainVerificationDialog.newInstance(index)
                    .show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the view's own subscriptions are dropped here; the view model's bag is cleared only
        // in onDestroy.
        bag.clear()
    }

    /**
     * Left-pads to three digits: "7" becomes "007" and "12" becomes "012"; any other length passes
     * through unchanged.
     */
    private fun String.padSerialNumber(): String {
        return when (this.length) {
            2 -> "0$this"
            1 -> "00${this}"
            else -> this
        }

    }
}
