/*
 * Bridges a table's reactive state into subjects that roadmap views can subscribe to. bind
 * subscribes to the table's five road streams and its result, status and maintenance streams, and
 * forwards each value into the matching BehaviorSubject, so a late subscriber still gets the
 * latest value. The five roads are zipped into one emission, and trimRoadMap cuts each one to its
 * type's maxRows columns before it is published. All subscriptions go into bag, which bind clears
 * first, so binding to another table drops the previous feeds.
 */
package app.client.ui.game.room.roadmap.board

import app.roadmap.core.GameListener
import app.room.BagFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.protocol.BetState
import app.table.TableState2
import app.roadmap2.RoadmapType2

/**
 * 桌 -> 路单 (桌的状态, 路单的数据)
 */
class ObserverWrapper : GameListener {

    override val bag = BagFactory.newBag()
    /**
     * Starts at false and afterwards only ever receives true, because bind filters out false
     * results.
     */
    val resultSubject = BehaviorSubject.createDefault(false)
    /**
     * Starts at false until the table's isMaintain stream emits.
     */
    val maintainSubject = BehaviorSubject.createDefault(false)
    /**
     * No initial value, so subscribers get nothing until the first status arrives.
     */
    val statusSubject: BehaviorSubject<BetState> = BehaviorSubject.create()
    /**
     * Holds the trimmed roads in the fixed order marker, big, big eye, small, cockroach, and has
     * no initial value.
     */
    val roadMapSubject: BehaviorSubject<ArrayList<ArrayList<ArrayList<String>>>> = BehaviorSubject.create() // 5 roads

    override fun bind(case: TableState2) {
        case.reset()
        // Disposes the subscriptions from any earlier bind, so two tables never feed these
        // subjects at once.
        bag.clear()
        // zip the five roads of the table into one subject
        Observables
            .zip(
                case.roadMap.markerRoad,
                case.roadMap.bigRoad,
                case.roadMap.bigEyeRoad,
                case.roadMap.smallRoad,
                case.roadMap.cockroachRoad
            ) { t1, t2, t3, t4, t5 -> arrayOf(t1, t2, t3, t4, t5) }
            .subscribeOn(Schedulers.io())
            .map {
                // zip emits only after each of the five roads has produced a new value, and it
                // pairs them by emission order; consumers read each road by its index in this
                // list.
                val roadMapGroup = ArrayList<ArrayList<ArrayList<String>>>()
                roadMapGroup.add(trimRoadMap(it[0], RoadmapType2.MARKER_ROAD)) // 标记路
                roadMapGroup.add(trimRoadMap(it[1], RoadmapType2.BIG_ROAD))
                roadMapGroup.add(trimRoadMap(it[2], RoadmapType2.BIG_EYE_ROAD))
                roadMapGroup.add(trimRoadMap(it[3], RoadmapType2.SMALL_ROAD))
                roadMapGroup.add(trimRoadMap(it[4], RoadmapType2.COCKROACH_ROAD))
                roadMapGroup
            }
            .subscribeBy(onNext = {
                roadMapSubject.onNext(it)
            })
            .addTo(bag)

        // Unlike the road pipeline, these three streams are observed on the Android main thread,
        // so their subjects are fed there.
        case.result
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                // Only true passes, so false results never reach resultSubject.
                it
            }
            .subscribeBy(onNext = {
                resultSubject.onNext(it)
            })
            .addTo(bag)

        case.status
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                statusSubject.onNext(it)
            })
            .addTo(bag)

        case.isMaintain
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                maintainSubject.onNext(it)
            })
            .addTo(bag)
    }

    /**
     * Keeps at most r.maxRows columns of a road, dropping the oldest from the front; the input is
     * not modified because its columns are first copied into a new outer list. Example with
     * maxRows 3 and columns A to E: dropping two leaves C, D, E; if C's first cell is empty or
     * contains "ask", B is put back in front and E removed, giving B, C, D, and the check then
     * repeats on B.
     */
    private fun trimRoadMap(
        roadMap: ArrayList<ArrayList<String>>,
        r: RoadmapType2
    ): ArrayList<ArrayList<String>> {
        // A non-positive limit yields an empty road instead of a trimmed one.
        if (r.maxRows <= 0) return arrayListOf()

        val roadMapItem = ArrayList<ArrayList<String>>()
        for (column in roadMap) {
            roadMapItem.add(column)
        }

        if (roadMapItem.size > r.maxRows) {
            val rowDeletedCount = roadMapItem.size - r.maxRows
            for (i in 0 until rowDeletedCount) roadMapItem.removeAt(0)
            // an empty or asking first column pulls a dropped column back in front
            for (i in 0 until rowDeletedCount) {
                if (roadMapItem[0][0] == "" || roadMapItem[0][0].contains("ask")) {
                    roadMapItem.add(0, roadMap[rowDeletedCount - i - 1])
                    roadMapItem.removeAt(roadMapItem.size - 1)
                }
            }
        }
        return roadMapItem
    }
}
