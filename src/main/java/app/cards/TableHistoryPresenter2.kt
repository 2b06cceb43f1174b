package app.cards

import a0.b.a0.CompositeDisposable
import a0.b.g0.addTo
import a0.b.g0.subscribeBy
import a0.b.h0.Schedulers
import a0.b.i0.BehaviorSubject
import app.game.BetSummary
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import java.util.ArrayList

/**
 * Republishes the current case's history; as a BehaviorSubject, historySubject hands late
 * subscribers the latest list.
 */
class TableHistoryPresenter2: GameListener {

    /**
     * Intentionally empty; this presenter doesn't use the table id.
     */
    override fun setBetIndex(betIndex: Int) {

    }

    private val disposables = BagFactory.RxBags.create()
    override fun getBag(): CompositeDisposable = disposables
    val historySubject: BehaviorSubject<ArrayList<BetSummary>> = BehaviorSubject.j()

    override fun onNewCase(case: TableState2) {
        setBetIndex(case.tableId)
        getBag().a()
        case.stats.history.b(Schedulers.b())
                .a(Schedulers.b())
                .subscribeBy(onNext = {
                    historySubject.onNext(it)
                })
                .addTo(getBag())
    }


}
