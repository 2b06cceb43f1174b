/*
 * Shows six numeric statistics from a detail presenter's trend stream: an odd total with two
 * sub-counts and an even total with two sub-counts. In zh_tw and zh_cn sessions it also swaps the
 * odd and even labels for localized strings. As in the other statistic views, the view builds its
 * own presenter and bag, subscribes once in init and depends on onDestroy to dispose both.
 */
package bbin.mobile.xbb.application.mvvm.views.statistic

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.table.SessionRepository
import app.zenlarel.bet.enummap.ZenlarelDetailPresenter
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Shows the odd and even counts, each with two sub-counts, from ZenlarelDetailPresenter's
 * statistic list.
 */
class SedieStatisticView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Collects the trendSubject subscription so that onDestroy can end it.
     */
    override val bag = BagFactory.RxBags.create()
    override val viewModel = ZenlarelDetailPresenter()
    /**
     * Disposes this view's subscription and then the presenter's bag, after which no statistics
     * are written.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    /**
     * Only calls the superclass; RequiresApi marks it for API level 26 (O) and later.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public override fun onFinishInflate() {
        super.onFinishInflate()
    }

    init {
        // Delivery is moved to the main thread because the handler writes text. Each list needs at
        // least six entries, each shown through toInt: indices 0 to 2 fill the odd total and its
        // two sub-counts, and indices 3 to 5 fill the even ones. A list of 10, 6, 4, 8, 5, 3 shows
        // odd 10 (6 and 4) and even 8 (5 and 3).
        viewModel.trendSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { result ->
            if (SessionRepository.instance.nameText != "zh_tw" && SessionRepository.instance.nameText != "zh_cn") {
                findViewById<TextView>(R.id.countOdd).text = result[0].toInt().toString()
                findViewById<TextView>(R.id.countEven).text = result[3].toInt().toString()
            } else {
                // Label text changes only in this branch; other sessions keep whatever the layout
                // gives textOdd and textEven.
                findViewById<TextView>(R.id.textOdd).text = context.getString(R.string.belsator_odd)
                findViewById<TextView>(R.id.textEven).text = context.getString(R.string.belsator_even)
            }
            findViewById<TextView>(R.id.countOdd)
                .text = result[0].toInt().toString()
            findViewById<TextView>(R.id.odd1_count)
                .text = result[1].toInt().toString()
            findViewById<TextView>(R.id.odd2_count)
                .text = result[2].toInt().toString()
            findViewById<TextView>(R.id.countEven)
                .text = result[3].toInt().toString()
            findViewById<TextView>(R.id.even1_count)
                .text = result[4].toInt().toString()
            findViewById<TextView>(R.id.even2_count)
                .text = result[5].toInt().toString()
        }).addTo(bag)
    }
}
