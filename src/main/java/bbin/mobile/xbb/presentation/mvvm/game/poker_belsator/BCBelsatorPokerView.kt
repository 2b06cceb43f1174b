/*
 * Shows the latest dice round of a table: a three-digit serial number, three die images, and an
 * info button and row that open a blockchain verification dialog. On attach, the view subscribes
 * to three streams of its own ResultPresenter, all observed on the main thread. The shuffle stream
 * switches the dice to the unknown look and toggles whether the button and row are enabled. Dice
 * results set the number and faces, and count updates reset the faces to unknown. Subscriptions
 * live in bag, which is cleared before subscribing on attach and again on detach and destroy, and
 * view lookups go through a lazily built id cache.
 */
package bbin.mobile.xbb.presentation.mvvm.game.poker_belsator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.commission.history.BlockChainVerificationDialog
import app.game.Die
import app.game.presenter.ResultPresenter
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.room.BagFactory

import com.rd7.xbb_game.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class BCBelsatorPokerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Holds this view's stream subscriptions; detach clears it, while the presenter's own bag is
     * cleared only in onDestroy.
     */
    override val bag: CompositeDisposable = BagFactory.createBag()
    /**
     * Created per view instance rather than passed in, and onDestroy clears its bag as well.
     */
    override val viewModel: ResultPresenter = ResultPresenter()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // In the layout editor preview no subscriptions or click listeners are set up.
        if (isInEditMode) return

        // Drops subscriptions left from an earlier attach before adding new ones, so each emission
        // is handled once rather than once per attach.
        bag.clear()
        // While shuffling, reset the serial number and dice and disable the info buttons
        viewModel.shuffleSubject
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it) {
                    (findViewCached(R.id.tv_serialNumber) as TextView).text = "000"
                    (findViewCached(R.id.diceLeftMsg) as ImageView).background = ContextCompat.getDrawable(
                        context,
                        R.drawable.sic_pic_dealingunknowndice_game
                    )
                    (findViewCached(R.id.diceMiddleMsg) as ImageView).background = ContextCompat.getDrawable(
                        context,
                        R.drawable.sic_pic_dealingunknowndice_game
                    )
                    (findViewCached(R.id.diceRightMsg) as ImageView).background = ContextCompat.getDrawable(
                        context,
                        R.drawable.sic_pic_dealingunknowndice_game)
                    (findViewCached(R.id.infoBtn) as ImageButton).isEnabled = false
                    (findViewCached(R.id.LinearLayout) as LinearLayout).isEnabled = false
                } else {
                    (findViewCached(R.id.infoBtn) as ImageButton).isEnabled = true
                    (findViewCached(R.id.LinearLayout) as LinearLayout).isEnabled = true
                }
            })
            .addTo(bag)
        // The displayed number is the result's index plus one, so 4 shows "005". Dice faces
        // are drawn only once the presenter is resolved, and its dice must then be non-null.
        viewModel.diceSubject
            .hide()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { dice ->
                dice.index?.let {
                    (findViewCached(R.id.tv_serialNumber) as TextView).text = (it+1).toString().padSerialNumber()
                }

                if (viewModel.resolved)
                    dice.dices!!
                        .showDiceResult()
            })
            .addTo(bag)
        // A count value is shown as is, with no plus one, and puts all three dice back to the
        // unknown image: a count of 12 shows "012". The click handler below prefers this value
        // over the dice stream's index.
        viewModel.countSubject
            .hide()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                (findViewCached(R.id.tv_serialNumber) as TextView).text = it.toString().padSerialNumber()
                (findViewCached(R.id.diceLeftMsg) as ImageView).background = ContextCompat.getDrawable(
                    context,
                    R.drawable.sic_pic_dealingunknowndice_game
                    )
                (findViewCached(R.id.diceMiddleMsg) as ImageView).background = ContextCompat.getDrawable(
                    context,
                    R.drawable.sic_pic_dealingunknowndice_game
                )
                (findViewCached(R.id.diceRightMsg) as ImageView).background = ContextCompat.getDrawable(
                    context,
                    R.drawable.sic_pic_dealingunknowndice_game)
            })
            .addTo(bag)

        (findViewCached(R.id.infoBtn) as ImageButton).setOnClickListener(null)
        (findViewCached(R.id.LinearLayout) as LinearLayout).setOnClickListener(null)
        // One listener serves both the info button and the row, so either opens the same dialog
        // for the same index.
        val blockchainOnClickListener = OnClickListener {
            // Emits on the shared result stream before the index check, so the signal goes out
            // even when no dialog opens.
            TableStateHolder.getInstance().resultChanges.onNext(true)
            // Current serial number minus one, else the index of the latest result
            val index = viewModel.countSubject.value?.minus(1) ?: viewModel.diceSubject.value?.index
            // Both sources yield the 0-based index of the shown number. A displayed "005" comes
            // from serialNumber 5 or result index 4, giving 4. A serialNumber of 0 gives
            // -1, and no dialog opens.
            if (index == null || index < 0) {
                return@OnClickListener
            }
            // The context must be an AppCompatActivity or the cast throws; the dialog is shown
            // under a fixed fragment tag.
            BlockChainVerificationDialog.newInstance(index)
                .show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
        }
        (findViewCached(R.id.infoBtn) as ImageButton).setOnClickListener(blockchainOnClickListener)
        (findViewCached(R.id.LinearLayout) as LinearLayout).setOnClickListener(blockchainOnClickListener)
    }

    /**
     * Also clears the presenter's bag, which detaching leaves alone.
     */
    override fun onDestroy() {
        super.onDestroy()

        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * Only the view's own bag is cleared, so the presenter's bag stays intact and a later attach
     * subscribes to the same presenter again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        bag.clear()
    }

    // Shows the three dice values on the left, middle and right dice views
    private fun Triple<Die?, Die?, Die?>.showDiceResult() {
        "${this.first?.value}${this.second?.value}${this.third?.value}"
            .withIndex()
            .forEach { (index, char) ->
                (findViewById<ImageView>(
                    when (index) {
                        // Die view ids are resolved by name on every call and found with
                        // findViewById, not through the cache. Each character of the joined values
                        // picks a view by position: 0 left, 1 middle, any later position right. A
                        // character outside 1 to 6 draws the unknown-dice image, so values 3, 5
                        // and 1 give "351" and the faces three, five and one.
                        0 -> context.resources.getIdentifier("diceLeftMsg", "id", context.packageName)
                        1 -> context.resources.getIdentifier("diceMiddleMsg", "id", context.packageName)
                        else -> context.resources.getIdentifier("diceRightMsg", "id", context.packageName)
                    }
                )).background = when (char) {
                    '1' -> ContextCompat.getDrawable(context, R.drawable.sic_pic_reddice01_game)
                    '2' -> ContextCompat.getDrawable(context, R.drawable.sic_pic_reddice02_game)
                    '3' -> ContextCompat.getDrawable(context, R.drawable.sic_pic_reddice03_game)
                    '4' -> ContextCompat.getDrawable(context, R.drawable.sic_pic_reddice04_game)
                    '5' -> ContextCompat.getDrawable(context, R.drawable.sic_pic_reddice05_game)
                    '6' -> ContextCompat.getDrawable(context, R.drawable.sic_pic_reddice06_game)
                    else -> ContextCompat.getDrawable(context, R.drawable.sic_pic_dealingunknowndice_game)
                }
            }
    }

    // Left-pads one- and two-digit serial numbers with zeros to three digits
    private fun String.padSerialNumber(): String {
        // Empty strings and strings of three or more characters come back unchanged: "7" becomes
        // "007", "42" becomes "042", "1234" stays "1234".
        return if (this.length == 2) {
            "0$this"
        } else if (this.length == 1) {
            "00$this"
        } else {
            this
        }
    }

    /**
     * Created on the first lookup and kept for the view's lifetime; entries are never removed.
     */
    private var viewCache: HashMap<Int, View?>? = null

    private fun findViewCached(i: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // getOrPut treats a stored null as absent, so an id whose view was not found is searched
        // again on each call, while found views come straight from the map.
        return viewCache!!.getOrPut(i) { this.findViewById(i) }
    }
}
