/*
 * Emits the newest tiger disc entry of a table, paired with whether a round is rolling. bind
 * disposes earlier subscriptions and seeds the flag from the current bet state. The flag is set
 * once a result appears, and entries are forwarded only while no result is shown.
 */
package app.game.presenter

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import android.os.Build
import androidx.annotation.RequiresApi
import app.game.Disc
import app.game.GameState
import app.protocol.BetState
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState

class DiscPresenter : GameListener {
    private var rolling = false
    override val bag = BagFactory.newBag()

    /**
     * A PublishSubject, so pairs emitted before an observer subscribes are not replayed to it.
     */
    val pairSubject = PublishSubject.create<Pair<Disc,Boolean>>()

    @RequiresApi(Build.VERSION_CODES.N)
    override fun bind(case: TableState) {
       bag.clear()

        rolling = false

        (case.state.value as BetState?)?.let {

            // Anything but Waiting starts the flag as rolling; a null state leaves it false.
            rolling = it.betState != GameState.Waiting.state
        }

        Observables.combineLatest(case.result, case.time.remainderTime)
                .filter { it.first }
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = {
                    rolling = true
                }).addTo(bag)


        // combineLatest emits nothing until both the disc list and result have produced a value.
        Observables.combineLatest(case.stats.tigerdiscSubject, case.result)
                .filter { !it.second }
                .filter { it.first.isNotEmpty() }
                .filter { it.first.first() != null }
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = {
                    pairSubject.onNext(it.first.first() to rolling)
                })
                .addTo(bag)
    }
}
