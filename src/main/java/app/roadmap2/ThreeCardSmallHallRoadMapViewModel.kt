/*
 * Feeds the three-card small hall road map from a TableState2 into BehaviorSubjects that views
 * observe. bind records the game type and clears earlier subscriptions. It then subscribes on IO
 * threads to the big road, result, shuffle and maintenance streams, and to a combined feed for the
 * road type. Each subject starts with a default, so observers get a value before any stream emits.
 */
package app.roadmap2

import app.game.GameType
import app.roadmap.classify.RoadMapClassifier
import app.roadmap.core.GameListener
import app.roadmap.core.UIStateHall
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class ThreeCardSmallHallRoadMapViewModel : GameListener {
    override val bag = BagFactory.roadMapBag()

    val bigRoadMapSubject = BehaviorSubject.createDefault(arrayListOf<ArrayList<String>>())
    val resultSubject = BehaviorSubject.createDefault(false)
    var shuffleSubject = BehaviorSubject.createDefault(false)
    var maintainSubject = BehaviorSubject.createDefault(false)

    var roadTypeSubject =
            BehaviorSubject.createDefault(Pair(RoadMapClassifier.RoadType.Normal, 0))

    val subjectTest = BehaviorSubject.create<Any>()

    lateinit var tableType: GameType

    override fun bind(state: TableState2) {
        tableType = state.gameType
        bag.clear()

        state.config.bigRoadmap
                .subscribeOn(Schedulers.io())
                .subscribeBy { big ->
                    bigRoadMapSubject.onNext(trimBigRoad(big))
                }
                .addTo(bag)

        // Only true passes, so resultSubject never gets false from here and holds false only as
        // its default.
        state.result
                .subscribeOn(Schedulers.io())
                .filter { it }
                .subscribeBy { resultSubject.onNext(it) }
                .addTo(bag)

        state.shuffle
                .subscribeOn(Schedulers.io())
                .filter { state.gameType != GameType.Sedie }
                .subscribeBy {
                    if (it) shuffleSubject.onNext(true) else shuffleSubject.onNext(false)
                }.addTo(bag)

        state.isMaintain
                .subscribeOn(Schedulers.io())
                .subscribeBy {
                    maintainSubject.onNext(it)
                }
                .addTo(bag)

        // Emits nothing until both sources have emitted, then emits again on each change of
        // either.
        Observables.combineLatest(
                UIStateHall.instance.messageMap,
                state.config.roadMapForBrareRen)
                .subscribeOn(Schedulers.io())
                .subscribeBy { (history, result) ->
                    roadTypeSubject.onNext(RoadMapClassifier.classify(history, result))
                }.addTo(bag)
    }

    // Keeps the last `limit` columns; for each dropped column whose successor starts
    // empty or with an "ask" entry, an earlier column is put back in front instead of the last one.
    fun trimBigRoad(big: ArrayList<ArrayList<String>>): ArrayList<ArrayList<String>> {
        val limit = RoadmapType2.HALL_BIG_ROAD.maxRows
        if (limit <= 0) {
            return arrayListOf()
        }

        // Copies the outer list so removals don't touch big, while the columns themselves stay
        // shared.
        val data = arrayListOf<ArrayList<String>>()
        for (matrix in big) {
            data.add(matrix)
        }

        if (data.count() > limit) {
            val offset = data.count() - limit
            for (i in 0 until offset) {
                data.removeAt(0)
            }

            // With limit 3 and columns A to E, offset is 2 and data is C, D, E. If C starts empty,
            // E goes and B is put first; if B does too, D goes and A is put first. Once the front
            // column starts with a real entry, every later pass continues. Each front column needs
            // at least one entry for data[0][0].
            for (i in 0 until offset) {
                if (data[0][0] != "" && data[0][0].indexOf("ask") == -1) { //指定不为空列
                    continue
                }
                data.removeAt(data.count() - 1)
                data.add(0, big[offset - 1 - i])
            }
        }

        return data
    }
}
