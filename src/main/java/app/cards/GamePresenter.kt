/*
 * On bind it publishes the table state to gameSubject. It also forwards two stats streams, the
 * shoe into historySubject and the recent cards into latestSubject, both subscribed on the io
 * scheduler. Each BehaviorSubject replays its last value to new observers.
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

class GamePresenter : GameListener {

    override val bag = BagFactory.create()
    val gameSubject = BehaviorSubject.create<TableState2>()
    val historySubject = BehaviorSubject.create<List<BlockChainBullCard>>()
    val latestSubject = BehaviorSubject.create<List<BlockChainBullCard>>()

    override fun bind(data: TableState2) {
        onCount(data.tableId)
        // Disposes of the previous table's two subscriptions before new ones are added, so only
        // the bound table feeds the subjects.
        bag.clear()

        gameSubject.onNext(data)

        data.stats.getShoe()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(onNext = { dices ->
                    historySubject.onNext(dices)
                }).addTo(bag)

        data.stats.getRecent()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(onNext = { latelyDices ->
                    latestSubject.onNext(latelyDices)
                }).addTo(bag)
    }

    /**
     * Empty; bind calls it with the table id.
     */
    override fun onCount(count: Int) {
    }
}
