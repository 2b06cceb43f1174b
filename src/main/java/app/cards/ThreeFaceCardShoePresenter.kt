/*
 * Republishes a table's card shoe and shoe history through BehaviorSubjects, alongside the table
 * state itself. onCase clears earlier subscriptions, emits the state, then subscribes both streams
 * on the io scheduler so that observers read only the subjects.
 */
package app.cards

import app.room.BagFactory.RxBags
import app.roadmap.core.GameListener
import app.game.BlockChainThreeFaceCard
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class ThreeFaceCardShoePresenter : GameListener {
    private val disposables: CompositeDisposable = RxBags.create()
    val caseSubject: BehaviorSubject<TableState2> = BehaviorSubject.create()
    val cardShoeSubject: BehaviorSubject<List<BlockChainThreeFaceCard>> =
        BehaviorSubject.create()
    val cardShoeHistorySubject: BehaviorSubject<List<BlockChainThreeFaceCard>> =
        BehaviorSubject.create()

    override val bag: CompositeDisposable
        get() = disposables

    override fun onCase(case: TableState2) {
        onPosition(case.tableId)
        bag.clear()
        caseSubject.onNext(case)

        // The empty onError swallows failures. A failing stream simply stops, and cardShoeSubject
        // keeps its last list without telling observers.
        case.tableHistoryUseCase.cardShoe()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onNext =
            {
                cardShoeSubject.onNext(it)
            }, onError = { }).addTo(bag)


        // This works the same as the shoe stream above, with errors also swallowed.
        case.tableHistoryUseCase.cardShoeHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onNext =
            {
                cardShoeHistorySubject.onNext(it)
            }, onError = { }).addTo(bag)
    }

    /**
     * The position is not used by this presenter.
     */
    override fun onPosition(position: Int) {
    }
}
