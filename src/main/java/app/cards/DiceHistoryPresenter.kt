/*
 * Relays the table's dice history into historySubject. Each bind drops the previous subscription
 * and subscribes to the new table's stream on the io scheduler.
 */
package app.cards

import app.roadmap.core.GameListener
import app.roadmap.model.DiceRound
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class DiceHistoryPresenter : GameListener {
    override val bag = BagFactory.create()

    override fun onIndexSelected(index: Int) {
    }

    override fun bind(case: TableState2) {
        onIndexSelected(case.tableId)
        // Clearing the bag first stops the previous table's stream from continuing to feed
        // historySubject.
        bag.clear()
        case.tableHistoryUseCase.diceHistory
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy {
                historySubject.onNext(it)
            }
            .addTo(bag)
    }

    /**
     * A BehaviorSubject replays the latest list to each new subscriber.
     */
    val historySubject = BehaviorSubject.create<ArrayList<DiceRound>>()

}
