/*
 * Relays the belsator sums and dice lists of a bound table into two BehaviorSubjects that replay
 * the latest list to late subscribers; nothing is emitted until bind has run.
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

class BelsaTorRoadPresenter : GameListener {

    override val bag: CompositeDisposable = BagFactory.primaryBag()

    val sumSubject: BehaviorSubject<List<String>> = BehaviorSubject.create()
    val diceSubject: BehaviorSubject<List<String>> = BehaviorSubject.create()

    override fun bind(case: TableState2) {
        // Clearing disposes the previous table's subscriptions, so a rebind never leaves two
        // tables feeding the same subjects.
        bag.clear()
        case.roadMap.belsatorRoad()

        case.roadMap.belsatorSums.subscribeOn(Schedulers.io())
            .subscribeBy {
                sumSubject.onNext(it)
            }.addTo(bag)
        case.roadMap.belsator_dice.subscribeOn(Schedulers.io())
            .subscribeBy {
                diceSubject.onNext(it)
            }.addTo(bag)
    }
}
