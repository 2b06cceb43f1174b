/*
 * Caches the selected table state and its result history. Each history update is held back for
 * 3500 ms once the latest round has an outcome.
 */
package app.cards

import app.roadmap.model.HistoryEntry
import app.roadmap.core.GameListener
import app.room.BagFactory.RxBags
import app.table.TableState2
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class ResultHistoryStore : GameListener {

    private val disposables = RxBags.newBag()
    override val bag: CompositeDisposable
        get() = disposables

    val caseSubject: BehaviorSubject<TableState2> = BehaviorSubject.create()
    val historySubject: BehaviorSubject<ArrayList<HistoryEntry>> = BehaviorSubject.create()

    override fun onIndexSelected(index: Int) {

    }

    private fun delayOf(): Long {
        return 3500
    }

    override fun handleCase(state: TableState2) {
        onIndexSelected(state.tableId)
        bag.clear()
        caseSubject.onNext(state)
        // Written in doOnNext and read in switchMap for the same list, so each list gets a delay
        // worked out from its own last entry. Reading the last entry requires a non-empty list.
        var delay = 0L
        state.tableHistoryUseCase.observeResultHistory()
            .subscribeOn(Schedulers.io())
            .doOnNext(
                Consumer<ArrayList<HistoryEntry>> { dices: ArrayList<HistoryEntry> ->
                    delay =
                        if (dices[dices.size - 1].outcome == null) 0 else delayOf()
                }
            )
            .switchMap { dices: ArrayList<HistoryEntry> ->
                Observable.timer(delay, TimeUnit.MILLISECONDS).map { dices }
            }
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = { dices: ArrayList<HistoryEntry> ->
                historySubject.onNext(
                    dices
                )
            })
            .addTo(bag)
    }
}
