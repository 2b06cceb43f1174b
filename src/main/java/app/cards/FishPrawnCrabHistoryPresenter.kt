/*
 * Republishes a table's dice history, holding it back for 3500 ms when the newest round already
 * has a result and passing it on at once otherwise. caseSubject keeps the latest table state and
 * historySubject the latest history. Both are exposed through read-only getters. onCase clears
 * earlier subscriptions before it subscribes again.
 */
package app.cards

import app.roadmap.model.DiceRound
import app.room.BagFactory.RxBags
import app.roadmap.core.GameListener
import app.table.TableState2
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class FishPrawnCrabHistoryPresenter : GameListener {
    private val disposables: CompositeDisposable = RxBags.create()
    private val caseSubject: BehaviorSubject<TableState2> = BehaviorSubject.create()

    override val bag: CompositeDisposable
        get() = disposables

    override fun onPosition(position: Int) {
    }

    // Delay used once the last round already has a result.
    val delay: Long
        get() = 3500L

    private val historySubject: BehaviorSubject<ArrayList<DiceRound>> = BehaviorSubject.create()

    val historySubjectValue: BehaviorSubject<ArrayList<DiceRound>>
        get() = historySubject

    val caseSubjectValue: BehaviorSubject<TableState2>
        get() = caseSubject

    override
    fun onCase(case: TableState2) {
        onPosition(case.tableId)
        bag.clear()

        caseSubject.onNext(case)

        // doOnNext writes this and the switchMap right after it reads it for the same emission.
        // last() needs a non-empty history, or it throws.
        var delayValue = 0L
        // Because of switchMap, a history that arrives during a pending wait cancels that timer,
        // so only the newest list is emitted.
        case.tableHistoryUseCase.historyStream().subscribeOn(Schedulers.io())
                .doOnNext { history ->
                    delayValue = if (history.last().result == null) 0 else delay
                }.switchMap { history -> Observable.timer(delayValue, TimeUnit.MILLISECONDS).map { history } }
                .observeOn(Schedulers.io())
                .subscribeBy(
                        onNext =
                        {
                            historySubject.onNext(it)
                        }

                ).addTo(bag)
    }
}
