/*
 * Shows the three dice result images and plays the clock-opening animation once a result is
 * flagged as ready. Subscriptions are made on attach and go into one bag, which is emptied on
 * detach or destroy. The result stream from BetStatePresenter drives setBelsatorDicesResult, which
 * maps each digit of the result string to a drawable through getDiceResourceId. A separate hall
 * flag shows or hides the whole view by changing its alpha.
 */
package brinevo.mvvm.game.poker_thai_fishprawncrab

import io.reactivex.android.schedulers.AndroidSchedulers
import com.rd7.xbb_game.R
import android.widget.ImageView
import android.view.View
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.belsatorOpen
import app.belsator.dice.BetStatePresenter
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags

private val View.clockView: View get() = findViewById(R.id.clockView)
private val View.iv_dice1: ImageView get() = findViewById(R.id.iv_dice1)
private val View.iv_dice2: ImageView get() = findViewById(R.id.iv_dice2)
private val View.iv_dice3: ImageView get() = findViewById(R.id.iv_dice3)
private val View.iv_dice_clock: ImageView get() = findViewById(R.id.iv_dice_clock)
private val View.iv_dice_clock_shadow: ImageView get() = findViewById(R.id.iv_dice_clock_shadow)

class ThaiFishprawncrabPokerAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), ViewModelHost {

    override val viewModel = BetStatePresenter()
    override val bag = RxBags.create()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing first drops subscriptions left from an earlier attach, so a view that is
        // attached again does not handle each result twice.
        bag.clear()
        // 监听开奖(TODO 需要确认一下,这个事件如果开奖被调用两次及以上有没有事)
        viewModel.pairSubject.hide()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                // Only pairs whose second value is true get through; the first value is the dice
                // string.
                it.second
            }
            .subscribeBy {
                setBelsatorDicesResult(it.first)
                iv_dice_clock.belsatorOpen(clockView, iv_dice_clock_shadow)
            }
            .addTo(bag)
        UIStateHall.instance.videoId
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // When videoId emits true the view becomes fully transparent, and false makes it
                // opaque again; it stays laid out and still receives touches either way.
                alpha = if (!it) 1f else 0f
            }
            .addTo(bag)


    }

    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        // Besides this view's own subscriptions, the presenter's bag is cleared as well.
        viewModel.bag.clear()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any running clock animation so it does not keep running after the view leaves
        // the window.
        iv_dice_clock.animate().cancel()
        bag.clear()
    }


    //设置骰子图片
    private fun setBelsatorDicesResult(fishprawncrabDices: String) {
        // Expects at least three characters, each one digit; a shorter string throws
        // StringIndexOutOfBoundsException. For "152" the images become dicefish, dicecrab and
        // dice_th_prawn.
        val resId1: Int = getDiceResourceId(fishprawncrabDices[0].toString())
        val resId2: Int = getDiceResourceId(fishprawncrabDices[1].toString())
        val resId3: Int = getDiceResourceId(fishprawncrabDices[2].toString())
        iv_dice1.setImageResource(resId1)
        iv_dice2.setImageResource(resId2)
        iv_dice3.setImageResource(resId3)
    }

    // Looks the drawable up by name at run time; getIdentifier yields 0 if no drawable has that
    // name.
    fun getDiceResourceId(number: String?): Int {
        when (number) {
            "1" -> return context.resources.getIdentifier("dicefish", "drawable", context.packageName)
            "2" -> return context.resources.getIdentifier("dice_th_prawn", "drawable", context.packageName)
            "3" -> return context.resources.getIdentifier("dicegourd", "drawable", context.packageName)
            "4" -> return context.resources.getIdentifier("dicetiger", "drawable", context.packageName)
            "5" -> return context.resources.getIdentifier("dicecrab", "drawable", context.packageName)
            "6" -> return context.resources.getIdentifier("dicerooster", "drawable", context.packageName)
        }
        // Any input other than "1" to "6", including null or a string of more than one character,
        // gets 0.
        return 0

    }


}
