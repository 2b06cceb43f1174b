/*
 * Subscribes to one table's state streams and republishes them through BehaviorSubjects, which
 * start from a default and replay the latest value to new subscribers. Each bind call disposes the
 * earlier subscriptions held in bag before resubscribing, so only the latest table feeds the
 * subjects. Reading tableType before the first bind throws. Big road data is trimmed before it is
 * published.
 */
package app.roadmap.bigroad

import app.game.GameType
import app.roadmap.core.GameListener
import app.roadmap2.RoadmapType2
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class BigRoadPresenter : GameListener {

    override val bag = BagFactory.createBag()

    val bigRoadSubject = BehaviorSubject.createDefault(ArrayList<ArrayList<String>>())
    lateinit var tableType: GameType
        private set

    val resultSubject = BehaviorSubject.createDefault(false)

    val shuffleSubject = BehaviorSubject.createDefault(false)

    val maintainSubject = BehaviorSubject.createDefault(false)

    init {
        BehaviorSubject.create<Boolean>()
    }

    override fun bind(tableState: TableState2) {
        this.tableType = tableState.tableType
        bag.clear()

        tableState.roadMap.bigRoadmap
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = { list ->
          bigRoadSubject.onNext(trimRoadMap(list))
        }).addTo(bag)


        // TruthFilter lets only true through, so this subject can only move from its default false
        // to true.
        tableState.result
                .subscribeOn(Schedulers.io())
                .filter(TruthFilter.truthFilter)
                .subscribeBy(onNext = { resultSubject.onNext(it) })
                .addTo(bag)

        // For Sedie tables every shuffle value is dropped; for other tables each value is
        // forwarded unchanged.
        tableState.shuffle
                .subscribeOn(Schedulers.io())
                .filter(NotSedieFilter(tableState))
                .subscribeBy(onNext = {
                    if (it)
                        shuffleSubject.onNext(true)
                    else
                        shuffleSubject.onNext(false)
                }).addTo(bag)
        tableState
                .isMaintain
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = {
                    maintainSubject.onNext(it)
                }).addTo(bag)
    }


    /**
     * Keeps the newest maxRows columns, then steps the window back one column at a time while the
     * front column's first cell is empty or contains "ask", at most diff times. With maxRows 3 and
     * columns A to E, diff is 2 and the copy becomes C,D,E; if C starts empty it becomes B,C,D.
     * The result never exceeds maxRows columns. Inner lists are shared with the input, and each
     * front column checked needs at least one cell.
     */
    fun trimRoadMap(list: ArrayList<ArrayList<String>>): ArrayList<ArrayList<String>> {
        if(RoadmapType2.HALL_BIG_ROAD.maxRows <= 0) {
            return ArrayList()
        }
        val copy: ArrayList<ArrayList<String>> = ArrayList()
        for (i in 0 until list.size)
            copy.add(list[i])
        if(copy.size > RoadmapType2.HALL_BIG_ROAD.maxRows) {
            val diff = copy.size - RoadmapType2.HALL_BIG_ROAD.maxRows
            for (i in 0 until diff)
                copy.removeAt(0)
            // Put earlier columns back while the first column starts with an empty or "ask" cell
            for (i in 0 until diff) {
                if(copy[0][0] != "" && copy[0][0].indexOf("ask") == -1)
                    break
                copy.add(0, list[diff - i - 1])
                copy.removeAt(copy.size - 1)
            }
        }
        return copy
    }
}
