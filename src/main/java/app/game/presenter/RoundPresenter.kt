/*
 * Drives a round's history display and its enable and ready signals from a table's state. bind
 * disposes earlier subscriptions and seeds the rolling flag from the bet state. Timing streams
 * report readiness and switch enabledSubject once per countdown. Two history streams emit the
 * newest entry: with the rolling flag while no result is shown, or through stateSubject once a
 * result is shown, delayed while rolling. The finished flag is shared by the two countdown
 * streams.
 */
package app.game.presenter

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import android.os.Build
import androidx.annotation.RequiresApi
import app.audio.SoundEffect
import app.audio.SoundManager
import app.game.GameState
import app.roadmap.model.HistoryEntry
import app.protocol.BetState
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState
import java.util.concurrent.TimeUnit

class RoundPresenter : GameListener {
    private var rolling = false
    private var finished = false
    override val bag = BagFactory.newBag()

    val pairSubject = PublishSubject.create<Pair<HistoryEntry, Boolean>>()
    val stateSubject = BehaviorSubject.create<HistoryEntry>()
    private val timeoutSubject = BehaviorSubject.create<Boolean>()
    /**
     * Starts false, so an observer sees disabled until a countdown with time left arrives.
     */
    val enabledSubject = BehaviorSubject.createDefault(false)
    val readySubject = BehaviorSubject.create<Boolean>()

    override fun playSound(player: SoundManager?, sound: SoundEffect) {
        super.playSound(player, sound)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun bind(case: TableState) {

        bag.clear()

        rolling = false

        (case.state.value as BetState?)?.let {
            rolling = (it.betState != GameState.Waiting.state)
        }

        case.time.beginAt.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            readySubject.onNext(true)
        }).addTo(bag)

        Observables.combineLatest(case.result, case.time.remainderTime).filter {
            it.first
        }.subscribeOn(Schedulers.io()).subscribeBy(onNext = {
            rolling = true
            timeoutSubject.onNext(true)
        }).addTo(bag)

        // A tick at or below zero disables and clears finished, which lets the next countdown
        // enable again.
        case.time.remainderTime.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter {
            it <= 0
        }.subscribeBy(onNext = {
            enabledSubject.onNext(false)
            finished = false
        }).addTo(bag)

        Observables.combineLatest(case.time.beginAt, case.time.remainderTime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            if (it.second >= 1 && !finished) {
                enabledSubject.onNext(true)
                finished = true
            }
        }).addTo(bag)

        Observables.combineLatest(case.stats.historySubject, case.result).filter {
            !it.second
        }.filter {
            it.first.isNotEmpty()
        }.filter {
            it.first.first() != null
        }.subscribeOn(Schedulers.io()).subscribeBy(onNext = {
            pairSubject.onNext(it.first.first() to rolling)
        }).addTo(bag)

        Observables.combineLatest(case.stats.historySubject, case.result).filter {
            it.second
        }.filter {
            it.first.isNotEmpty()
        }.filter {
            // switchMap disposes the previous inner stream on each new qualifying pair. With
            // rolling true, a pair at 0 s followed by one at 1 s cancels the first pair's pending
            // delayed emission, leaving only the second inner stream's output.
            it.first.first() != null
        }.subscribeOn(Schedulers.io()).switchMap {
            // While a round is rolling, the latest entry is handed on 3.5 seconds late
            if (rolling) {
                Observables.combineLatest(case.stats.historySubject, case.result).delay(3500L, TimeUnit.MILLISECONDS)
            } else {
                Observables.combineLatest(case.stats.historySubject, case.result)
            }
        }.filter {
            // The inner streams are unfiltered, so the same checks run again here before
            // stateSubject receives the entry.
            it.second && it.first.isNotEmpty() && it.first.first() != null
        }.subscribeBy(onNext = {
            stateSubject.onNext(it.first.first())
        }).addTo(bag)
    }

}
