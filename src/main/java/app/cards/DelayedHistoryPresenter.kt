/*
 * Subscribes to a table's history stream and republishes each list through historySubject, holding
 * a list back by historyDelay() when its last disc already has a result and passing it straight on
 * otherwise. loadHistory clears the bag first, which drops the earlier subscription, so only the
 * latest table feeds the subjects. requestSubject replays the most recently requested table state
 * to new subscribers.
 */
package app.cards

import app.game.Disc
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class DelayedHistoryPresenter : GameListener {
    private val disposables = BagFactory.RxBags.create()

    override val bag: CompositeDisposable get() = disposables

    val requestSubject = BehaviorSubject.create<TableState2>()
    val historySubject = BehaviorSubject.create<ArrayList<Disc>>()

    override fun loadHistory(case: TableState2) {
        onIndexChanged(case.tableId)
        bag.clear()
        requestSubject.onNext(case)
        var delay = 0L
        case.tableHistoryUseCase
            .history()
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // The last element is read here, so each emitted list is expected to be non-empty;
                // a null result gives 0 ms and any other result gives 3500 ms.
                delay = if (it[it.size - 1].result == null) 0L else historyDelay()
            }
            // each item waits for the delay computed for it above
            .concatMap { Observable.just(it).delay(delay, TimeUnit.MILLISECONDS) }
            .observeOn(Schedulers.io())
            .subscribeBy { historySubject.onNext(it) }
            .addTo(bag)
    }

    private fun historyDelay(): Long = 3500L

    override fun onIndexChanged(tableId: Int) {}
}
