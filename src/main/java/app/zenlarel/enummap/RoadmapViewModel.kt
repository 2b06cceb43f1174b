/*
 * Bridges a TableState2 to the UI by copying its streams into BehaviorSubjects, which replay their
 * latest value to new observers. bind zips the five road-map streams into one list and mirrors the
 * result, shuffle and maintenance flags. Every subscription goes into one bag, so calling bind
 * again disposes the previous table's subscriptions before new ones are made, while the subjects
 * keep their last values.
 */
package app.zenlarel.enummap

import app.room.BagFactory.RxBags
import app.roadmap.core.GameListener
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
 * Roadmap view-model.
 *
 * Zips the five road maps of a table and forwards them, together with
 * the table's result, shuffle and maintenance flags, into subjects
 * that the UI observes.
 */
class RoadmapViewModel : GameListener {
    val disposables: CompositeDisposable = RxBags.newBag()

    /**
     * Starts false; bind only ever forwards true values into it.
     */
    val resultSubject = BehaviorSubject.createDefault(false)
    var shuffleSubject = BehaviorSubject.createDefault(false)
    var maintainSubject = BehaviorSubject.createDefault(false)
    /**
     * Has no initial value, so observers receive nothing until the first zipped set of road maps
     * arrives.
     */
    var roadMapSubject =
        BehaviorSubject.create<ArrayList<ArrayList<ArrayList<String>>>>()

    override val bag: CompositeDisposable get() = disposables

    override fun bind(state: TableState2) {
        // Drop the subscriptions of a previously bound table first.
        bag.clear()

        // zip pairs emissions by position and emits only once each of the five sources has
        // produced its next value; a source that runs ahead is buffered until the others catch up.
        val listOnce = Observables.zip(
            state.config.markerRoad(),
            state.config.bigRoad(),
            state.config.bigEyeRoad(),
            state.config.smallRoad(),
            state.config.cockroachRoad()
        ) { t1, t2, t3, t4, t5 ->
            arrayOf<ArrayList<ArrayList<String>>>(t1, t2, t3, t4, t5)
        }

        // Unlike the flag streams there is no observeOn here, so roadMapSubject emits on whichever
        // thread the zipped sources emit on.
        listOnce
            .subscribeOn(Schedulers.io())
            .map(GroupListMapper)
            .subscribeBy(onNext = { roadMapSubject.onNext(it) })
            .addTo(bag)

        state.result
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(TruthyFilter)
            .subscribeBy(onNext = { resultSubject.onNext(it) })
            .addTo(bag)

        state.shuffle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { shuffleSubject.onNext(it) })
            .addTo(bag)

        state.isMaintain
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { maintainSubject.onNext(it) })
            .addTo(bag)
    }

    /**
     * Copies the five road maps into a list in the same order; the inner lists are added by
     * reference, not copied.
     */
    private object GroupListMapper :
        Function<
            Array<ArrayList<ArrayList<String>>>,
            ArrayList<ArrayList<ArrayList<String>>>
        > {
        override fun apply(
            groups: Array<ArrayList<ArrayList<String>>>
        ): ArrayList<ArrayList<ArrayList<String>>> {
            val result = ArrayList<ArrayList<ArrayList<String>>>()
            // The index order is fixed as marker, big, big eye, small, cockroach road, matching
            // the zip above and the slots RoadRenderer draws.
            result.add(groups[0])
            result.add(groups[1])
            result.add(groups[2])
            result.add(groups[3])
            result.add(groups[4])
            return result
        }
    }

    /**
     * Lets only true values through.
     */
    private object TruthyFilter :
        Predicate<Boolean> {
        override fun test(value: Boolean): Boolean = value
    }
}
