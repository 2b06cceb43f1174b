/*
 * Relays two card streams from the table, results and history, into their own BehaviorSubjects.
 * Each bind clears both earlier subscriptions before subscribing again on the io scheduler.
 */
package app.cards

import app.game.BlockChainThreeCardCard
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class ThreeCardHistoryPresenter : GameListener {
    override val bag = BagFactory.create()

    override fun onIndexSelected(index: Int) {
    }

    override fun bind(case: TableState2) {
        onIndexSelected(case.tableId)
        // One clear covers both streams, since both subscriptions are added to the same bag.
        bag.clear()
        case.tableHistoryUseCase.results
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy {
                resultsSubject.onNext(it)
            }
            .addTo(bag)
        case.tableHistoryUseCase.history
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy {
                historySubject.onNext(it)
            }
            .addTo(bag)
    }

    /**
     * Each subject replays its latest card list to new subscribers; results and history are kept
     * apart.
     */
    val resultsSubject = BehaviorSubject.create<List<BlockChainThreeCardCard>>()
    val historySubject = BehaviorSubject.create<List<BlockChainThreeCardCard>>()

}
