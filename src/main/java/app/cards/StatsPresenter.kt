/*
 * Fans one table state out into four BehaviorSubjects: the state itself, a shuffling flag, the
 * card history and the recent cards. onCase clears earlier subscriptions, emits the state, then
 * subscribes the status and both card streams on the io scheduler. Each subject keeps its last
 * value, so a view that attaches later still gets it.
 */
package app.cards

import app.game.BlockChainThreeCardCard
import app.protocol.BetState
import app.roadmap.core.GameListener
import app.room.BagFactory.RxBags
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class StatsPresenter : GameListener {
    private val disposables: CompositeDisposable = RxBags.create()
    val caseSubject: BehaviorSubject<TableState2> = BehaviorSubject.create()

    override val bag: CompositeDisposable
        get() = disposables

    override fun onPosition(position: Int) {
    }

    val historySubject: BehaviorSubject<List<BlockChainThreeCardCard>> =
        BehaviorSubject.create()

    val recentSubject: BehaviorSubject<List<BlockChainThreeCardCard>> =
        BehaviorSubject.create()

    val shufflingSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.create()

    override fun onCase(case: TableState2) {
        onPosition(case.tableId)
        bag.clear()
        // The state is emitted synchronously, before any of the three streams below has delivered
        // data.
        caseSubject.onNext(case)

        // The flag is true only for BetState.Shuffling, and any other status sets it to false.
        case.status
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onNext =
            {
                shufflingSubject.onNext(it == BetState.Shuffling)
            }).addTo(bag)

        // The history and recent streams run independently, so either subject can update without
        // the other.
        case.tableHistoryUseCase.historyCards()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onNext =
            {
                historySubject.onNext(it)
            }).addTo(bag)

        case.tableHistoryUseCase.recentCards()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onNext =
            {
                recentSubject.onNext(it)
            }).addTo(bag)
    }
}
