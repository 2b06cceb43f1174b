/*
 * Shows dragon, phoenix, tie and total counts from a count presenter, taken from the first four
 * positions of each emitted list. The labels come from string resources in zh_tw and zh_cn
 * sessions and are fixed letters elsewhere. The view owns the presenter and a bag, opens its
 * single subscription in init and ends it only in onDestroy.
 */
package bbin.mobile.xbb.application.mvvm.views.statistic

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.zenlarel.bet.enummap.ZenlarelCountPresenter
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.table.SessionRepository

/**
 * Shows dragon, phoenix, tie and total counts from ZenlarelCountPresenter in the player, banker,
 * tie and total text views.
 */
class ThreeCardStatisticView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Receives the subscription created in init, so disposing it stops the view from changing.
     */
    override val bag: CompositeDisposable = BagFactory.RxBags.create()
    override val viewModel: ZenlarelCountPresenter = ZenlarelCountPresenter()

    /**
     * Disposes the view's bag and then the presenter's bag; the host must call this to release the
     * subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    init {
        // Subscription work goes to the io scheduler while observeOn hands results to the main
        // thread, where TextViews may be written. A list with fewer than four entries cannot fill
        // the four views.
        viewModel.countSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { result ->
                if (SessionRepository.instance.nameText != "zh_tw" && SessionRepository.instance.nameText != "zh_cn") {
                    findViewById<TextView>(R.id.player).text = String.format("D   %s", result[0])
                    // The banker view carries the phoenix count, labelled P outside the two
                    // Chinese sessions.
                    findViewById<TextView>(R.id.banker).text = String.format("P   %s", result[1])
                    findViewById<TextView>(R.id.tie).text = String.format("Tie  %s", result[2])
                    findViewById<TextView>(R.id.total).text = String.format("Total   %s", result[3])
                } else {
                    findViewById<TextView>(R.id.player).text =
                        String.format("%s   %s", context.getString(R.string.three_card_poker_bet_area_dragon), result[0])
                    findViewById<TextView>(R.id.banker).text =
                        String.format("%s   %s", context.getString(R.string.three_card_poker_bet_area_phoenix), result[1])
                    findViewById<TextView>(R.id.tie).text =
                        String.format("%s  %s", context.getString(R.string.three_card_poker_tie), result[2])
                    findViewById<TextView>(R.id.total).text =
                        String.format("%s   %s", context.getString(R.string.common_total), result[3])
                }
            })
            .addTo(bag)
    }
}
