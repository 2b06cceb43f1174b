/*
 * Forwards four roadmap views of a table (recent results, history, stats and patterns) into
 * BehaviorSubjects exposed through getters. bind clears the subscriptions of any previously bound
 * table and marks loading. It then subscribes to each source on the io scheduler and pushes every
 * emission, unchanged, into its subject. Because the subjects replay their latest value, an
 * observer that subscribes after data arrives still receives it. The previous table's values stay
 * visible until the new sources emit.
 */
package app.roadmap.fishprawncrab

import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class FishPrawnCrabRoadMapViewModel : GameListener {

    private val disposables = BagFactory.create()

    private val patternsSubject = BehaviorSubject.create<ArrayList<ArrayList<String>>>()
    private val historySubject = BehaviorSubject.create<ArrayList<ArrayList<String>>>()
    private val recentSubject = BehaviorSubject.create<ArrayList<String>>()
    private val statsSubject = BehaviorSubject.create<ArrayList<String>>()
    private val loadingSubject = BehaviorSubject.create<Boolean>()

    val patterns: BehaviorSubject<ArrayList<ArrayList<String>>>
        get() = patternsSubject

    val stats: BehaviorSubject<ArrayList<String>>
        get() = statsSubject

    val history: BehaviorSubject<ArrayList<ArrayList<String>>>
        get() = historySubject

    val recent: BehaviorSubject<ArrayList<String>>
        get() = recentSubject

    val loading: BehaviorSubject<Boolean>
        get() = loadingSubject

    override val bag
        get() = disposables

    override fun bind(case: TableState2) {
        // Clearing first keeps a rebind from leaving older sources writing into the same subjects.
        bag.clear()
        onIndexChanged(case.tableId)

        loadingSubject.onNext(true)

        val recentSource = case.roadMap.recent()
            .subscribeOn(Schedulers.io())

        recentSource
            .subscribeBy(onNext = { recent.onNext(it) })
            .addTo(bag)

        val historySource = case.roadMap.history()
            .subscribeOn(Schedulers.io())

        historySource
            .subscribeBy(onNext = { history.onNext(it) })
            .addTo(bag)

        val statsSource = case.roadMap.stats()
            .subscribeOn(Schedulers.io())

        statsSource
            .subscribeBy(onNext = { stats.onNext(it) })
            .addTo(bag)

        val patternsSource = case.roadMap.patterns()
            .subscribeOn(Schedulers.io())

        patternsSource
            .subscribeBy(onNext = { patterns.onNext(it) })
            .addTo(bag)
    }

    override fun onIndexChanged(index: Int) {

    }
}
