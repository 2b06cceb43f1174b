/*
 * Exposes a table's roadmap streams for this game as BehaviorSubjects that the UI can observe.
 * Each bind drops the previous table's subscriptions and subscribes to four roadMap sources on the
 * io scheduler. It forwards every emission into the matching subject, so a late observer still
 * gets the latest value. The subjects are never reset, so they keep the previous table's data
 * until the new sources emit.
 */
package app.roadmap.belsator

import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class BelsaTorViewModel : GameListener {

    /**
     * Holds every subscription made in bind, so clearing it stops all of them at once.
     */
    private val disposables = BagFactory.create()

    private val bigSmallHistory = BehaviorSubject.create<ArrayList<ArrayList<String>>>()
    private val oddEvenHistory = BehaviorSubject.create<ArrayList<ArrayList<String>>>()
    private val diceValues = BehaviorSubject.create<ArrayList<String>>()
    /**
     * Exposed directly, without a separate getter like the other subjects.
     */
    val sumValues = BehaviorSubject.create<ArrayList<String>>()
    private val loadingSubject = BehaviorSubject.create<Boolean>()

    val loading: BehaviorSubject<Boolean>
        get() = loadingSubject

    val bigSmall: BehaviorSubject<ArrayList<ArrayList<String>>>
        get() = bigSmallHistory

    val dice: BehaviorSubject<ArrayList<String>>
        get() = diceValues


    val oddEven: BehaviorSubject<ArrayList<ArrayList<String>>>
        get() = oddEvenHistory

    override val bag
        get() = disposables

    override fun bind(case: TableState2) {
        // Must run before the new subscriptions are added, or streams from the previously bound
        // table would keep pushing into the same subjects.
        bag.clear()
        onIndexChanged(case.tableId)

        // Signals loading to observers before any source has emitted.
        loadingSubject.onNext(true)

        val sumValuesSource = case.roadMap.sumValues()
            .subscribeOn(Schedulers.io())

        sumValuesSource
            .subscribeBy(onNext = { sumValues.onNext(it) })
            .addTo(bag)

        val oddEvenSource = case.roadMap.oddEven()
            .subscribeOn(Schedulers.io())

        oddEvenSource
            .subscribeBy(onNext = { oddEven.onNext(it) })
            .addTo(bag)

        // Read as a property rather than called like the other sources; the table keeps its results
        // oldest first, the roadmap lists them newest first, as their sums.
        val diceSource = case.roadMap.belsator_dice.map { ArrayList(it.asReversed()) }
            .subscribeOn(Schedulers.io())

        diceSource
            .subscribeBy(onNext = { dice.onNext(it) })
            .addTo(bag)

        val bigSmallSource = case.roadMap.bigSmall()
            .subscribeOn(Schedulers.io())

        bigSmallSource
            .subscribeBy(onNext = { bigSmall.onNext(it) })
            .addTo(bag)
    }

    override fun onIndexChanged(index: Int) {

    }
}
