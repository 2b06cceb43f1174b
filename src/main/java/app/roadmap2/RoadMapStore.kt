package app.roadmap2

import app.roadmap.classify.RoadMapClassifier
import app.roadmap.classify.RoadMapClassifier.RoadType
import app.roadmap.core.GameListener
import app.roadmap.core.UIStateHall
import app.table.TableState2
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * A card table's full road map in the hall: its five roads, the table's shuffle, state and
 * maintenance (as RoadmapViewModel2 republishes them) and the good road found in its big road.
 */
class RoadMapStore : GameListener {
    private val roads = RoadmapViewModel2()
    override val bag get() = roads.bag
    private val roadType = BehaviorSubject.createDefault(RoadType.Normal)

    val roadMapSubject get() = roads.roadMapSubject
    val maintenance get() = roads.maintainSubject

    fun getRoadMaps() = roads.roadMapSubject
    fun getRoadType() = roadType
    fun getShuffle() = roads.shuffleSubject
    fun getStatus() = roads.statusSubject
    fun getMaintain() = roads.maintainSubject

    override fun bind(case: TableState2) {
        // Binding the roads clears the shared bag first, so the road type is subscribed after.
        roads.bind(case)
        Observables.combineLatest(UIStateHall.instance.messageMap, case.config.roadMapForBrareRen)
            .subscribeOn(Schedulers.io())
            .subscribeBy { roadType.onNext(RoadMapClassifier.classify(it.first, it.second).first) }
            .addTo(bag)
    }
}
