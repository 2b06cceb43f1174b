/*
 * Forwards the bull-bull statistic of the bound table into a subject that always holds the latest
 * value. Each bind clears earlier subscriptions, then subscribes on the io scheduler and delivers
 * on the Android main thread. As a result, statSubject observers receive updates on the main
 * thread.
 */
package app.zenlarel.bet.enummap

import app.game.BullStatistic
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class BullBullStatsPresenter(
) : GameListener {
    private val disposables = BagFactory.newBag()
    override val bag: CompositeDisposable get() = disposables

    /**
     * Starts as an all-zero statistic, so a subscriber gets a value before any table is bound.
     */
    val statSubject = BehaviorSubject.createDefault(
        BullStatistic(0, 0, 0, 0)
    )

    override fun bind(case: TableState2) {
        // Clearing first drops the previous table's subscription; without it, a rebind would leave
        // two streams writing into statSubject.
        bag.clear()
        onIndexChanged(case.tableId)
        case.roadMap.bullBullStatistic
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                statSubject.onNext(it)
            }.addTo(bag)

    }

    override fun onIndexChanged(index: Int) {}

}
