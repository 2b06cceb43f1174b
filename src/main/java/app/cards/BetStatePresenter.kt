/*
 * Tracks one table's betting state for the UI by relaying the current TableState2's streams into
 * its own subjects. Each onNewCase disposes the previous table's subscriptions and resets the
 * time-up and settled flags. It then resubscribes to bet details, round ids, remaining time and
 * results. Remaining time drives timeLeft and timeUpSubject, which turns true at zero and false
 * again once time is back to at least one. submitAutoBets sends bets to RouletteBetState under the
 * table id of the last case.
 */
package app.cards

import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.roulette.bets.RouletteBetState
import app.table.TableState2
import org.json.JSONObject

class BetStatePresenter: GameListener {

    private var betIndex: Int = 0
    var timeLeft = false
    private val disposables = BagFactory.RxBags.create()
    override val bag: CompositeDisposable get() = disposables
    val betDetailSubject: PublishSubject<JSONObject> = PublishSubject.create()
    val roundIdSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val timerSubject: PublishSubject<Boolean> = PublishSubject.create()
    val timeUpSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val resultSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    var settled = false

    override fun setBetIndex(betIndex: Int) {
        this.betIndex = betIndex
    }

    fun getBetIndex(): Int = betIndex

    override fun onNewCase(case: TableState2) {
        // The table id is kept as the bet index that submitAutoBets later passes on.
        setBetIndex(case.tableId)
        // Disposes the previous case's subscriptions so its streams stop writing into these
        // subjects.
        bag.clear()
        settled = false
        timeUpSubject.onNext(false)

        case.bet.betDetail
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { betDetailSubject.onNext(it) })
            .addTo(bag)

        case.tableCodeSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer<String> { roundIdSubject.onNext(it) })
            .flatMap(RoundTimerMapper(case))
            .subscribeBy(onNext = { timerSubject.onNext(true) })
            .addTo(bag)

        case.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                timeLeft = it > 0
                if (it <= 0) {
                    timeUpSubject.onNext(true)
                }
            })
            .addTo(bag)

        Observables.combineLatest(
                case.time.currentTime,
                case.time.remainderTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {

                    if (it.second >= 1) {
                        // Once remaining time is one or more, a raised time-up flag is cleared.
                        // value!! holds because the subject was created with a default.
                        if (timeUpSubject.value!!) {
                            timeUpSubject.onNext(false)
                        }
                    }

                })
                .addTo(bag)

        // With no observeOn, resultSubject emits on whatever thread the result stream delivers on,
        // not the main thread.
        case.result
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = { resultSubject.onNext(it) })
                .addTo(bag)
    }

    fun submitAutoBets(rouletteAutoBetList: MutableMap<String, Long>) {

        RouletteBetState.getInstance().placeRouletteAutoBets(rouletteAutoBetList, getBetIndex())

    }

    // For each new round id, waits for the first positive remaining time.
    private class RoundTimerMapper(val case: TableState2): Function<String, ObservableSource<out Int>> {
        /**
         * take(1) yields at most one value, so each round id gives one timerSubject signal.
         */
        override fun apply(t: String): ObservableSource<out Int> {
            return case.time.remainderTime
                    .filter(PositiveFilter)
                    .take(1)
        }

        object PositiveFilter: Predicate<Int> {
            override fun test(t: Int): Boolean {
                return t > 0
            }
        }
    }


}
