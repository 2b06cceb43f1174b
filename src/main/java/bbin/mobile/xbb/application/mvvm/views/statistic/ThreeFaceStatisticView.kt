/*
 * Shows one value for each of three player seats and the banker, taken by name from each emission
 * of a stats presenter. The view owns the presenter and a bag, subscribes in init and stops
 * receiving once onDestroy disposes both. It chooses fixed short labels or localized seat names by
 * the session's nameText.
 */
package bbin.mobile.xbb.application.mvvm.views.statistic

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.table.SessionRepository
import app.zenlarel.bet.enummap.ThreeFaceStatsPresenter
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Writes to the player1, player2, player3 and banker1 text views, any of which may be missing from
 * the layout.
 */
class ThreeFaceStatisticView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewModelHost {

    override val bag: CompositeDisposable = BagFactory.RxBags.create()
    override val viewModel: ThreeFaceStatsPresenter = ThreeFaceStatsPresenter()

    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    init {

        // Results arrive on the main thread; fields are read by property rather than by index, so
        // there is no list-length requirement.
        viewModel.statSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { result ->
            if (SessionRepository.instance.nameText != "zh_tw" && SessionRepository.instance.nameText != "zh_cn") {
                // The ?.let skips any id that findViewById does not find, so that view stays
                // unset. A player1 value of 4 shows as P1  4.
                findViewById<TextView>(R.id.player1)?.let { it.text = "P1  ${result.player1}" }
                findViewById<TextView>(R.id.player2)?.let { it.text = "P2  ${result.player2}" }
                findViewById<TextView>(R.id.player3)?.let { it.text = "P3  ${result.player3}" }
                findViewById<TextView>(R.id.banker1)?.let { it.text = "B  ${result.banker}" }
            } else {
                // For zh_tw and zh_cn, each value follows its localized seat name and three
                // spaces.
                findViewById<TextView>(R.id.player1)?.let { it.text = "${context.getString(R.string.bull_player1)}   ${result.player1}" }
                findViewById<TextView>(R.id.player2)?.let { it.text = "${context.getString(R.string.bull_player2)}   ${result.player2}" }
                findViewById<TextView>(R.id.player3)?.let { it.text = "${context.getString(R.string.bull_player3)}   ${result.player3}" }
                findViewById<TextView>(R.id.banker1)?.let { it.text = "${context.getString(R.string.bull_banker_full_name)}   ${result.banker}" }
            }
        }).addTo(bag)
    }
}
