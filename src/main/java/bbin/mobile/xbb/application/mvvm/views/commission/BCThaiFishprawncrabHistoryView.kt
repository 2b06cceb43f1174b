/*
 * Shows the newest dice round, drawn as picture dice, above a nested history list, and both are
 * fed by one DiceRoundPresenter. After inflation, onFinishInflate subscribes to two streams.
 * Values from caseSubject go to the presenter of the BCThaiFishprawncrabHistoryRvView child. From
 * historySubject, bindResult draws the last list entry as a padded round number and three face
 * images. Both streams are subscribed on the io scheduler and observed on the main thread, and
 * their subscriptions go into bag. Detaching from the window runs onDestroy, which clears that bag
 * and the presenter's.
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
import app.roadmap.model.DiceRound
import bbin.mobile.xbb.presentation.mvvm.game.poker_thai_fishprawncrab.BCThaiFishprawncrabPokerViewItem
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.cards.DiceRoundPresenter

class BCThaiFishprawncrabHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    override val viewModel = DiceRoundPresenter()
    override val bag = BagFactory.createBag()

    /**
     * Clears the bag holding both subscriptions, then the presenter's bag.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * A detached view stops updating, and since the subscriptions are created only in
     * onFinishInflate, a re-attached view stays as it was.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The dice item gets its background once here, before any round is bound.
        val diceItem = findViewById<BCThaiFishprawncrabPokerViewItem>(R.id.bc_thai_fishprawncrab_dices_item)
        diceItem.background = context.getDrawable(R.drawable.bc_roulette_poker_item_bg_shape)
        // The history list child is looked up on each emission and receives the value unchanged.
        viewModel.caseSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<BCThaiFishprawncrabHistoryRvView>(R.id.fishprawncrabHistoryRv).viewModel.bind(it)
            }).addTo(bag)

        // The last element of each emitted list is taken as the current round; an empty list
        // is skipped.
        viewModel.historySubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val diceItem = findViewById<BCThaiFishprawncrabPokerViewItem>(R.id.bc_thai_fishprawncrab_dices_item)
                if (it.isNotEmpty()) bindResult(diceItem, it[it.size-1])
            }).addTo(bag)
    }

    /**
     * The round label is index plus one, padded to three digits, so index 11 shows 012; a null
     * index throws. The three dice are reset to the unknown image first, so a round whose dice is
     * null shows unknowns rather than the previous faces.
     */
    private fun bindResult(item: BCThaiFishprawncrabPokerViewItem, result: DiceRound) {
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
        val dices = result.dice
        // With dice present, first, second and third must each be non-null, or the !! throws.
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
     * Maps face values 1 to 6 to six named picture drawables, so 5 gives pic_dicecrab; any other
     * value yields 0, as getIdentifier also does for a name with no drawable.
     */
    private fun getDiceDrawableId(i: Int): Int = when (i) {
        1 -> context.resources.getIdentifier("pic_dicefish", "drawable", context.packageName)
        2 -> context.resources.getIdentifier("pic_diceprawn", "drawable", context.packageName)
        3 -> context.resources.getIdentifier("pic_dicegourd", "drawable", context.packageName)
        4 -> context.resources.getIdentifier("pic_dicecoin", "drawable", context.packageName)
        5 -> context.resources.getIdentifier("pic_dicecrab", "drawable", context.packageName)
        6 -> context.resources.getIdentifier("pic_dicerooster", "drawable", context.packageName)
        else -> 0
    }

    /**
     * Left-pads to three characters: 9 becomes 009, 12 becomes 012, and longer strings are
     * returned unchanged.
     */
    private fun padWithZeros(number: String): String = when {
        number.length == 2 -> "0$number"
        number.length == 1 -> "00$number"
        else -> number
    }
}
