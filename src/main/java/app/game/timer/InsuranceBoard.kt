/*
 * Turns a table's timer and bet-status streams into five BehaviorSubjects that a view reads on the
 * main thread. They say whether begin has fired and whether an insurance phase is on, and carry
 * the game time, the remaining time and the remaining value seen during insurance. selectCase or
 * setCase stores the table and calls bindTimers, which drops earlier subscriptions and subscribes
 * again. reset restores two of the subjects.
 */
package app.game.timer

import app.protocol.BetState
import app.roadmap.core.Presenter
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class InsuranceBoard : Presenter {
    var tableUseCase: TableState2? = null

    override val bag: CompositeDisposable = BagFactory.create()
    /**
     * A BehaviorSubject replays its latest value, so these defaults are what observers see before
     * any table is bound.
     */
    val insuranceOpen = BehaviorSubject.createDefault(false)
    val gameTimeSubject = BehaviorSubject.createDefault(25)
    val remainingSubject = BehaviorSubject.createDefault(-1)
    val winnerSubject = BehaviorSubject.createDefault(-1)
    val insuranceActive = BehaviorSubject.createDefault(false)

    fun selectCase(case: TableState2) {
        this.tableUseCase = case
        bindTimers()
    }

    /** The hall rows hand their table on under the presenters' name. */
    override fun setCase(case: TableState2) = selectCase(case)

    /**
     * Only insuranceOpen and remainingSubject go back to their defaults; the other three keep
     * their last values.
     */
    fun reset() {
        insuranceOpen.onNext(false)
        remainingSubject.onNext(-1)
    }

    fun bindTimers() {
        // With no table set, the existing subscriptions are left untouched.
        if (tableUseCase == null) {
            return
        }

        // clear disposes the old table's subscriptions but keeps the bag usable for the new ones.
        bag.clear()

        // Any begin emission opens insurance, whatever its value; only reset closes it again.
        tableUseCase!!.time.begin
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                insuranceOpen.onNext(true)
            }).addTo(bag)

        tableUseCase!!.time.game
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                gameTimeSubject.onNext(it)
            }).addTo(bag)

        tableUseCase!!.time.remaining.hide()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                remainingSubject.onNext(it)
            }).addTo(bag)

        tableUseCase!!.status
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it == BetState.PlayerInsurance || it == BetState.BankerInsurance) {
                    insuranceActive.onNext(true)
                } else {
                    insuranceActive.onNext(false)
                }
            }).addTo(bag)

        // This emits only after both streams have emitted once. While the status is an insurance
        // state, winnerSubject takes the remaining value; otherwise it keeps its last value. For
        // example, 7 with PlayerInsurance sets it to 7, and a later non-insurance status leaves it
        // at 7.
        Observables.combineLatest(tableUseCase!!.time.remainingSubject, tableUseCase!!.status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it.second == BetState.PlayerInsurance || it.second == BetState.BankerInsurance) {
                    winnerSubject.onNext(it.first)
                }
            }).addTo(bag)
    }

    override fun init() {
        super.init()
    }
}
