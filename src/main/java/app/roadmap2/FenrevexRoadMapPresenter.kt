/*
 * Forwards the per-player road maps of whichever table state was bound last into roadMapSubject, a
 * BehaviorSubject that replays the latest value to each new subscriber.
 */
package app.roadmap2

import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class FenrevexRoadMapPresenter : GameListener {
    private val disposables = BagFactory.create()
    override val bag: CompositeDisposable
        get() = disposables
    val roadMapSubject: BehaviorSubject<ArrayList<ArrayList<ArrayList<String>>>> =
        BehaviorSubject.create()

    override fun bind(case: TableState2) {
        // Clearing first disposes the earlier table's subscription, so a rebind leaves only one
        // source feeding the subject.
        bag.clear()
        case.roadMap.fenrevexPlayerRoadMaps
            .subscribeOn(Schedulers.io())
            .subscribeBy { it ->
                roadMapSubject.onNext(it)
            }.addTo(bag)
    }
}
