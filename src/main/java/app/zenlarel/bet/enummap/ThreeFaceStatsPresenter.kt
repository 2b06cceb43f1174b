/*
 * Mirrors the three-face statistic of the bound table into statSubject, which holds the latest
 * value and starts as an all-zero BullResult. Each bind clears earlier subscriptions, then
 * subscribes on the io scheduler and delivers results on the Android main thread.
 */
package app.zenlarel.bet.enummap

import app.game.BullResult
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class ThreeFaceStatsPresenter() : GameListener {
    private val disposables = BagFactory.newBag()
    override val bag: CompositeDisposable get() = disposables

    // 統計結果
    val statSubject = BehaviorSubject.createDefault(BullResult(0, 0, 0, 0))

    override fun bind(case: TableState2) {
        bag.clear()
        // onIndexChanged is empty here, so passing the table id has no effect.
        onIndexChanged(case.tableId)
        case.roadMap.threeFaceStatistic
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { stat ->
                statSubject.onNext(stat)
            }
            .addTo(bag)
    }

    override fun onIndexChanged(index: Int) {
    }
}
