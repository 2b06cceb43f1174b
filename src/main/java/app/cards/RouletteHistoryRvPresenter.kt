/*
 * Relays the current table's history list unchanged into historySubject, which replays the latest
 * list to new subscribers. Each onNewCase disposes the previous subscription first, so only one
 * table's history is forwarded at a time.
 */
package app.cards

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.game.BetSummary
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import java.util.ArrayList

class RouletteHistoryRvPresenter: GameListener {

    /**
     * Does nothing, so the table id passed by onNewCase is not kept.
     */
    override fun setBetIndex(betIndex: Int) {

    }

    private val disposables = BagFactory.RxBags.create()
    override val bag: CompositeDisposable get() = disposables
    val historySubject: BehaviorSubject<ArrayList<BetSummary>> = BehaviorSubject.create()

    override fun onNewCase(case: TableState2) {
        setBetIndex(case.tableId)
        bag.clear()
        case.stats.history.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(onNext = {
                    historySubject.onNext(it)
                })
                .addTo(bag)
    }


}
