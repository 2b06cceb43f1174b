/*
 * Exposes a table's dice, shuffle flag and a count derived from dice statistics through
 * BehaviorSubjects, so each observer gets the latest value when it subscribes. bind resets
 * resolved, disposes earlier subscriptions, calls statsEventListener, and then wires four streams.
 * The count updates only while no result is shown.
 */
package app.game.presenter

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import android.os.Build
import androidx.annotation.RequiresApi
import app.game.Dice
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState
import app.tabledata.statsEventListener

class ResultPresenter : GameListener {
    var resolved = false
    override val bag = BagFactory.newBag()

    val diceSubject = BehaviorSubject.create<Dice>()
    val countSubject = BehaviorSubject.create<Int>()
    val shuffleSubject = BehaviorSubject.create<Boolean>()

    @RequiresApi(Build.VERSION_CODES.N)
    override fun bind(case: TableState) {
        resolved = false

        bag.clear()

        case.stats.statsEventListener(case.tableId, case.gameType, true)

        // Any result emission while unresolved switches to the remaining-time stream, and its
        // first tick sets resolved. Later result emissions are then filtered out, but switchMap
        // keeps the inner time subscription alive, so each tick sets resolved again.
        case.result.filter { !resolved }.switchMap {
            case.time.remainderTime
        }.subscribeOn(Schedulers.io()).subscribeBy(onNext = {
            resolved = true
        }).addTo(bag)

        case.dice.subscribeOn(Schedulers.io()).subscribeBy(onNext = {
            diceSubject.onNext(it)
        }).addTo(bag)

        // combineLatest needs both sources to have emitted once before any count appears, and
        // emissions stop while result is true.
        Observables.combineLatest(case.result, case.stats.diceSubject).filter {
            !it.first
        }.subscribeOn(Schedulers.io()).subscribeBy(onNext = {
            if (it.second.size != 0) {
                val dice = it.second.first()
                // Count is index plus one, so index 2 gives 3. An empty list gives 0. A latest
                // round with no index yet emits nothing.
                dice.index?.let { countSubject.onNext(it + 1) }
            } else {
                countSubject.onNext(0)
            }
        }).addTo(bag)

        case.shuffle.subscribeOn(Schedulers.io()).subscribeBy(onNext = {
            shuffleSubject.onNext(it)
        }).addTo(bag)
    }
}
