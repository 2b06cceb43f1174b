/*
 * Shows one dice round as a three-digit serial number and three die faces, driven by Rx subjects
 * on its own DiceStageRound. Subscriptions are made in onAttachedToWindow into the view's bag,
 * subscribed on the io scheduler and rendered on the main thread. The bag is cleared on detach and
 * before each re-subscribe. Shuffle and count events reset the dice to the unknown image, while
 * dice events write the serial and, when the view model is blocked, the real faces. Tapping the
 * info button or the layout opens the verification dialog for the current round.
 */
package bbin.mobile.xbb.presentation.mvvm.game.poker_fishprawncrab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.rd7.xbb_game.R
import app.commission.history.BlockChainVerificationDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import app.game.Die
import app.round.dice.DiceStageRound

class BCFishprawncrabPokerView @JvmOverloads constructor(

    context: Context,

    attrs: AttributeSet? = null,

    defStyle: Int = 0

) : ConstraintLayout(context, attrs, defStyle), ViewModelHost {

    /**
     * Holds every subscription this view makes; it is cleared on detach, on destroy and at the
     * start of each attach.
     */
    override val bag: CompositeDisposable = RxBags.create()

    /**
     * Created per view instance, so each view has its own round state; its own bag is cleared only
     * in onDestroy.
     */
    override val viewModel: DiceStageRound = DiceStageRound()

    override fun onAttachedToWindow() {

        super.onAttachedToWindow()
        // In a layout editor preview the view returns before subscribing or wiring any clicks.
        if(isInEditMode) { return }
        // Drops subscriptions from an earlier attach so that a reattached view does not handle
        // each event twice.
        bag.clear()

        viewModel.shuffleSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // true means a shuffle is under way: the serial goes to 000, every die shows the
                // unknown image and both click targets are disabled; false re-enables them.
                if (it){
                    findViewById<TextView>(R.id.tv_serialNumber).text = "000"
                    findViewById<ImageView>(R.id.diceLeftMsg)
                        .background =  ContextCompat.getDrawable(context ,R.drawable.sic_pic_dealingunknowndice_game)
                    findViewById<ImageView>(R.id.diceMiddleMsg)
                        .background =  ContextCompat.getDrawable(context ,R.drawable.sic_pic_dealingunknowndice_game)
                    findViewById<ImageView>(R.id.diceRightMsg)
                        .background =  ContextCompat.getDrawable(context ,R.drawable.sic_pic_dealingunknowndice_game)

                    findViewById<ImageButton>(R.id.infoBtn).apply {
                        isEnabled = false
                    }
                    findViewById<ConstraintLayout>(R.id.LinearLayout).apply {
                        isEnabled = false
                    }

                }else{
                    findViewById<ImageButton>(R.id.infoBtn).apply {
                        isEnabled = true
                    }
                    findViewById<ConstraintLayout>(R.id.LinearLayout).apply {
                        isEnabled = true
                    }
                }
            }
            .addTo(bag)

        viewModel.diceSubject
            .hide()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { round ->
                round.index?.let {
                    // index is zero-based, so it is shown plus one and then padded: index 4
                    // becomes 005.
                    findViewById<TextView>(R.id.tv_serialNumber).text = padSerialNumber((it + 1).toString())
                }
                // Faces are drawn only while the view model is blocked; otherwise the dice keep
                // their current image. dice must be non-null here or the !! throws.
                if (viewModel.blocked) {
                    renderDice(round.dice!!)
                }
            }
            .addTo(bag)

        // countSubject carries the one-based round number, shown as-is after padding; a new count
        // also hides the previous faces.
        viewModel.countSubject
            .hide()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { round ->
                findViewById<TextView>(R.id.tv_serialNumber).text = padSerialNumber(round.toString())
                findViewById<ImageView>(R.id.diceLeftMsg)
                    .background =  ContextCompat.getDrawable(context ,R.drawable.sic_pic_dealingunknowndice_game)
                findViewById<ImageView>(R.id.diceMiddleMsg)
                    .background =  ContextCompat.getDrawable(context ,R.drawable.sic_pic_dealingunknowndice_game)
                findViewById<ImageView>(R.id.diceRightMsg)
                    .background =  ContextCompat.getDrawable(context ,R.drawable.sic_pic_dealingunknowndice_game)
            }
            .addTo(bag)

        findViewById<ImageButton>(R.id.infoBtn).setOnClickListener(null)
        findViewById<ConstraintLayout>(R.id.LinearLayout).setOnClickListener(null)
        // A local function captures this attach's view model, and both click targets share it
        // through a function reference.
        fun onInfoClick(v: View) {
            // Signals a result change on the shared table state before the dialog opens.
            TableStateHolder.instance.resultChanges.onNext(true)
            // Prefers the count, made zero-based by subtracting one (count 5 gives 4), and falls
            // back to the dice round's own index when no count has been emitted.
            val index = viewModel.countSubject.value?.minus(1) ?: viewModel.diceSubject.value?.index
            // A missing or negative index, such as from count 0, opens nothing.
            index?.takeIf { it >= 0 }?.let {
                // The context must be an AppCompatActivity to supply its fragment manager, or the
                // cast throws.
                BlockChainVerificationDialog.newInstance(it)
                    .show((context as AppCompatActivity).supportFragmentManager,"XbbCompleteShoeBottomSheetDialog")
            }
        }

        findViewById<ImageButton>(R.id.infoBtn).setOnClickListener(::onInfoClick)
        findViewById<ConstraintLayout>(R.id.LinearLayout).setOnClickListener(::onInfoClick)


    }

    override fun onDestroy() {
        super.onDestroy()
        // Also clears the view model's bag, since the view model is created and owned here.
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onDetachedFromWindow() {

        super.onDetachedFromWindow()
        // Only the view's own subscriptions go; the view model keeps its bag until onDestroy, so a
        // reattach can resubscribe to the same subjects.
        bag.clear()

    }

    // Shows each die's face (digit 1-6) on the left, middle and right dice views.
    private fun renderDice(dice: Triple<Die?, Die?, Die?>) {

            "${dice.first?.value}${dice.second?.value}${dice.third?.value}".forEachIndexed { i, value ->

                val resID = when (i) {
                    // Each character's position picks the die view: 0 is left, 1 is middle and any
                    // later position is right.
                    0 -> context.resources.getIdentifier("diceLeftMsg", "id", context.packageName)
                    1 -> context.resources.getIdentifier("diceMiddleMsg", "id", context.packageName)
                    else -> context.resources.getIdentifier("diceRightMsg", "id", context.packageName)
                }

                // Characters 1 to 6 map to fish, prawn, gourd, coin, crab and rooster, and any
                // other character shows the unknown image. For values 1, 5 and 6 the string is
                // 156, giving fish, crab and rooster.
                when (value) {
                    '1' -> findViewById<ImageView>(resID).background =  ContextCompat.getDrawable(context ,R.drawable.pic_dicefish);
                    '2' -> findViewById<ImageView>(resID).background =  ContextCompat.getDrawable(context ,R.drawable.pic_diceprawn);
                    '3' -> findViewById<ImageView>(resID).background =  ContextCompat.getDrawable(context ,R.drawable.pic_dicegourd);
                    '4' -> findViewById<ImageView>(resID).background =  ContextCompat.getDrawable(context ,R.drawable.pic_dicecoin);
                    '5' -> findViewById<ImageView>(resID).background =  ContextCompat.getDrawable(context ,R.drawable.pic_dicecrab);
                    '6' -> findViewById<ImageView>(resID).background =  ContextCompat.getDrawable(context ,R.drawable.pic_dicerooster);
                    else -> findViewById<ImageView>(resID).background =  ContextCompat.getDrawable(context ,R.drawable.sic_pic_dealingunknowndice_game);
                }
            }

    }

    /**
     * Left-pads to three characters with zeros, so 7 becomes 007 and 42 becomes 042; strings of
     * any other length, including empty or four-digit ones, come back unchanged.
     */
    private fun padSerialNumber(serialNumber : String): String {
        when (serialNumber.length) {
            2 -> {
                return "0${serialNumber}"
            }
            1 -> {
                return "00${serialNumber}"
            }
            else -> return serialNumber
        }
    }
}
