/*
 * Turns a table's reactive streams into BehaviorSubjects for observers. bind disposes earlier
 * subscriptions through the shared bag. It then zips five config streams into a five-element road
 * map list and forwards the result, shuffle and maintenance flags. The flag subjects start at
 * false and replay their latest value to new subscribers. roadMapSubject holds nothing until the
 * first zipped emission.
 */
package app.roadmap2

import app.room.BagFactory
import app.roadmap.core.GameListener
import app.roadmap.core.GameState
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function as RxFunction
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class ZenlarelGameRoadMapStore : GameListener {
    override val bag: CompositeDisposable = BagFactory.create()
    /**
     * After its default false, this only receives true, because bind filters results through
     * TruthyPredicate.
     */
    val resultSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    var shuffleSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    var maintainSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    init {
        BehaviorSubject.create<ArrayList<ArrayList<ArrayList<String>>>>()
    }
    var roadMapSubject: BehaviorSubject<ArrayList<ArrayList<ArrayList<String>>>> = BehaviorSubject.create<ArrayList<ArrayList<ArrayList<String>>>>()
    // 1. ArrayList<ArrayList<String>>형식을 Array<ArrayList<ArrayList<String>>>형식으로 저장하기
    // 2. 상태 Event
    override fun bind(case: TableState2) {
        // Clearing first means that calling bind for another table disposes the previous
        // subscriptions instead of stacking them.
        bag.clear()
        // zip emits only when each of the five streams has a new item, pairing them by position,
        // and argument order becomes list indices 0 to 4. There is no observeOn, so roadMapSubject
        // emits on an io scheduler thread.
        Observables.zip(
            case.config.isLoaded,
            case.config.title,
            case.config.isReady,
            case.config.useCase,
            case.config.vipStream
        ) { t1, t2, t3, t4, t5 -> arrayOf(t1, t2, t3, t4, t5) }.subscribeOn(Schedulers.io()).map<ArrayList<ArrayList<ArrayList<String>>>>(RoadMapArrayToList).subscribeBy(
            onNext = {
                roadMapSubject.onNext(it)
            }
        ).addTo(bag)
        case.result.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(TruthyPredicate).subscribeBy(
            onNext = {
                resultSubject.onNext(it)
            }
        ).addTo(bag)
        case.shuffle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = {
                val state2 = GameState.getInstance().currentCase.value
                if (state2 != null && !state2.isLoaded) {
                    // A shuffle value is forwarded only while GameState has a current case whose
                    // isLoaded is false; other values are dropped, not queued.
                    shuffleSubject.onNext(it)
                }
            }
        ).addTo(bag)
        case.isMaintain.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = {
                maintainSubject.onNext(it)
            }
        ).addTo(bag)
    }

    object RoadMapArrayToList : RxFunction<Array<ArrayList<ArrayList<String>>>, ArrayList<ArrayList<ArrayList<String>>>> {
        /**
         * The zipped array always has five entries, so indices 0 to 4 exist.
         */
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

    object TruthyPredicate : Predicate<Boolean> {
        override fun test(it: Boolean): Boolean {
            return it
        }
    }
}
