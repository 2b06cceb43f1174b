/*
 * Shows which card of the current table is selected, with its hash, seed and face, and whether it
 * can be verified. Construction binds at once to UIState_game's current table, and bind rebinds to
 * that same source rather than to the passed state. The card lists and selectedIndex combine into
 * name, seed, status and verification. updateFormattedSeed turns the seed into formattedSeed on
 * demand.
 */
package app.game.table

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.animation.TextUtils2
import app.game.BlockChainThreeFaceCard
import app.game.Suit
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.roadmap.core.TableManager
import app.roadmap.core.UIState_game
import app.table.TableState2
import game.bull.presenter.ParsePoker

class VerificationViewModel : GameListener {
    override val bag = BagFactory.newBag()
    var status: BehaviorSubject<ViewStatus> = BehaviorSubject.createDefault(ViewStatus.Fold)

    enum class ViewStatus {
        Fold, Open, Verified
    }

    val selectedIndex: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    val name: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val formattedSeed: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val seed: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val verification: BehaviorSubject<ParsePoker> = BehaviorSubject.create<ParsePoker>()

    /** The verification view's names: the chosen card's index, hash, encrypted seed and face. */
    val index get() = selectedIndex
    val hash get() = name
    val encryption get() = formattedSeed
    val showPoker get() = verification

    init {
        bindTable()
    }

    private fun bindTable() {
        bag.clear()

        // Throws if no current table is set, including during construction from init.
        val state = UIState_game.instance.currentTableUseCase.value!!

        state.time.beginAt.subscribeOn(Schedulers.io()).subscribeBy(
            onNext = {
                TableManager.instance.resultChanges.onNext(true)
            }
        ).addTo(bag)
        // combineLatest emits only after all three sources have emitted, then again whenever any
        // of them changes.
        Observables.combineLatest(
            state.stats.playerCards,
            state.stats.bankerCards,
            selectedIndex
        ).filter { status.value != ViewStatus.Verified }.subscribeOn(Schedulers.io()).subscribeBy { (player, banker, index) ->
            // The quick table flag picks which card list the selected index refers to
            val usePlayer = TableManager.instance.quickTableVisible.value!!

            // cardAt indexes the list directly, so index must be below the chosen list's size.
            val card = if (usePlayer) cardAt(player, index) else cardAt(banker, index)

            name.onNext(card.hash)

            // A seed of "" or the text "null" counts as absent: status falls back to Fold, and
            // verification gets a placeholder with Unknown suit.
            if (card.seed != "" && card.seed != "null") {
                seed.onNext(card.seed)
                status.onNext(ViewStatus.Open)
                verification.onNext(card.poker)
            } else {
                seed.onNext("")
                status.onNext(ViewStatus.Fold)
                verification.onNext(ParsePoker().apply { suit = Suit.Unknown.value })
            }
        }.addTo(bag)
    }

    private fun cardAt(list: List<BlockChainThreeFaceCard>, index: Int): BlockChainThreeFaceCard {
        return list[index]
    }

    override fun bind(case: TableState2) {
        bag.clear()
        bindTable()
        onIndexChanged(case.tableId)
    }

    override fun onIndexChanged(it: Int) {
    }

    /**
     * Must be called explicitly, since seed changes do not update formattedSeed. An empty seed
     * leaves the old value in place.
     */
    fun updateFormattedSeed() {
        if (!seed.value.equals("")) {
            formattedSeed.onNext(TextUtils2.toSha512(seed.value!!))
        }
    }
}
