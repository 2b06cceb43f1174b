/*
 * Mirrors the table's fantan results into pieceSubject and turns the remaining time into a time-up
 * flag. start clears earlier subscriptions first, then refreshes table stats with false as the
 * last argument, where the other listeners here pass true.
 */
package app.round.state

import android.os.Build
import androidx.annotation.RequiresApi
import app.roadmap.model.HistoryEntry
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import app.tabledata.TableEventListener
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class RoundTimer : GameListener {

    override val bag = BagFactory.RxBags()

    val pieceSubject = BehaviorSubject.create<HistoryEntry>()

    /**
     * Starts false, so subscribers see not timed out before any time value arrives.
     */
    val timeUpSubject = BehaviorSubject.createDefault<Boolean>(false)

    @RequiresApi(Build.VERSION_CODES.N)
    override fun start(state: TableState2) {
        bag.clear()

        TableEventListener.refresh(state.stats, state.tableCode, state.gameId, false)

        state.fantanSubject
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onNext = {
                            pieceSubject.onNext(it)
                        }
                )
                .addTo(bag)

        // Any positive remainder gives false, and zero or a negative value gives true, so 3 emits
        // false and 0 emits true.
        state.time.remainderTime
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onNext = {
                            if (it > 0) timeUpSubject.onNext(false)
                            else timeUpSubject.onNext(true)
                        }
                )
                .addTo(bag)
    }

}
