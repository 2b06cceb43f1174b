/*
 * Shows table and bet details pushed by the BetPresenter this view owns. At construction it
 * subscribes to six presenter streams, subscribing on the io scheduler and observing on the main
 * thread so that view updates run on the UI thread. Five of the streams write their value into a
 * child TextView that is looked up by id on each emission. The round-text stream is consumed by a
 * handler that touches no view. All of the subscriptions stay in this view's bag until onDestroy
 * clears it together with the presenter's bag and subscriptions.
 */
package bbin.mobile.xbb.application.mvvm.views.tableinfo_type2

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.ViewModelHost
import app.common.game.ui.core.format.AmountFormatter
import app.room.HallSettingsHolder
import app.room.BagFactory
import app.game.bet.BetPresenter
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.animation.toUpperFirstWord

class TableInfoView_type2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Declared above init, so the bag exists when init adds the subscriptions to it.
     */
    private val disposeBag = BagFactory.create()
    var roundID = ""

    override val bag: CompositeDisposable
        get() = disposeBag

    /**
     * clear disposes the held subscriptions while keeping each container reusable; this
     * presenter's second container is subscriptions, not a case bag.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
        viewModel.subscriptions.clear()
    }

    /**
     * Has to come before the init block, since initializers run in textual order and init
     * subscribes to this presenter.
     */
    override val viewModel = BetPresenter()


    init {

        // The scene label is not updated in this layout; the setting is only read.
        val handlerSiteChange: (String) -> Unit = {
            HallSettingsHolder.get().isSceneVisible
        }

        viewModel.balanceTextSubject.subscribeOn(Schedulers.io())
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

        viewModel.rangeSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    findViewById<TextView>(R.id.Limit).text = resources.getString(R.string.common_setting_info_limit).toUpperFirstWord() + ": " + AmountFormatter.format(it.min) + "~" + AmountFormatter.format(it.max)
                })
                .addTo(bag)

        // This subscription is still held in the bag and is disposed with the others in onDestroy.
        viewModel.roundTextSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = handlerSiteChange)
                .addTo(bag)


        viewModel.totalsSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { (roadMapSessionId, roadMapRoundId, tableRoundId) ->


                    findViewById<TextView>(R.id.roundInfo).text = "${resources.getString(R.string.common_boots).toUpperFirstWord()} : ${roadMapSessionId}-${roadMapRoundId}" + "\n" +
                            "${resources.getString(R.string.common_round_id).toUpperFirstWord()} : ${tableRoundId}"
                })
                .addTo(bag)

        // The bet total arrives already as text and is shown unchanged.
        viewModel.betTotalTextSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    findViewById<TextView>(R.id.userAmount).text = it
                })
                .addTo(bag)
    }
}
