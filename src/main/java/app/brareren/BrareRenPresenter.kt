/*
 * Forwards each road-pattern list from SessionRepository's reward stream into a BehaviorSubject,
 * which replays the latest list to each new subscriber. The stream is subscribed on the io
 * scheduler and observed on the main thread, and the subscription is added to the listener's bag.
 */
package app.brareren

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.game.RoadPattern
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2
import app.table.SessionRepository

class BrareRenPresenter : GameListener {

    override val bag = BagFactory.newBag()

    val patternSubject = BehaviorSubject.create<ArrayList<RoadPattern>>()

    init {
        SessionRepository.instance.rewardStream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                patternSubject.onNext(it)
            })
            .addTo(bag)
    }

    override fun onCase(tableState: TableState2) {
        super.onCase(tableState)
    }
}
