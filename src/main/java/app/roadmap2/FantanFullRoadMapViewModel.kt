/*
 * Passes a table's five zipped road maps, a separate road list, and its result, shuffle, status
 * and maintenance flags into BehaviorSubjects that a view can observe. bind() clears the
 * subscription bag and then subscribes to each table stream. Every road map update after the first
 * is re-read once and delayed by computeDelay(). The flags are observed on the main thread, while
 * road map values arrive on background threads. The first-update flags are local to each bind
 * call, so a new bind starts again without delay.
 */
package app.roadmap2

import app.protocol.BetState
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class FantanFullRoadMapViewModel : GameListener {

    override val bag = BagFactory.create()

    /**
     * Starts false, and bind only ever pushes true into it, so once a result is seen it stays
     * true.
     */
    val resultSubject = BehaviorSubject.createDefault(false)
    var shuffleSubject = BehaviorSubject.createDefault(false)
    var maintainSubject = BehaviorSubject.createDefault(false)
    var statusSubject: BehaviorSubject<BetState> = BehaviorSubject.create()
    /**
     * Holds the five road grids in zip order: index 0 comes from mcbRoad, then Third, Fourth,
     * Fifth and Sixth.
     */
    var roadmapSubject: BehaviorSubject<ArrayList<ArrayList<ArrayList<String>>>> = BehaviorSubject.create()
    var roadmapListSubject: BehaviorSubject<ArrayList<String>> = BehaviorSubject.create()

    val loadingSubject = BehaviorSubject.create<Boolean>()

    override fun bind(table: TableState2) {
        // The first update of each road map is passed on without delay
        var firstRoadmap = true
        var firstFantan = true

        table.gameType

        // Disposes the subscriptions from a previous bind, so a rebound table does not feed these
        // subjects twice.
        bag.clear()

        loadingSubject.onNext(true)

        Observables.zip(
            table.second().mcbRoad(),
            table.second().mcbRoadThird(),
            table.second().mcbRoadFourth(),
            table.second().mcbRoadFifth(),
            table.second().mcbRoadSixth()
        ) { t1, t2, t3, t4, t5 -> arrayOf(t1, t2, t3, t4, t5) }
            .subscribeOn(Schedulers.io())
            .flatMap {
                // Each outer zip emission only acts as a trigger: the inner zip is subscribed
                // again, and take(1) keeps its first combined value.
                if (firstRoadmap) {

                    Observables.zip(
                        table.second().mcbRoad(),
                        table.second().mcbRoadThird(),
                        table.second().mcbRoadFourth(),
                        table.second().mcbRoadFifth(),
                        table.second().mcbRoadSixth()
                    ) { t1, t2, t3, t4, t5 -> arrayOf(t1, t2, t3, t4, t5) }
                        .take(1)
                } else {

                    // Later updates wait computeDelay milliseconds before they reach
                    // roadmapSubject, for example 3500 when the table has been created.
                    Observables.zip(
                        table.second().mcbRoad(),
                        table.second().mcbRoadThird(),
                        table.second().mcbRoadFourth(),
                        table.second().mcbRoadFifth(),
                        table.second().mcbRoadSixth()
                    ) { t1, t2, t3, t4, t5 -> arrayOf(t1, t2, t3, t4, t5) }
                        .take(1)
                        .delay(computeDelay(table), TimeUnit.MILLISECONDS)
                }

            }
            .map(RoadMapFlattener)
            .subscribeBy {
                roadmapSubject.onNext(it)

                // Cleared only after the first delivery, so every later emission takes the delayed
                // branch.
                firstRoadmap = false
            }
            .addTo(bag)

        table.second().mcbRoad_()
            .subscribeOn(Schedulers.io())
            .flatMap {
                // Uses the same trigger and take(1) pattern as the grids, with its own
                // first-update flag, so the list and the grids are timed separately.
                if (firstFantan) {

                    table.second().mcbRoad_()
                        .take(1)
                } else {

                    table.second().mcbRoad_()
                        .take(1)
                        .delay(computeDelay(table), TimeUnit.MILLISECONDS)
                }

            }
            .subscribeBy {
                roadmapListSubject.onNext(it)

                firstFantan = false
            }
            .addTo(bag)


        // Only true results are forwarded and false values are dropped.
        table.result
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it }
            .subscribeBy {
                resultSubject.onNext(it)
            }
            .addTo(bag)

        table.shuffle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                shuffleSubject.onNext(it)
            }
            .addTo(bag)

        table.status
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                statusSubject.onNext(it)
            }
            .addTo(bag)

        table.isMaintain
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                maintainSubject.onNext(it)
            }
            .addTo(bag)
    }

    /**
     * Returns 3500 ms once the table reports hasCreated(), otherwise 0, so later updates are
     * passed on at once.
     */
    private fun computeDelay(table: TableState2): Long = when {
        table.hasCreated() -> 3500L
        else -> 0L
    }

    /**
     * Copies the five zipped grids into an ArrayList in the same order; the input array must hold
     * at least five entries or indexing fails.
     */
    private object RoadMapFlattener : Function<Array<ArrayList<ArrayList<String>>>, ArrayList<ArrayList<ArrayList<String>>>> {
        override fun apply(it: Array<ArrayList<ArrayList<String>>>): ArrayList<ArrayList<ArrayList<String>>> {

            return arrayListOf<ArrayList<ArrayList<String>>>().apply {
                add(it[0])
                add(it[1])
                add(it[2])
                add(it[3])
                add(it[4])
            }
        }
    }

}
