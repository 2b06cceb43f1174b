package app.cards

import a0.b.ObservableSource
import a0.b.a0.CompositeDisposable
import a0.b.c0.Consumer
import a0.b.c0.Function
import a0.b.c0.Predicate
import a0.b.g0.Observables
import a0.b.g0.addTo
import a0.b.g0.subscribeBy
import a0.b.h0.Schedulers
import a0.b.i0.BehaviorSubject
import a0.b.i0.PublishSubject
import a0.b.z.b.AndroidSchedulers
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.roulette.bets.RouletteBetState
import app.table.TableState2
import org.json.JSONObject

/**
 * Derives bet timing and result flags for one table case; each new case restarts every
 * subscription.
 */
class BetStatePresenter: GameListener {

    private var betIndex: Int = 0
    var timeLeft = false
    private val disposables = BagFactory.RxBags.create()
    override fun getBag(): CompositeDisposable = disposables
    val betDetailSubject: PublishSubject<JSONObject> = PublishSubject.i()
    val roundIdSubject: BehaviorSubject<String> = BehaviorSubject.e("")
    val timerSubject: PublishSubject<Boolean> = PublishSubject.i()
    val timeUpSubject: BehaviorSubject<Boolean> = BehaviorSubject.e(false)
    val resultSubject: BehaviorSubject<Boolean> = BehaviorSubject.e(false)

    var settled = false

    override fun setBetIndex(betIndex: Int) {
        this.betIndex = betIndex
    }

    fun getBetIndex(): Int = betIndex

    override fun onNewCase(case: TableState2) {
        setBetIndex(case.tableId)
        getBag().a()
        // Reset before subscribing so flags from the previous case don't carry over.
        settled = false
        timeUpSubject.onNext(false)

        case.bet.betDetail
            .b(Schedulers.b())
            .a(AndroidSchedulers.a())
            .subscribeBy(onNext = { betDetailSubject.onNext(it) })
            .addTo(getBag())

        // Each round id is published first; timerSubject then fires once that round's remaining
        // time turns positive.
        case.tableCodeSubject
            .b(Schedulers.b())
            .a(AndroidSchedulers.a())
            .a(Consumer<String> { roundIdSubject.onNext(it) })
            .g(RoundTimerMapper(case))
            .subscribeBy(onNext = { timerSubject.onNext(true) })
            .addTo(getBag())

        // timeLeft is true only for a remaining time above zero; zero or below raises time-up.
        case.time.remainderTime
            .b(Schedulers.b())
            .a(AndroidSchedulers.a())
            .subscribeBy(onNext = {
                timeLeft = it > 0
                if (it <= 0) {
                    timeUpSubject.onNext(true)
                }
            })
            .addTo(getBag())

        Observables.a(
                case.time.currentTime,
                case.time.remainderTime)
                .b(Schedulers.b())
                .a(AndroidSchedulers.a())
                .subscribeBy(onNext = {

                    if (it.second >= 1) {
                        if (timeUpSubject.i()!!) {
                            timeUpSubject.onNext(false)
                        }
                    }

                })
                .addTo(getBag())

        case.resultSubject
                .b(Schedulers.b())
                .subscribeBy(onNext = { resultSubject.onNext(it) })
                .addTo(getBag())
    }

    /**
     * Bets go to the table whose id onNewCase stored in betIndex.
     */
    fun submitAutoBets(rouletteAutoBetList: MutableMap<String, Long>) {

        RouletteBetState.getInstance().placeRouletteAutoBets(rouletteAutoBetList, getBetIndex())

    }

    // For each new round id, waits for the first positive remaining time.
    private class RoundTimerMapper(val case: TableState2): Function<String, ObservableSource<out Int>> {
        override fun apply(t: String): ObservableSource<out Int> {
            return case.time.remainderTime
                    .a(PositiveFilter)
                    .c(1)
        }

        /**
         * Zero and negative remaining times are skipped.
         */
        object PositiveFilter: Predicate<Int> {
            override fun test(t: Int): Boolean {
                return t > 0
            }
        }
    }


}
