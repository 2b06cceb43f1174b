/*
 * Republishes the newest dice result together with a flag telling whether the round has left its
 * waiting phase. start clears the subscription bag, resets done and seeds it from the bet status,
 * then wires two combined streams that live in the bag until the next start. done is shared
 * between them: the first stream sets it, and the second reads it each time it emits.
 */
package app.round.dice

import android.os.Build
import androidx.annotation.RequiresApi
import app.game.GameState
import app.roadmap.model.DiceRound as DiceResult
import app.protocol.BetState
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class DiceRound : GameListener {

    private var done = false

    override val bag = BagFactory.RxBags()

    val diceSubject = PublishSubject.create<Pair<DiceResult, Boolean>>()

    private val flagSubject = BehaviorSubject.create<Boolean>()

    @RequiresApi(Build.VERSION_CODES.N)
    override fun start(state: TableState2) {
        bag.clear()
        done = false
        // The cast admits null, and with no bet status yet done stays false; otherwise done is
        // true for any status other than Waiting.
        val fir = state.betStatus.value as BetState?
        if (fir != null) done = fir.status != GameState.Waiting.code


        Observables.combineLatest(state.result, state.time.remainderTime)
                .filter { it.first }
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onNext = {
                            done = true
                            flagSubject.onNext(true)

                        }
                )
                .addTo(bag)

        // Emits only when a result is flagged and the newest list entry is a dice result; done is
        // read at that moment, not captured when start ran.
        Observables.combineLatest(state.stats.diceList, state.result)
                .filter { it.first.isNotEmpty() }
                .filter { it.second }
                .filter { it.first[0] is DiceResult }
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onNext = {
                            val first = it.first.first()
                            diceSubject.onNext(Pair(first, done))
                        }
                ).addTo(bag)
    }
}
