/*
 * Relays the selected table's dice history into historySubject, which replays the latest list to
 * each new subscriber.
 */
package app.cards

import app.roadmap.model.DiceRound
import app.roadmap.core.GameListener
import app.room.BagFactory.RxBags
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class BetHistoryStore : GameListener {
    private val disposables = RxBags.newBag()

    override val bag: CompositeDisposable
        get() = disposables

    val historySubject: BehaviorSubject<ArrayList<DiceRound>> = BehaviorSubject.create()

    override fun onIndexSelected(index: Int) {
    }

    override fun handleCase(state: TableState2) {
        onIndexSelected(state.tableId)
        // Disposes the previous table's subscription before subscribing anew, so only the current
        // table feeds the subject. The old list stays cached until the new stream emits.
        bag.clear()

        state.tableHistoryUseCase.observeDiceHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = { historySubject.onNext(it) })
            .addTo(bag)
    }
}
