package app.cards

import a0.b.a0.CompositeDisposable
import a0.b.c0.Consumer
import a0.b.g0.addTo
import a0.b.g0.subscribeBy
import a0.b.h0.Schedulers
import a0.b.i0.BehaviorSubject
import app.game.BetSummary
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class DelayedTablePresenter: GameListener {

    private val disposables = BagFactory.RxBags.create()
    override fun getBag(): CompositeDisposable = disposables
    /**
     * Emitted before the history subscription so observers get the new case first.
     */
    val caseSubject: BehaviorSubject<TableState2> = BehaviorSubject.j()
    val historySubject: BehaviorSubject<ArrayList<BetSummary>> = BehaviorSubject.j()

    val delayMillis: Long
        get() = 3500

    override fun onNewCase(case: TableState2) {
        setBetIndex(case.tableId)
        getBag().a()
        caseSubject.onNext(case)

        var delay = 0L
        case.stats.history
                .b(Schedulers.b())
                .a(Consumer<ArrayList<BetSummary>> { list ->
                    if (list[list.lastIndex].result == null) {
                        delay = 0
                    }else {
                        delay = delayMillis
                    }

                })
                .a(delay, TimeUnit.MILLISECONDS)
                .a(Schedulers.b())
                .subscribeBy(onNext = {
                    historySubject.onNext(it)
                })
                .addTo(getBag())
    }

    /**
     * Intentionally empty; the table id isn't needed.
     */
    override fun setBetIndex(betIndex: Int) {

    }


}
