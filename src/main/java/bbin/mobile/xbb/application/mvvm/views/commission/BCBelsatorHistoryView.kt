/*
 * Shows the newest dice result above a nested history list, and both are fed by one
 * DelayedShoePresenter. After inflation, onFinishInflate subscribes to two presenter streams on
 * the io scheduler and handles them on the main thread. Each gameSubject value is passed to the
 * presenter of the BCBelsatorHistoryRvView child. From each shoeSubject list, bindResult draws the
 * last entry into the round label and three dice images. Both subscriptions go into bag, which
 * onDestroy clears together with the presenter's own bag.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import bbin.mobile.xbb.presentation.mvvm.game.poker_belsator.BCBelsatorPokerViewItem
import com.rd7.xbb_game.R
import app.game.Dice
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.cards.DelayedShoePresenter

class BCBelsatorHistoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    override val viewModel = DelayedShoePresenter()
    override val bag = BagFactory.createBag()

    /**
     * Clears this view's bag, which holds the two subscriptions from onFinishInflate, and then the
     * presenter's bag.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * This runs once the child views are inflated, so the child ids looked up here and inside the
     * subscriptions already resolve.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val diceItem = findViewById<BCBelsatorPokerViewItem>(R.id.bc_belsator_dices_item)
        diceItem.background = context.getDrawable(R.drawable.bc_roulette_poker_item_bg_shape)
        // The history list child is looked up again on each emission rather than kept in a field,
        // and it receives the value unchanged.
        viewModel.gameSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<BCBelsatorHistoryRvView>(R.id.belsatorHistoryRv).viewModel.bind(it)
            }).addTo(bag)

        // The last element of each emitted list is taken as the current result; an empty list
        // is skipped.
        viewModel.shoeSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val diceItem = findViewById<BCBelsatorPokerViewItem>(R.id.bc_belsator_dices_item)
                if (it.isNotEmpty()) bindResult(diceItem, it[it.size-1])
            }).addTo(bag)
    }

    /**
     * Shows the round as index plus one, padded to three digits, so index 4 appears as 005; a null
     * index throws. All three dice are first reset to the unknown image, so a result whose dices
     * is null shows unknowns instead of the previous round's faces.
     */
    private fun bindResult(item: BCBelsatorPokerViewItem, result: Dice) {
        val round = result.index!!.plus(1)
        item.findViewById<ImageButton>(R.id.infoBtn).visibility = View.VISIBLE
        item.findViewById<TextView>(R.id.index).visibility = View.VISIBLE
        item.findViewById<TextView>(R.id.index).text = padWithZeros(round.toString())

        findViewById<ImageView>(R.id.dice1).setImageResource(
            resources.getIdentifier(
                "drawable_xxxhdpi_pic_unknown_dice_game",
                "drawable", context.packageName
            )
        )
        findViewById<ImageView>(R.id.dice2).setImageResource(
            resources.getIdentifier(
                "drawable_xxxhdpi_pic_unknown_dice_game",
                "drawable", context.packageName
            )
        )
        findViewById<ImageView>(R.id.dice3).setImageResource(
            resources.getIdentifier(
                "drawable_xxxhdpi_pic_unknown_dice_game",
                "drawable", context.packageName
            )
        )
        val dices = result.dices
        // When dices is present, first, second and third must each be non-null, or the !! throws.
        dices?.let {
            findViewById<ImageView>(R.id.dice1).setImageResource(

                getDiceDrawableId(it.first!!.value)
            )
            findViewById<ImageView>(R.id.dice2).setImageResource(
                getDiceDrawableId(it.second!!.value)
            )
            findViewById<ImageView>(R.id.dice3).setImageResource(
                getDiceDrawableId(
                    it.third!!.value
                )
            )
        }



    }

    /**
     * Puts one zero before the face value to form the drawable name, so 3 gives
     * sic_pic_reddice03_game; getIdentifier returns 0 when no drawable has that name.
     */
    private fun getDiceDrawableId(i: Int): Int {
        var dice = "0$i"
        val image = "sic_pic_reddice${dice}_game"
        return resources.getIdentifier(image, "drawable", context.packageName)
    }

    /**
     * Left-pads to three characters: 7 becomes 007, 42 becomes 042, and longer strings stay as
     * they are.
     */
    private fun padWithZeros(number: String): String = when {
        number.length == 2 -> "0$number"
        number.length == 1 -> "00$number"
        else -> number
    }
}
