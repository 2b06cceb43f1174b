/*
 * Feeds a dice stage view from the table state. It forwards dice results and shuffle flags,
 * derives a round counter, and raises a blocked flag once a result has been up for a set delay.
 * start resets blocked and the bag and asks TableEventListener to refresh stats for the table. It
 * then wires four streams that stay alive until the next start clears the bag.
 */
package app.round.dice

import android.os.Build
import androidx.annotation.RequiresApi
import app.roadmap.model.DiceRound as DiceResult
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import app.tabledata.TableEventListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class DiceStageRound : GameListener {

    /**
     * Set to true on the main thread by the delayed result stream, and reset by start.
     */
    var blocked = false

    override val bag = BagFactory.RxBags()

    val diceSubject = BehaviorSubject.create<DiceResult>()

    val countSubject = BehaviorSubject.create<Int>()

    val shuffleSubject = BehaviorSubject.create<Boolean>()

    /** The table screen's binder binds the block-chain result view's presenter through bindTable. */
    override fun bindTable(case: TableState2) = start(case)

    @RequiresApi(Build.VERSION_CODES.N)
    override fun start(state: TableState2) {
        blocked = false
        bag.clear()

        TableEventListener.refresh(state.stats, state.tableCode, state.gameId, true)

        state.gameId.toString()

        // Every result that arrives while not blocked starts its own one-shot timer through
        // flatMap: 500 ms when live and 5500 ms otherwise. When the first timer fires, blocked
        // becomes true and later results are dropped until start runs again.
        state.result
                .filter { !blocked }
                .flatMap {
                    if (state.isLive)
                        Observable.just(1).subscribeOn(Schedulers.io()).delay(500, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())

                    else
                        Observable.just(1).subscribeOn(Schedulers.io()).delay(5500, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                }
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onNext = {
                            blocked = true
                        }
                )
                .addTo(bag)

        state.fishPrawnCrabSubject
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onNext = {
                            diceSubject.onNext(it)
                        }
                )
                .addTo(bag)

        Observables.combineLatest(state.result, state.stats.diceList)
                .filter { it.first }
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onNext = {
                            if (it.second.isNotEmpty()) {
                                val pieces = it.second.first()
                                // The counter is the newest entry's round plus one, so round 7
                                // gives 8. An empty list gives 0, and a null round throws.
                                countSubject.onNext(pieces.round!! + 1)
                            } else countSubject.onNext(0)
                        }
                )
                .addTo(bag)

        state.shuffle
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onNext = {
                            shuffleSubject.onNext(it)
                        }
                )
                .addTo(bag)

    }

}
