/*
 * Tracks a roulette round's countdown phase and a remaining value for observers through two
 * subjects. bindRound must run first: it drops earlier subscriptions, seeds roundActive, and wires
 * two combined streams from the table state. The timer stream turns roundActive on near the end of
 * the countdown. The roulette stream turns it off again and publishes its remaining value paired
 * with canBet, which both streams refresh from the bet state.
 */
package app.roulette.spin

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import android.os.Build.VERSION_CODES
import androidx.annotation.RequiresApi
import app.game.GameState
import app.protocol.BetState
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2

class RoundStatusPresenter() : GameListener {

    override val bag: CompositeDisposable = BagFactory.RxBags2()

    val roundActive: BehaviorSubject<Boolean> =
        BehaviorSubject.create()

    val remainingAndFlag: BehaviorSubject<Pair<Int, Boolean>> =
        BehaviorSubject.create()

    private var canBet: Boolean = true

    @RequiresApi(VERSION_CODES.N)
    override fun bindRound(state: TableState2) {
        bag.clear()

        // Seeding false is required because the timer stream reads roundActive.value with !!,
        // which would throw if the subject were still empty.
        roundActive.onNext(false)

        val bet = (state.sedieState.value as BetState?)
        if (bet != null) {
            canBet = bet.code != GameState.Waiting.code
        }

        Observables.combineLatest(state.time.remainderTime, state.result, state.config.limits)
            .filter { it.third != null }
            .subscribeOn(Schedulers.io())
            .subscribeBy {
                // Every combined emission re-reads the bet state, keeping canBet false while Waiting.
                (state.sedieState.value as BetState?)?.let { b -> canBet = b.code != GameState.Waiting.code }

                // Example: remaining 12 with roundActive false emits true and skips the rest of
                // this emission. Later emissions at 15 or less fall through, but the next check
                // needs more than 15, so they publish nothing.
                if (it.first <= 15 && !roundActive.value!!) {
                    roundActive.onNext(true)
                    return@subscribeBy
                }

                // Example: remaining 20, no result yet and limits [5, 10, 30] publish (30, false).
                // An empty list publishes nothing.
                if (it.first > 15 && !it.second) {
                    val numbers = it.third!!
                    if (numbers.isNotEmpty()) {
                        val remaining = numbers.last()
                        remainingAndFlag.onNext(Pair(remaining, false))
                    }
                }
            }.addTo(bag)

        Observables.combineLatest(
            state.rouletteSubject,
            state.result
        )
            .filter { it.first.remaining != null }
            .subscribeOn(Schedulers.io())
            .subscribeBy {
                val remaining = it.first.remaining

                // The filter already guarantees a non-null remaining value, so every emission that
                // reaches here ends the active phase.
                if (remaining != null) {
                    roundActive.onNext(false)
                    remainingAndFlag.onNext(Pair(remaining, canBet))
                }
            }.addTo(bag)
    }
}
