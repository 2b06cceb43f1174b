/*
 * Turns a four-number tally from a count presenter into the text of four labelled views, with one
 * label set for the zh_tw and zh_cn sessions and fixed Latin labels for all others. The view
 * creates and owns both the presenter and a disposable bag. It subscribes once in init, and the
 * subscription lasts until onDestroy disposes both bags, so the host has to call onDestroy to stop
 * updates.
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
 * Shows dragon, tiger, tie and total counts from ZenlarelCountPresenter, using the text views with
 * ids player, banker, tie and total.
 */
class DragonTigerStatisticView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Holds the countSubject subscription made in init; disposing it ends all later text updates
     * for this view.
     */
    override val bag: CompositeDisposable = BagFactory.RxBags.create()
    override val viewModel: ZenlarelCountPresenter = ZenlarelCountPresenter()

    /**
     * Releases both bags, this view's subscription first and then whatever the presenter keeps in
     * its own bag; no counts reach the views after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    init {
        // Upstream work runs on the io scheduler, but observeOn moves delivery to the main thread
        // because the lambda writes TextView text. Each list is read by position 0 to 3, so it
        // needs at least four entries.
        viewModel.countSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { result : ArrayList<Int> ->
                if (SessionRepository.instance.nameText != "zh_tw" && SessionRepository.instance.nameText != "zh_cn") {
                    findViewById<TextView>(R.id.player).text = String.format("D   %s", result[0])
                    findViewById<TextView>(R.id.banker).text = String.format("T   %s", result[1])
                    findViewById<TextView>(R.id.tie).text = String.format("Tie  %s", result[2])
                    findViewById<TextView>(R.id.total).text = String.format("Total   %s", result[3])
                } else {
                    findViewById<TextView>(R.id.player).text =
                        String.format("%s   %s", context.getString(R.string.dragon_tiger_bet_dragon), result[0])
                    findViewById<TextView>(R.id.banker).text =
                        String.format("%s   %s", context.getString(R.string.dragon_tiger_bet_tiger), result[1])
                    findViewById<TextView>(R.id.tie).text =
                        String.format("%s  %s", context.getString(R.string.dragon_tiger_bet_tie), result[2])
                    findViewById<TextView>(R.id.total).text =
                        String.format("%s   %s", context.getString(R.string.common_total), result[3])
                }
            })
            .addTo(bag)
    }

}
