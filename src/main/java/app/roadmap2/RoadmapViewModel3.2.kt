package app.roadmap2

import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class RoadmapViewModel3 : GameListener {
    val disposables = BagFactory.createBag()
    val mainRoadSubject = BehaviorSubject.create<List<String>>()
    val secondaryRoadSubject = BehaviorSubject.create<List<String>>()

    override fun getBag(): CompositeDisposable {
        return disposables
    }

    override fun bind(case: TableState2) {
        // Drops the previous table's subscriptions before binding the new one. The subjects
        // themselves persist and keep the last list.
        getBag().clear()
        case.roadMap.prepare()
        // There is no observeOn, so subscribers get lists on whatever thread the source emits on.
        val mainRoadObserver = case.roadMap.mainRoad()
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { list ->
                mainRoadSubject.onNext(list)
            })
        mainRoadObserver.addTo(getBag())
        val secondaryRoadObserver = case.roadMap.secondaryRoad()
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { list ->
                secondaryRoadSubject.onNext(list)
            })
        secondaryRoadObserver.addTo(getBag())
    }

}
