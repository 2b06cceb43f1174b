/*
 * Turns a table's three-face road map into a window of its last ten results and relays the table's
 * shuffle flag. bind clears the bag, then subscribes to both streams. Each reshaped road map goes
 * to roadMapSubject and each shuffle value to shuffleSubject. Both are BehaviorSubjects, so each
 * replays its latest value to new subscribers.
 */
package app.zenlarel.result.enummap

import android.content.Context
import app.game.Poker
import app.game.RoadMapItem
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class RoadMapLast10Presenter
(
    ctx: Context
) : GameListener {
    private val compositeBag: CompositeDisposable = BagFactory.create()
    override val bag: CompositeDisposable
        get() = compositeBag

    val roadMapSubject: BehaviorSubject<List<RoadMapItem>> = BehaviorSubject.create()
    // shuffle state of the table
    val shuffleSubject : BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private fun copyRoadMap(it : ArrayList<RoadMapItem>) : MutableList<RoadMapItem> {
        return it.subList(0,it.size)
    }

    // With 14 items this returns subList(4, 14). With 3 items it inserts seven empty items at
    // index 0, so the real results stay at the tail.
    private fun padLastTen(it: MutableList<RoadMapItem>): MutableList<RoadMapItem> {
        //get result table size
        val size = it.size
        if(size > 10) {
            val startOffset = size - 10
            return it.subList(startOffset, size)
        }
        val rt = it.toMutableList()
        while(rt.size < 10) {
            rt.add(0, RoadMapItem("", Poker.None, "", Poker.None, "", Poker.None, "", Poker.None))
        }
        return rt
    }

    // Clearing the bag first makes a second bind replace the earlier subscriptions instead of
    // adding to them.
    override fun bind(tableState2: TableState2) {
        bag.clear()
        // subscribe RoadMap only
        tableState2.roadMap.threeFaceRoadMap
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    roadMapSubject.onNext(padLastTen(copyRoadMap(it)).toList().toMutableList())

                }).addTo(bag)

        // shuffle state
        tableState2.shuffle
            .subscribeOn(Schedulers.io())
            .subscribeBy {
                shuffleSubject.onNext(it)
            }.addTo(bag)
    }
}
