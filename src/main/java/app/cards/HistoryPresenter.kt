/*
 * On bind it forwards the table's shoe stream into historySubject and its recent-cards stream into
 * latestSubject, both subscribed on the io scheduler. It keeps no table-state subject. Each
 * BehaviorSubject gives a late observer the last list it received.
 */
package app.cards

import app.game.BlockChainBullCard
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class HistoryPresenter : GameListener {

    override val bag = BagFactory.create()
    val historySubject = BehaviorSubject.create<List<BlockChainBullCard>>()
    val latestSubject = BehaviorSubject.create<List<BlockChainBullCard>>()

    override fun bind(data: TableState2) {
        // The bag is cleared after onCount, so the earlier streams stop before this table's
        // streams are subscribed.
        onCount(data.tableId)
        bag.clear()

        data.stats.getShoe()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(onNext = { dices ->
                    historySubject.onNext(dices)
                }).addTo(bag)

        data.stats.getRecent()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(onNext = { latelyDices: List<BlockChainBullCard> ->
                    latestSubject.onNext(latelyDices)
                }).addTo(bag)
    }

    override fun onCount(count: Int) {
    }
}
