/*
 * Tracks whether a bet is open on a table and publishes the table's first configured name paired
 * with that flag. onCaseChanged seeds the flag from the current sedieState. It then runs two
 * combined streams over the result on io. One stream sets the flag and pushes true to
 * stateSubject. The other emits the name with the flag as it stands at that moment.
 */
package app.belsator.dice

import android.os.Build
import androidx.annotation.RequiresApi
import app.game.GameState
import app.protocol.BetState
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class BetStatePresenter : GameListener {
    override val bag: CompositeDisposable = BagFactory.newBag()
    /**
     * A PublishSubject, so only observers already subscribed receive a pair; nothing is replayed.
     */
    val pairSubject = PublishSubject.create<Pair<String, Boolean>>()
    private val stateSubject = BehaviorSubject.create<Boolean>()

    /**
     * Shared by both subscriptions; it can only go back to false inside onCaseChanged.
     */
    private var hasOpenBet = false

    /** The table screen's binder binds the dice reveal's presenter through bindTable. */
    override fun bindTable(case: TableState2) = onCaseChanged(case)

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCaseChanged(case: TableState2) {
        bag.clear()

        hasOpenBet = false

        // Any state other than waiting means a bet is already open
        (case.sedieState.value as BetState?)?.let {
            hasOpenBet = it.code != GameState.Waiting.code
        }

        Observables.combineLatest(
                case.result,
                case.time.remainderTime)
                .filter(CombinedFilter)
                .subscribeOn(Schedulers.io())
                .subscribeBy {
                    hasOpenBet = true
                    stateSubject.onNext(true)
                }
                .addTo(bag)

        Observables.combineLatest(case.config.names,
                case.result)
                .filter(BalanceSelector)
                .filter(StatusSelector)
                .subscribeOn(Schedulers.io())
                .subscribeBy {
                    pairSubject.onNext(Pair(it.first.first(), hasOpenBet))
                }
                .addTo(bag)
    }
}
