/*
 * Shows the newest dice round in a header item and forwards case values to a child history list.
 * onFinishInflate sets the item's background and subscribes to the presenter's case and history
 * streams, running on the io scheduler and delivering on the main thread. Each non-empty history
 * list passes its last round to showLatestResult. That method shows the one-based, zero-padded
 * round number and maps each die value to a drawable through getDiceDrawableId. Detaching from the
 * window calls onDestroy, which clears both bags. Because onFinishInflate runs only once, the
 * subscriptions are not set up again on a later attach.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.roadmap.model.DiceRound
import bbin.mobile.xbb.presentation.mvvm.game.poker_fishprawncrab.BCFishprawncrabPokerViewItem
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.cards.FishPrawnCrabHistoryPresenter

class BCFishprawncrabHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    override val bag = BagFactory.create()
    override val viewModel = FishPrawnCrabHistoryPresenter()
    @SuppressLint("CheckResult")
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The background is set in code on the item inside this layout, after inflation has
        // created it.
        findViewById<BCFishprawncrabPokerViewItem>(R.id.bc_fishprawncrab_dices_item).background =
            context.getDrawable(R.drawable.bc_roulette_poker_item_bg_shape)
        // Each case value goes to the presenter of the child list view, which is looked up by id
        // again on every emission.
        viewModel.caseSubjectValue
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<BCFishprawncrabHistoryRvView>(R.id.fishprawncrabHistoryRv).viewModel.handleCase(
                    it
                )
            })
            .addTo(bag)
        // Only the last round of each emitted history list is shown; an empty list shows
        // nothing.
        viewModel.historySubjectValue.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).filter { it.isNotEmpty() }.subscribeBy(onNext = {
                showLatestResult(
                    findViewById(R.id.bc_fishprawncrab_dices_item),
                    it[it.size - 1]
                )
            }).addTo(bag)
    }
    /**
     * Values 1 to 6 map by name to six die-face drawables resolved at runtime. Any other value
     * returns 0, and getIdentifier also returns 0 when no drawable has that name.
     */
    fun getDiceDrawableId(diceValue: Int): Int {
        return when (diceValue) {
            1 -> this.resources.getIdentifier("pic_dicefish", "drawable", context.packageName)
            2 -> this.resources.getIdentifier("pic_diceprawn", "drawable", context.packageName)
            3 -> this.resources.getIdentifier("pic_dicegourd", "drawable", context.packageName)
            4 -> this.resources.getIdentifier("pic_dicecoin", "drawable", context.packageName)
            5 -> this.resources.getIdentifier("pic_dicecrab", "drawable", context.packageName)
            6 -> this.resources.getIdentifier("pic_dicerooster", "drawable", context.packageName)
            else -> 0
        }
    }
    fun showLatestResult(item: BCFishprawncrabPokerViewItem, latestRoundSubject: DiceRound) {
        // Rounds are shown one-based, so index 4 becomes 5 and is padded to "005". A null index
        // throws.
        val num=latestRoundSubject.index!!+1
        // The info button and the index label are looked up inside item, while the three dice
        // below are looked up from this whole view.
        item.findViewById<ImageButton>(R.id.infoBtn).visibility = VISIBLE
        item.findViewById<TextView>(R.id.index).visibility = VISIBLE
        item.findViewById<TextView>(R.id.index).text =
            padToThreeDigits(num.toString())

        // Each die is first reset to the unknown image, so a round whose dice are null still
        // replaces the faces of the previous round.
        val dice1 = findViewById<ImageView>(R.id.dice1)
        dice1.setImageResource(
            this.resources.getIdentifier(
                "drawable_xxxhdpi_pic_unknown_dice_game",
                "drawable",
                context.packageName
            )
        )
        val dice2 = findViewById<ImageView>(R.id.dice2)
        dice2.setImageResource(
            this.resources.getIdentifier(
                "drawable_xxxhdpi_pic_unknown_dice_game",
                "drawable",
                context.packageName
            )
        )
        val dice3 = findViewById<ImageView>(R.id.dice3)
        dice3.setImageResource(
            this.resources.getIdentifier(
                "drawable_xxxhdpi_pic_unknown_dice_game",
                "drawable",
                context.packageName
            )
        )
        val diceSubject = kotlin.run {
            val diceValue=latestRoundSubject.dice
            diceValue
        }

        // When dice are present, each of its three values must be non-null or the !! throws. For
        // example, values 1, 5 and 6 show pic_dicefish, pic_dicecrab and pic_dicerooster.
        if (diceSubject!=null) {
        dice1.setImageResource(getDiceDrawableId(diceSubject.first!!.value))
            dice2.setImageResource(getDiceDrawableId(diceSubject.second!!.value))
            dice3.setImageResource(getDiceDrawableId(diceSubject.third!!.value))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Runs on every detach, so the bags are cleared whenever this view leaves the window, not
        // only on an explicit destroy.
        onDestroy()
    }


    /**
     * 将字符串的长度补齐为三位数
     * @param number 要补齐的数字字符串
     * @return 补齐后的字符串
     */

    fun padToThreeDigits(number: String): String {
        // Only lengths 1 and 2 are padded: "7" becomes "007" and "42" becomes "042", while "1234"
        // and an empty string come back unchanged.
        return when (number.length) {
            1 -> "00$number"
            2 -> "0$number"
            else -> number
        }
    }
}
