package app.roadmap2

import app.protocol.BetState
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Re-publishes TableState2 streams into subjects that outlive each bind.
 */
class RoadmapViewModel2 : GameListener {

    private val disposables = BagFactory.RxBags()
    override val bag: CompositeDisposable
        get() = disposables

    /**
     * Subjects created with a default give new subscribers false immediately. statusSubject and
     * roadMapSubject make subscribers wait for the first real value.
     */
    val resultSubject = BehaviorSubject.createDefault(false)
    var shuffleSubject = BehaviorSubject.createDefault(false)
    var maintainSubject = BehaviorSubject.createDefault(false)
    var statusSubject = BehaviorSubject.create<BetState>()
    var roadMapSubject = BehaviorSubject.create<ArrayList<ArrayList<ArrayList<String>>>>()

    override fun bind(state: TableState2) {
        state.prepare()
        // Disposes the previous table's subscriptions so rebinding never feeds the subjects twice.
        // The subjects keep their last values.
        bag.clear()

        // zip emits only after all five roads emit, and pairs their emissions by index. There is
        // no observeOn, so consumers must move to the main thread themselves.
        Observables.zip(
            state.config.bigRoad(),
            state.config.markerRoad(),
            state.config.bigEyeRoad(),
            state.config.smallRoad(),
            state.config.cockroachRoad()
        ) { t1, t2, t3, t4, t5 -> arrayOf(t1, t2, t3, t4, t5) }
            .subscribeOn(Schedulers.io())
            .map(RoadmapGroupFlattener)
            .subscribeBy(onNext = {
                roadMapSubject.onNext(it)
            }).addTo(bag)

        // TrueFilter drops false, so this subscription only ever pushes true.
        state.resultSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(TrueFilter)
            .subscribeBy(onNext = {
                resultSubject.onNext(it)
            }).addTo(bag)

        state.shuffle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                shuffleSubject.onNext(it)
            }).addTo(bag)

        state.status
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                statusSubject.onNext(it)
            }).addTo(bag)

        state.isMaintain
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                maintainSubject.onNext(it)
            }).addTo(bag)
    }

    /**
     * Keeps the order big, marker, big eye, small, cockroach, which consumers index by position.
     * The input must hold five groups.
     */
    private object RoadmapGroupFlattener : Function<Array<ArrayList<ArrayList<String>>>, ArrayList<ArrayList<ArrayList<String>>>> {
        override fun apply(groups: Array<ArrayList<ArrayList<String>>>): ArrayList<ArrayList<ArrayList<String>>> {
            val result = ArrayList<ArrayList<ArrayList<String>>>()
            result.add(groups[0])
            result.add(groups[1])
            result.add(groups[2])
            result.add(groups[3])
            result.add(groups[4])
            return result
        }
    }

    private object TrueFilter : Predicate<Boolean> {
        override fun test(it: Boolean): Boolean = it
    }
}
