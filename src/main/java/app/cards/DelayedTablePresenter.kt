/*
 * Republishes the current case and, after an optional pause, the table's history list. When the
 * newest entry has no count, the list goes out at once. Otherwise it is held for delayMillis,
 * which is 3500 ms.
 */
package app.cards

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.game.BetSummary
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class DelayedTablePresenter: GameListener {

    private val disposables = BagFactory.RxBags.create()
    override val bag: CompositeDisposable get() = disposables
    val caseSubject: BehaviorSubject<TableState2> = BehaviorSubject.create()
    val historySubject: BehaviorSubject<ArrayList<BetSummary>> = BehaviorSubject.create()

    val delayMillis: Long
        get() = 3500

    override fun onNewCase(case: TableState2) {
        setBetIndex(case.tableId)
        bag.clear()
        caseSubject.onNext(case)

        // Set in doOnNext and read in switchMap for the same list, so each list waits by its own
        // last entry. The list must be non-empty because its last element is read.
        var delay = 0L
        case.stats.history
                .subscribeOn(Schedulers.io())
                .doOnNext(Consumer<ArrayList<BetSummary>> { list ->
                    if (list[list.lastIndex].count == null) {
                        delay = 0
                    }else {
                        delay = delayMillis
                    }

                })
                .switchMap { list -> Observable.timer(delay, TimeUnit.MILLISECONDS).map { list } }
                .observeOn(Schedulers.io())
                .subscribeBy(onNext = {
                    historySubject.onNext(it)
                })
                .addTo(bag)
    }

    override fun setBetIndex(betIndex: Int) {

    }


}
