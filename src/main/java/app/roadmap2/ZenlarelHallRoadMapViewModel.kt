/*
 * Exposes one table's road maps and state as BehaviorSubjects for the hall UI. bind drops the
 * previous table's subscriptions, zips the five road streams so that each emission carries one
 * value from each road, trims every road on io to its RoadmapType2 row limit, and posts the list
 * on the main thread. The result, shuffle, status and maintenance streams are relayed to the main
 * thread. roadType comes from RoadMapClassifier, applied to UIStateHall's message map combined
 * with config.roadMapForBrareRen.
 */
package app.roadmap2

import app.game.GameType
import app.protocol.BetState
import app.roadmap.classify.RoadMapClassifier
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.roadmap.core.UIStateHall
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class ZenlarelHallRoadMapViewModel : GameListener {
    override val bag = BagFactory.create()
    /**
     * This is set only in bind, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tableType: GameType

    val roundsSubject = BehaviorSubject.create<ArrayList<ArrayList<ArrayList<String>>>>()
    val result = BehaviorSubject.createDefault(false)
    val shuffle = BehaviorSubject.createDefault(false)
    val isMaintain = BehaviorSubject.createDefault(false)
    val status: BehaviorSubject<BetState> = BehaviorSubject.create()
    /**
     * This holds (Normal, 0) until the classifier first emits.
     */
    val roadType = BehaviorSubject.createDefault(Pair(RoadMapClassifier.RoadType.Normal, 0))

    override fun bind(case: TableState2) {
        bag.clear()
        tableType = case.tableType

        // zip pairs the roads by position: it waits for one value from each of the five, and a
        // road that emits more often is queued rather than paired with newer values.
        Observables.zip(
            case.config.markerRoad(),
            case.config.bigRoad(),
            case.config.bigEyeRoad(),
            case.config.smallRoad(),
            case.config.cockroachRoad()
        ) { t1, t2, t3, t4, t5 -> arrayOf(t1, t2, t3, t4, t5) }
            .subscribeOn(Schedulers.io())
            .map {
                // The order matches the zip: index 0 is the marker road, 1 the big road, 2 big
                // eye, 3 small and 4 cockroach.
                val roundsList = ArrayList<ArrayList<ArrayList<String>>>()
                roundsList.add(it[0].trimRoadMap(RoadmapType2.MARKER_ROAD))
                roundsList.add(it[1].trimRoadMap(RoadmapType2.BIG_ROAD))
                roundsList.add(it[2].trimRoadMap(RoadmapType2.BIG_EYE_ROAD))
                roundsList.add(it[3].trimRoadMap(RoadmapType2.SMALL_ROAD))
                roundsList.add(it[4].trimRoadMap(RoadmapType2.COCKROACH_ROAD))
                roundsList
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { rounds ->
                this.roundsSubject.onNext(rounds)
            }).addTo(bag)


        case.result
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it }
            .subscribeBy(
                onNext = { result.onNext(it) }
            )
            .addTo(bag)

        case.shuffle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { shuffle.onNext(it) }
            )
            .addTo(bag)

        case.status
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { status.onNext(it) }
            )
            .addTo(bag)


        case.isMaintain
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { isMaintain.onNext(it) }
            )
            .addTo(bag)


        // combineLatest emits only after both sources have emitted, and then again on each change
        // to either. Unlike the relays above, this chain has no observeOn.
        Observables
            .combineLatest(UIStateHall.getInstance().messageMap, case.config.roadMapForBrareRen)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    val roadTypePair = RoadMapClassifier.classify(it.first, it.second)
                    roadType.onNext(roadTypePair)
                }
            )
            .addTo(bag)

    }

    /**
     * This uses the same trim as DiceRoadMapRenderer, with the limit taken from r.maxRows; columns
     * beyond the limit are dropped from the front.
     */
    private fun ArrayList<ArrayList<String>>.trimRoadMap(
        r: RoadmapType2
    ): ArrayList<ArrayList<String>> {
        if (r.maxRows <= 0) {
            return ArrayList()
        }

        val newRoadMap = ArrayList<ArrayList<String>>()
        for (idx in 0 until this.size) {
            newRoadMap.add(this[idx])
        }

        val excess = newRoadMap.size - r.maxRows
        if (excess > 0) {
            for (j in 0 until excess) {
                newRoadMap.removeAt(0)
            }
            // While the first column is empty or an "ask" entry, shift a dropped column back in front
            for (k in 0 until excess) {
                // For example, with maxRows 2 and columns c0..c3, excess is 2 and c2, c3 are kept;
                // if c2 starts with "", c1 goes back in front and c3 drops.
                if (newRoadMap[0][0] == "" || newRoadMap[0][0].indexOf("ask") > -1) {
                    newRoadMap.add(0, this[excess - k - 1])
                    newRoadMap.removeAt(newRoadMap.size - 1)
                }
            }
        }
        return newRoadMap
    }
}
