/*
 * Relays the table's dice history into historySubject and holds back a list whose newest round
 * already has an outcome. bind publishes the table state on caseSubject, drops any earlier
 * subscription and then subscribes. The timer is switched per list, so only the newest list gets
 * through.
 */
package app.cards

import app.roadmap.core.GameListener
import app.roadmap.model.DiceRound
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class DiceRoundPresenter : GameListener {
    override val bag = BagFactory.create()

    /**
     * Held delay in milliseconds before a settled round's list is passed on.
     */
    private fun delayMillis(): Long = 3500L

    val caseSubject: BehaviorSubject<TableState2> = BehaviorSubject.create()

    override fun onIndexSelected(index: Int) {
    }

    override fun bind(case: TableState2) {
        onIndexSelected(case.tableId)
        bag.clear()
        // Observers of caseSubject receive the newly bound table state before any history arrives.
        caseSubject.onNext(case)
        // doOnNext sets this for each list just before switchMap reads it for that same
        // list.
        var delay = 0L
        case.tableHistoryUseCase.diceHistory
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // An empty list throws here. If the last round's outcome is null, the list is
                // passed on at once; otherwise it waits 3500 ms.
                delay = if(it[it.size-1].outcome==null){
                    0L
                }else{
                    delayMillis()
                }
            }
            .switchMap { list -> Observable.timer(delay, TimeUnit.MILLISECONDS).map { list } }
            .observeOn(Schedulers.io())
            .subscribeBy {
                historySubject.onNext(it)
            }
            .addTo(bag)
    }

    val historySubject = BehaviorSubject.create<ArrayList<DiceRound>>()
}
