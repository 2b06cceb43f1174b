/*
 * Keeps the last four three-face road-map results in roadMapSubject and relays the table's shuffle
 * flag through shuffleSubject, which starts false. bind clears the bag before subscribing, so
 * rebinding replaces earlier subscriptions.
 */
package app.zenlarel.result.enummap

import android.content.Context
import app.game.Poker
import app.game.RoadMapItem
import app.game.GameType
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class RoadMapLast4Presenter
(
    ctx: Context
): GameListener {

    private val compositeBag: CompositeDisposable = BagFactory.create()
    override val bag: CompositeDisposable
        get() = compositeBag

    val roadMapSubject : BehaviorSubject<List<RoadMapItem>> = BehaviorSubject.create()
    // shuffle state of the table
    val shuffleSubject : BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private fun copyRoadMap(it : ArrayList<RoadMapItem>) : MutableList<RoadMapItem> {
        return it.subList(0,it.size)
    }

    // With 7 items this returns subList(3, 7), the newest four. With 2 items it inserts two empty
    // items at index 0, and with exactly 4 it returns an unchanged copy.
    private fun padLastFour(it: MutableList<RoadMapItem>): MutableList<RoadMapItem> {
        //get result table size
        val size = it.size
        if(size > 4) {
            val startOffset = size - 4
            return it.subList(startOffset, size)
        }
        val rt = it.toMutableList()
        while(rt.size < 4) {
            rt.add(0, RoadMapItem("", Poker.None,"", Poker.None,"", Poker.None,"", Poker.None))
        }
        return rt
    }

    override fun bind(tableState2 : TableState2) {
        bag.clear()

        tableState2.roadMap.threeFaceRoadMap
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = {

                    roadMapSubject.onNext(padLastFour(copyRoadMap(it)).toList().toMutableList())
            }).addTo(bag)

        // shuffle state, ignored on Sedie tables
        tableState2.shuffle
            .subscribeOn(Schedulers.io())
            .filter { tableState2.gameType != GameType.Sedie }
            .subscribeBy {
                // The filter above reads gameType at each emission, so on Sedie tables
                // shuffleSubject keeps its last value, or false if no value has passed. Both
                // branches forward the received flag as it is.
                if (it) {
                    shuffleSubject.onNext(true)
                } else {
                    shuffleSubject.onNext(false)
                }
            }.addTo(bag)

    }
}
