/*
 * Turns a table's reactive state into BehaviorSubjects that a hall road-map view can observe. bind
 * clears the bag, which disposes earlier subscriptions, and then subscribes to the table's big
 * road, result, shuffle, maintenance and road-classification streams, forwarding each value into a
 * subject. The big road is first trimmed to the hall width. Every subject in the hall model starts
 * with a default, so observers get a value before the first bind. DiceRoadmapViewModel does the
 * same for a dice table's main and secondary roads, but its subjects have no initial value.
 */
package app.roadmap2

import app.roadmap.core.GameListener
import app.game.GameType
import app.roadmap.core.UIStateHall
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.roadmap.classify.RoadMapClassifier
import io.reactivex.disposables.CompositeDisposable

class ZenlarelSmallHallRoadMapViewModel : GameListener {

    override val bag = BagFactory.newBag()

    val bigRoadSubject = BehaviorSubject.createDefault<ArrayList<ArrayList<String>>>(arrayListOf())
    val resultSubject = BehaviorSubject.createDefault(false)
    var shuffleSubject = BehaviorSubject.createDefault(false)
    var maintainSubject = BehaviorSubject.createDefault(false)

    init {
        BehaviorSubject.create<ArrayList<ArrayList<String>>>()
    }

    /**
     * Holds Normal with 0 until the first classification arrives.
     */
    var roadTypeSubject = BehaviorSubject.createDefault(Pair(RoadMapClassifier.RoadType.Normal, 0))

    var tableType = GameType.Zenlarel

    override fun bind(state: TableState2) {

        // Overwritten on each bind with the bound table's type.
        tableType = state.resultNamesSubject

        // Clearing first disposes the previous table's subscriptions, so a rebind does not feed
        // two tables into the same subjects.
        bag.clear()
        state.config.bigRoadmap
                .subscribeOn(Schedulers.io())
                .subscribeBy {
                    bigRoadSubject.onNext(trimBigRoad(it))
                }
                .addTo(bag)

        // Only true results pass the filter, so this stream only ever pushes true.
        state.result
                .subscribeOn(Schedulers.io())
                .filter(TrueFilter)
                .subscribeBy {
                    resultSubject.onNext(it)
                }
                .addTo(bag)

        // Shuffle values are dropped entirely for Sedie and Fantan tables.
        state.shuffle
                .subscribeOn(Schedulers.io())
                .filter(TableTypeFilter(state))
                .subscribeBy {
                    shuffleSubject.onNext(it)
                }
                .addTo(bag)

        state.isMaintain
                .subscribeOn(Schedulers.io())
                .subscribeBy {
                    maintainSubject.onNext(it)
                }
                .addTo(bag)

        // Emits once both the hall message map and the table's road map have a value, then again
        // whenever either of them changes.
        Observables.combineLatest(UIStateHall.instance.messageMap, state.config.roadMapForBrareRen)
                .subscribeOn(Schedulers.io())
                .subscribeBy {
                    roadTypeSubject.onNext(RoadMapClassifier.classify(it.first, it.second))
                }
                .addTo(bag)
    }

    /**
     * Keeps at most HALL_BIG_ROAD.maxRows columns by dropping the oldest ones on the left. Example: 30
     * columns with a limit of 24 removes columns 0–5. Then, up to 6 times, whenever the leftmost
     * column's first cell is "" or contains "ask", it puts back column 5, then 4, and so on, and
     * drops one column from the right each time. The inner lists are the same objects as in the
     * input.
     */
    private fun trimBigRoad(BigRoad: ArrayList<ArrayList<String>>): ArrayList<ArrayList<String>> {

        val MAXSIZE = RoadmapType2.HALL_BIG_ROAD.maxRows
        // A limit that is not positive yields an empty road.
        if (MAXSIZE <= 0) {
            return ArrayList<ArrayList<String>>()
        }
        val trimmedRoad = ArrayList<ArrayList<String>>()

        val roadSize = BigRoad.size

        //复制大路, 数组索引越大越靠近右边
        for (i in 0 until roadSize) {
            trimmedRoad.add(BigRoad[i])
        }

        //超过最大X轴长度约束, 出现trim开口
        if (trimmedRoad.size > MAXSIZE) {
            //可裁剪范围
            val trimableLen = trimmedRoad.size - MAXSIZE

            //从左侧移除多余的列
            for (i in 0 until trimableLen) {
                trimmedRoad.removeAt(0)
            }

            //重新插入到trim区域
            for (i in 0 until trimableLen) {
                //最左列首格为空或含 ask 时, 补回一列被裁剪的列
                if (trimmedRoad[0][0] == "" || trimmedRoad[0][0].indexOf("ask") != -1) {
                    //添加已裁剪的大路列
                    trimmedRoad.add(0, BigRoad[trimableLen - i - 1])
                    //移除右侧补位列以保持数组大小
                    trimmedRoad.removeAt(trimmedRoad.size - 1)
                } else {
                    // continue does not end the loop, but nothing has changed, so the same
                    // leftmost column is tested again; once a filled column sits at the left,
                    // every remaining pass ends up here.
                    continue
                }
            }
        }

        return trimmedRoad
    }

    /**
     * Passes only true values.
     */
    private object TrueFilter : Predicate<Boolean> {
        override fun test(it: Boolean): Boolean = it
    }

    private class TableTypeFilter(private val table: TableState2) : Predicate<Boolean> {
        override fun test(it: Boolean): Boolean {
            // The emitted value is ignored; the test reads the table's type at the moment of each
            // emission.
            return table.resultNamesSubject != GameType.Sedie && table.resultNamesSubject != GameType.Fantan
        }
    }
}

class DiceRoadmapViewModel : GameListener {
    val disposables = BagFactory.createBag()
    /**
     * Created without a default, so observers get nothing until the first emission after bind.
     */
    val mainRoadSubject = BehaviorSubject.create<List<String>>()
    val secondaryRoadSubject = BehaviorSubject.create<List<String>>()

    /**
     * bag simply returns disposables, so clearing either one clears the other.
     */
    override val bag: CompositeDisposable
        get() = disposables

    override fun bind(case: TableState2) {
        // Disposes the subscriptions from a previous bind.
        bag.clear()
        // prepare runs before either road stream is subscribed.
        case.roadMap.prepare()
        val mainRoadObserver = case.roadMap.mainRoad()
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { list ->
                mainRoadSubject.onNext(list)
            })
        mainRoadObserver.addTo(bag)
        val secondaryRoadObserver = case.roadMap.secondaryRoad()
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { list ->
                secondaryRoadSubject.onNext(list)
            })
        secondaryRoadObserver.addTo(bag)
    }

}
