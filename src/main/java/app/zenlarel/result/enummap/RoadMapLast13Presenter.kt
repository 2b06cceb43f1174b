/*
 * Feeds roadMapSubject with the table's three-face road map, front-padded to at least thirteen
 * entries and capped at the newest hundred. bind also sets limitEnabled. Unlike the ten- and
 * four-item presenters, it does not subscribe to the shuffle stream.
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

class RoadMapLast13Presenter
(
    ctx: Context
) : GameListener {
    private val compositeBag: CompositeDisposable = BagFactory.createDefault()
    override val bag: CompositeDisposable
        get() = compositeBag

    var limitEnabled: Boolean = false
    val roadMapSubject: BehaviorSubject<List<RoadMapItem>> = BehaviorSubject.create()

    // subList(0, size) is a view over the incoming list, not a copy. toList() in bind makes the
    // detached list that is emitted.
    private fun copyRoadMap(it : ArrayList<RoadMapItem>) : MutableList<RoadMapItem> {
        return it.subList(0,it.size)
    }

    // Above 13 entries the list is a window of up to 100: 40 items come back unchanged, and 150
    // become subList(50, 150). At 5 items, eight empty entries are inserted at the front.
    private fun MutableList<RoadMapItem>.padLastThirteen(): MutableList<RoadMapItem> {
        //get result table size
        val size = this.size
        if(size > 13) {
            if(size <= 100) {
                return this
            }
            val startOffset = size - 100
            return this.subList(startOffset, size)
        }
        val rt = this.toMutableList()
        while(rt.size < 13) {
            rt.add(0, RoadMapItem("", Poker.None, "", Poker.None, "", Poker.None, "", Poker.None))
        }
        return rt
    }

    override fun bind(tableState2: TableState2) {
        bag.clear()

        // limitEnabled starts false and only bind sets it, so it reads true from the first bind
        // on.
        limitEnabled = true

        // subscribe RoadMap only
        tableState2.roadMap.threeFaceRoadMap
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    roadMapSubject.onNext(copyRoadMap(it).padLastThirteen().toList().toMutableList())
                }).addTo(bag)


    }
}
