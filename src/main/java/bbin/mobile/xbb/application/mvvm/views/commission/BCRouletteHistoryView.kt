/*
 * Shows the latest roulette result as a numbered ball and forwards new cases to the nested history
 * list. onFinishInflate sets the item's background, routes each caseSubject value to
 * BCRouletteHistoryRvView's onNewCase, and redraws the item from the last BetSummary of each
 * historySubject list. updateRouletteItem writes the zero-padded round number through padNumber
 * and picks a ball image and label from count. Handlers run on the main thread, and their
 * subscriptions stay in bag until onDestroy clears it along with the view model's bag.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import bbin.mobile.xbb.presentation.mvvm.game.poker_roulette.BCRoulettePokerViewItem
import com.rd7.xbb_game.R
import app.game.BetSummary
import com.bumptech.glide.Glide
import app.cards.DelayedTablePresenter

class BCRouletteHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    override val bag = RxBags.newBag()
    override val viewModel = DelayedTablePresenter()

    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The background is set in code on the single item that updateRouletteItem later redraws.
        findViewById<BCRoulettePokerViewItem>(R.id.bc_RouletteItem).background =
            context.getDrawable(R.drawable.bc_roulette_poker_item_bg_shape)

        viewModel.caseSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                findViewById<BCRouletteHistoryRvView>(R.id.rouletteHistoryRv).viewModel.onNewCase(it)
            }
            .addTo(bag)

        // Only the last element of each history list is drawn. An empty list throws here because
        // the index becomes -1.
        viewModel.historySubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { result ->
                updateRouletteItem(findViewById<BCRoulettePokerViewItem>(R.id.bc_RouletteItem), result[(result.count() - 1)])
            }
            .addTo(bag)
    }

    fun updateRouletteItem(item: BCRoulettePokerViewItem, u: BetSummary){
        // The round is shown one higher than index, so 0 displays as "001". A null index
        // throws here.
        var index = u.index!! + 1

        // The info button and the index label are made visible on every call, whatever the count
        // turns out to be.
        item.findViewById<ImageButton>(R.id.infoBtn).visibility = View.VISIBLE
        item.findViewById<TextView>(R.id.index).visibility = View.VISIBLE
        item.findViewById<TextView>(R.id.index).text = padNumber(index.toString())


        // A count of -1 or null shows the "no" image with an empty label, and 0 shows the green
        // image. Values 1 to 36 are split between the red and black images, each labelled with its
        // number. Any other count matches no branch, so ball_bg and ball keep what they showed
        // before.
        when(u.count) {
            -1, null -> {
                // Glide loads each drawable into the ball_bg ImageView using this view's context.
                Glide.with(context)
                    .load(R.drawable.bc_roulette_poker_item_no)
                    .into(item.findViewById<ImageView>(R.id.ball_bg))

                item.findViewById<TextView>(R.id.ball).text = ""
            }
            0 -> {
                Glide.with(context)
                    .load(R.drawable.bc_roulette_poker_item_green)
                    .into(item.findViewById<ImageView>(R.id.ball_bg))

                item.findViewById<TextView>(R.id.ball).text = u.count.toString()
            }
            1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36, -> {
                Glide.with(context)
                    .load(R.drawable.bc_roulette_poker_item_red)
                    .into(item.findViewById<ImageView>(R.id.ball_bg))

                item.findViewById<TextView>(R.id.ball).text = u.count.toString()
            }
            2, 4, 6, 8, 10, 11, 13, 15, 17, 20, 22, 24, 26, 28, 29, 31, 33, 35 -> {
                Glide.with(context)
                    .load(R.drawable.bc_roulette_poker_item_black)
                    .into(item.findViewById<ImageView>(R.id.ball_bg))

                item.findViewById<TextView>(R.id.ball).text = u.count.toString()
            }
        }
    }

    /**
     * Left-pads to three characters with zeros: "7" becomes "007" and "42" becomes "042", while
     * strings of three or more characters come back unchanged.
     */
    fun padNumber(s: String): String {
        return when (s.length) {
            2 -> "0$s"
            1 -> "00$s"
            else -> s
        }
    }
}
