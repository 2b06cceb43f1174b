/*
 * Relays the selected table's primary and secondary face-card lists into two BehaviorSubjects,
 * resubscribing to the table's history use case on each handleCase call.
 */
package app.cards

import app.game.BlockChainThreeFaceCard
import app.roadmap.core.GameListener
import app.room.BagFactory.RxBags
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class TrendStore : GameListener {
    private val disposables = RxBags.newBag()

    override val bag: CompositeDisposable
        get() = disposables

    /**
     * Each subject replays its latest list to new subscribers.
     */
    val primarySubject: BehaviorSubject<List<BlockChainThreeFaceCard>> = BehaviorSubject.create()
    val secondarySubject: BehaviorSubject<List<BlockChainThreeFaceCard>> = BehaviorSubject.create()

    override fun onIndexSelected(index: Int) {
    }


    override fun handleCase(state: TableState2) {
        onIndexSelected(state.tableId)
        // Disposes both earlier streams before subscribing anew, so lists from a previous table
        // stop arriving. Each subject keeps its last list until the new stream emits.
        bag.clear()

        state.tableHistoryUseCase.observeFacePrimary()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = { primarySubject.onNext(it) })
            .addTo(bag)

        state.tableHistoryUseCase.observeFaceSecondary()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = { secondarySubject.onNext(it) })
            .addTo(bag)
    }

}
