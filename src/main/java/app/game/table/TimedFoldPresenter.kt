/*
 * Publishes the card at cardIndex from a table's card lists as seed, hash text, fold state and one
 * of two card subjects. observeCards subscribes to the table start time, and each tick pushes true
 * to the shared result stream. It also combines the current and full card lists with cardIndex.
 * CardMapper converts each triple, quickTableVisible picks which list is read, and slots 0 and 9
 * go to foldCard while the others go to openCard. Subscriptions live in bag, which observeCards
 * and bindCase clear, and updateDisplaySeed hashes the seed on demand.
 */
package app.game.table

import app.animation.TextUtils2
import app.game.BlockChainFenrevexCard
import app.game.Suit
import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.roadmap.core.GameState
import app.room.BagFactory
import app.table.TableState2
import game.bull.presenter.ParsePoker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class TimedFoldPresenter : GameListener {

    private val disposables = BagFactory.newBag()

    val cardIndex = BehaviorSubject.createDefault<Int>(-1)
    val statusText = BehaviorSubject.createDefault<String>("")
    val displaySeed = BehaviorSubject.createDefault<String>("")
    val seed = BehaviorSubject.createDefault<String>("")
    val openCard = BehaviorSubject.create<ParsePoker>()
    val foldCard = BehaviorSubject.create<ParsePoker>()

    override val bag: CompositeDisposable
        get() = disposables

    var foldStatus = BehaviorSubject.createDefault<FoldStatus>(FoldStatus.Fold)
        private set

    fun observeCards() {
        bag.clear()
        val tableState = GameState.instance.currentTableUseCase.value!! as TableState2
        // Every start-time emission triggers resultChanges, whatever its value.
        tableState.time.beginAt
            .subscribeOn(Schedulers.io()).apply {
                subscribeBy(onNext = TimeoutTrigger)
                    .addTo(bag)
            }
        Observables.combineLatest(
            tableState.stats.handler.fenrevexCardsCurrent,
            tableState.stats.handler.fenrevexCards,
            cardIndex,).filter {
            // Once Verified, further card or index changes are ignored.
            foldStatus.value != FoldStatus.Verified
        }.map { CardMapper.apply(it) }.subscribeOn(Schedulers.io()).subscribeBy {
            // Read at each emission: true selects the current list, false the full list.
            val card = if (TableStateHolder.instance.quickTableVisible.value!!) {
                it.first.cardAt(it.third)
            } else {
                it.second.cardAt(it.third)
            }
            statusText.onNext(card.hash)
            // Both an empty seed and the literal text null count as unrevealed.
            if (card.seed == "" || card.seed == "null") {
                seed.onNext("")
                foldStatus.onNext(FoldStatus.Fold)
                // Unrevealed slots get a card with an unknown suit, routed by index like a
                // revealed one.
                val poker = ParsePoker().apply{suit = Suit.Unknown.value}
                // For example, index 9 goes to foldCard and index 4 to openCard.
                if (it.third == 0 || it.third == 9) {
                    foldCard.onNext(poker)
                } else {
                    openCard.onNext(poker)
                }
            } else {
                seed.onNext(card.seed)
                foldStatus.onNext(FoldStatus.Open)
                val parsePoker = card.poker
                if (it.third == 0 || it.third == 9) {
                    foldCard.onNext(parsePoker)
                } else {
                    openCard.onNext(parsePoker)
                }
            }
        }.addTo(bag)
    }

    init {
        observeCards()
    }

    override fun bindCase(state: TableState2) {
        // Disposes both subscriptions; observeCards must run again to restore them.
        bag.clear()
        onSeatChanged(state.tableId)
    }

    fun updateDisplaySeed() {
        // An empty seed leaves displaySeed unchanged; otherwise it gets the TextUtils2.toSha512
        // result.
        if (seed.value!!.isEmpty()) {
        } else {
            displaySeed.onNext(TextUtils2.toSha512(seed.value!!))
        }
    }

    enum class FoldStatus {
        Fold, Open, Verified
    }

    fun onSeatChanged(index: Int) {
    }

    /**
     * Works on a copy, so the source list is unchanged. An empty card is inserted only where the
     * list reaches its slot. Indices 0 to 17 stay put, 18 to 25 move up one, and 26 onward move up two.
     * For example, 30 cards become 32, and index 20 reads source item 19.
     */
    private fun List<BlockChainFenrevexCard>.cardAt(index: Int): BlockChainFenrevexCard {
        val list = ArrayList<BlockChainFenrevexCard>()
        this.forEach {
            list.add(it)
        }
        // Empty cards fill slots 18 and 27 before indexing
        if (list.size >= 18) list.add(18, BlockChainFenrevexCard())
        if (list.size >= 27) list.add(27, BlockChainFenrevexCard())
        // There is no bounds fallback here: an index at or past the padded size throws
        // IndexOutOfBoundsException.
        return list[index]
    }

    private object TimeoutTrigger : Function1<Long, Unit> {
        override fun invoke(p1: Long) {
            TableStateHolder.instance.resultChanges.onNext(true)
        }
    }
}
