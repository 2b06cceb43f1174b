/*
 * Shows bull-bull statistics for three player seats and the banker. At construction the view
 * subscribes to the presenter's statSubject and handles each emission on the main thread. Each
 * emission writes the four values into labelled text views, plus a last-100-rounds heading. Labels
 * come from string resources when the session's nameText is zh_tw or zh_cn, and are fixed short
 * English texts otherwise. onDestroy clears both the view's bag and the presenter's bag.
 */
package bbin.mobile.xbb.application.mvvm.views.statistic

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import app.zenlarel.bet.enummap.BullBullStatsPresenter
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers.io
import app.table.SessionRepository

class BullStatisticView : LinearLayout, ViewModelHost {

    override val bag = RxBags.newBag()

    override val viewModel: BullBullStatsPresenter = BullBullStatsPresenter()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    /**
     * Subscribing in init starts the subscription during construction. The ?. lookups skip any
     * seat view that is not found, but last100Round is read without ?., so it must exist when an
     * emission is handled.
     */
    init {

        viewModel.statSubject
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribeBy(
                        onNext = {
                            // Chinese locales get the localized labels, all others the short ones
                            if(SessionRepository.instance.nameText!="zh_tw" && SessionRepository.instance.nameText!="zh_cn") {
                                findViewById<TextView>(R.id.player1)?.text = "P1  " + it.player1()
                                findViewById<TextView>(R.id.player2)?.text = "P2  " + it.player2()
                                findViewById<TextView>(R.id.player3)?.text = "P3  " + it.player3()
                                findViewById<TextView>(R.id.banker1)?.text = "B  " + it.banker()
                                findViewById<TextView>(R.id.last100Round).text = "Last 100 rounds"
                            }
                            else {
                                findViewById<TextView>(R.id.player1)?.text = context.getString(R.string.bull_player1) +"   "+it.player1()
                                findViewById<TextView>(R.id.player2)?.text = context.getString(R.string.bull_player2) +"   "+ it.player2()
                                findViewById<TextView>(R.id.player3)?.text = context.getString(R.string.bull_player3) +"   "+ it.player3()
                                findViewById<TextView>(R.id.banker1)?.text = context.getString(R.string.bull_banker_full_name) +"   "+ it.banker()
                                findViewById<TextView>(R.id.last100Round).text = context.getString(R.string.bull_last100rounds)
                            }
                        }
                )
                .addTo(bag)
    }

    /**
     * This view creates its view model, so it also passes the view model's bag to clear() here.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

}
