/*
 * Drives a round result view. It forwards shuffle flags, publishes the fantan result on each
 * flagged result with a live-mode delay, and posts an empty entry when the result flag drops. It
 * also derives a round counter and latches a locked flag after a delay. start needs betStatus to
 * already hold a BetState, because it reads it with a non-null assertion. waiting and locked are
 * shared with the streams and reset on each start.
 */
package app.round.state

import android.os.Build
import androidx.annotation.RequiresApi
import app.game.GameState
import app.roadmap.model.HistoryEntry
import app.protocol.BetState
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

class RoundState : GameListener {

    /**
     * True when the round was waiting at start; the live result stream clears it on the first
     * flagged result.
     */
    var waiting = true

    var locked = false

    override val bag = BagFactory.RxBags()

    val resultSubject = BehaviorSubject.create<HistoryEntry>()

    val shuffleSubject = BehaviorSubject.create<Boolean>()

    val countSubject = BehaviorSubject.create<Int>()

    /** The table screen's binder binds the block-chain result view's presenter through bindTable. */
    override fun bindTable(case: TableState2) = start(case)

    @RequiresApi(Build.VERSION_CODES.N)
    override fun start(state: TableState2) {
        val first = state.betStatus.value!! as BetState
        waiting = first.status == GameState.Waiting.code
        locked = false
        bag.clear()

        TableEventListener.refresh(state.stats, state.tableCode, state.gameId, true)

        state.shuffle
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onNext = {
                            shuffleSubject.onNext(it)
                        }
                )
                .addTo(bag)

        // switchMap drops the previous inner subscription on each flagged result, so a pending
        // 3500 ms delayed value from the last result is discarded when a new one arrives.
        state.result
                .filter { it }
                .switchMap {
                    // In live mode only the first result after a waiting state is shown without delay
                    if (state.isLive) {
                        if (waiting) {
                            waiting = false
                            state.fantanSubject
                        } else state.fantanSubject.delay(3500, TimeUnit.MILLISECONDS)
                    } else state.fantanSubject
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            resultSubject.onNext(it)
                        }
                )
                .addTo(bag)

        // Each result that arrives before locking schedules a one-shot timer, 1500 ms when live
        // and 5500 ms otherwise. The first timer to fire sets locked, and after that results are
        // ignored until start resets it.
        state.result
                .filter { !locked }
                .flatMap {
                    if (state.isLive)
                        Observable.just(1).subscribeOn(Schedulers.io()).delay(1500, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                    else
                        Observable.just(1).subscribeOn(Schedulers.io()).delay(5500, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                }
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onNext = {
                            locked = true
                        }
                )
                .addTo(bag)

        // A false result replaces the published entry with an empty HistoryEntry, so subscribers
        // see no result until the next flagged one.
        state.result
                .filter { !it }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            resultSubject.onNext(HistoryEntry())
                        }
                )
                .addTo(bag)


        Observables.combineLatest(state.result, state.stats.historyList)
                .filter { it.first }
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onNext = {
                            if (it.second.isNotEmpty()) {
                                val pieces = it.second.first()
                                // Round 12 at the head of the history gives 13, and an empty
                                // history gives 0.
                                countSubject.onNext(pieces.round!! + 1)
                            } else countSubject.onNext(0)
                        }
                )
                .addTo(bag)

    }

}
