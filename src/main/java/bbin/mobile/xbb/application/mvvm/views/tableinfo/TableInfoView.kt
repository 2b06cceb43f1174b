/*
 * Shows table details pushed by the CaseBoardPresenter this view owns. At construction it
 * subscribes to five presenter streams, subscribing on the io scheduler and observing on the main
 * thread so that every TextView write runs on the UI thread. Each emission looks its TextView up
 * by id at that moment and replaces its text. The subscriptions stay in this view's bag until
 * onDestroy clears it together with the presenter's bags.
 */
package bbin.mobile.xbb.application.mvvm.views.tableinfo

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.ViewModelHost
import app.common.game.ui.core.format.AmountFormatter
import app.room.HallSettingsHolder
import app.room.BagFactory
import game.presenter.caseboard.CaseBoardPresenter
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class TableInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Declared above init because Kotlin runs initializers in textual order, so the bag exists
     * before any subscription is added to it.
     */
    private val disposeBag = BagFactory.create()

    override val bag: CompositeDisposable
        get() = disposeBag

    /**
     * clear disposes every held subscription but leaves each CompositeDisposable usable for later
     * additions.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
        viewModel.caseBag.clear()
    }

    /**
     * Must stay above the init block; declared after it, viewModel would still be null when the
     * subscriptions are made.
     */
    override val viewModel = CaseBoardPresenter()


    init {

        viewModel.amountSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<TextView>(R.id.userCredit).text = it
            })
            .addTo(bag)

        viewModel.tableNameSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<TextView>(R.id.tableName).text = it
            })
            .addTo(bag)

        viewModel.balanceSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<TextView>(R.id.Limit).text = resources.getString(R.string.common_setting_info_limit) + ": " + AmountFormatter.format(it.min) + "~" + AmountFormatter.format(it.max)
            })
            .addTo(bag)

        viewModel.messageSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (HallSettingsHolder.get().isSceneVisible) {
                    findViewById<TextView>(R.id.scene).text = it
                }
            })
            .addTo(bag)

        // For components 12, 34 and 5678 this gives "<boots label> : 12-34", a newline, then
        // "<round label> : 5678".
        viewModel.summarySubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { (roadMapSessionId, roadMapRoundId, tableRoundId) ->
                findViewById<TextView>(R.id.roundInfo).text = "${resources.getString(R.string.common_boots)} : ${roadMapSessionId}-${roadMapRoundId}\n${resources.getString(R.string.common_round_id)} : ${tableRoundId}"
            })
            .addTo(bag)
    }
}
