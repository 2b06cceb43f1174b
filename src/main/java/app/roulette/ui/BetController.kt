/*
 * Mirrors table state onto a set of named bets and forwards bet placement. Each onGameplayUpdate
 * replaces the previous state's subscriptions, copies payout and limits from gameplay entries onto
 * matching bets and tracks the round id. placeBets sends the latest table id and the chosen names
 * onward.
 */
package app.roulette.ui

import app.game.Bet
import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.room.BagFactory
import app.roulette.bets.RouletteBetState
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class BetController : GameListener {

    /**
     * Holds the tableId of the latest state, which placeBets passes on as the index.
     */
    var selectedIndex = 0
    private var roundId: String? = null
    override val bag: CompositeDisposable = BagFactory.RxBags.create()
    private val betsByName = linkedMapOf<String, Bet>()
    val bets: Map<String, Bet>
        get() = betsByName

    init {
        BehaviorSubject.create<Int>()
        BehaviorSubject.create<Int>()
    }

    override fun onGameplayUpdate(state: TableState2) {
        // Disposes the subscriptions made for the previous state so an older table's streams stop
        // writing here.
        bag.clear()

        selectedIndex = state.tableId

        state.gameplay
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { betEntries ->
                betEntries.forEach { betEntry ->
                    bets.values.forEach { bet ->
                        if (betEntry.codes!!.contains(bet.name)) {
                            // A bet listed in several entries keeps the values of the last one,
                            // and a null codes or limit throws.
                            bet.payout = betEntry.amount
                            bet.minimum = betEntry.limit!!.minimum
                            bet.maximum = betEntry.limit!!.maximum
                        }
                    }

                }
            })
            .addTo(bag)

        state.roundID
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                roundId = it
            })
            .addTo(bag)


    }

    fun placeBets(betNames: String) {
        RouletteBetState.instance.placeBets(selectedIndex, betNames)
        TableStateHolder.instance.dealerChanges.onNext(false)
    }
}
