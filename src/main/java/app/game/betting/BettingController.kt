/*
 * Relays a table's hall message map and road-map rows onto two BehaviorSubjects that views observe
 * on the main thread. selectCase stores the table and rebuilds both subscriptions, and rebindCase
 * repeats this for the stored table.
 */
package app.game.betting

import app.roadmap.core.Presenter
import app.roadmap.core.UIStateHall
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class BettingController : Presenter {
    var tableUseCase: TableState2? = null
    var selectedCase: TableState2? = null

    override val bag: CompositeDisposable = BagFactory.create()
    var stateSubject = BehaviorSubject.create<Map<String, Pair<Boolean, String>>>()
    var roadMapSubject = BehaviorSubject.create<ArrayList<ArrayList<String>>>()

    /**
     * Both fields get the same table. subscribeState reads tableUseCase, so it must be set before
     * that call.
     */
    fun selectCase(case: TableState2) {
        selectedCase = case
        this.tableUseCase = case
        subscribeState()
    }

    fun subscribeState() {
        // Disposes the previous table's subscriptions, including the message-map one, so only the
        // current table feeds the subjects.
        bag.clear()
        UIStateHall.instance.messageMap
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                stateSubject.onNext(it)
            }).addTo(bag)

        // tableUseCase must already be set; if it is null, the !! throws.
        tableUseCase!!.roadMap.roadMapForBrareRen
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                roadMapSubject.onNext(it)
            }).addTo(bag)
    }

    override fun init() {
        super.init()
    }

    /**
     * Does nothing when no case has been selected.
     */
    fun rebindCase() {
        selectedCase?.let { selectCase(it) }
    }
}
