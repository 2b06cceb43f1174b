/*
 * Publishes the newest dice entry of a table, paired with a flag that tells whether a round is
 * rolling. bind disposes earlier subscriptions and seeds the flag from the current bet state. One
 * stream then raises the flag when a result shows, and another emits entries while none shows.
 */
package app.game.presenter

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import android.os.Build
import androidx.annotation.RequiresApi
import app.game.Dice
import app.game.GameState
import app.protocol.BetState
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState

class DicePresenter : GameListener{
    private var rolling = false
    override val bag = BagFactory.newBag()

    val pairSubject = PublishSubject.create<Pair<Dice,Boolean>>()
    private val lockSubject = BehaviorSubject.create<Boolean>()

    @RequiresApi(Build.VERSION_CODES.N)
    override fun bind(case: TableState) {
        bag.clear()

        rolling = false

        (case.state.value as BetState?)?.let {
            // A null state leaves the flag false; any bet state other than Waiting starts it as
            // rolling.
            rolling = it.betState != GameState.Waiting.state
        }

        // combineLatest waits until both result and remaining time have emitted once. Within this
        // class the flag is lowered only at the next bind.
        Observables.combineLatest(case.result, case.time.remainderTime).filter {
            it.first
        }.subscribeOn(Schedulers.io()).subscribeBy(onNext = {
            rolling = true
            lockSubject.onNext(true)
        }).addTo(bag)

        Observables.combineLatest(case.stats.diceSubject, case.result).filter {
            !it.second
        }.filter {
            it.first.isNotEmpty()
        }.filter {
            it.first.first() != null
        }.subscribeOn(Schedulers.io()).subscribeBy(onNext = {
            pairSubject.onNext(it.first.first() to rolling)
        }).addTo(bag)
    }
}
