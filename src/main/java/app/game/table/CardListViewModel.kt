/*
 * Turns the current table's player and banker cards into what a card-verification view shows for
 * one chosen card: its hash, its seed, its face and a fold/open status. The constructor subscribes
 * to the table at once, so GameState.instance.currentTableUseCase must already hold a value.
 * Changing indexSubject re-runs the pick, and updateDecodedSeed then derives the SHA-512 of the
 * published seed for comparison with the hash. All subscriptions live in one bag, which bindCase
 * clears.
 */
package app.game.table

import app.animation.TextUtils2
import app.game.BlockChainBullCard
import app.game.Suit
import app.roadmap.core.GameListener
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.room.BagFactory
import app.table.TableState2
import game.bull.presenter.ParsePoker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Builds its subscriptions in init and keeps them in bag until bindCase or observeTable clears it.
 */
class CardListViewModel : GameListener {
    private val disposables = BagFactory.RxBags.createBag()
    override val bag: CompositeDisposable
        get() = disposables

    enum class ViewStatus {
        Fold, Open, Verified
    }

    val indexSubject = BehaviorSubject.createDefault<Int>(0)
    val cardSubject = BehaviorSubject.createDefault<String>("")
    val decodedSeedSubject = BehaviorSubject.createDefault("")
    val seedSubject = BehaviorSubject.createDefault("")
    val cardDetailSubject = BehaviorSubject.create<ParsePoker>()
    /**
     * Nothing shown here sets Verified, but while anything holds it there, the card pipeline drops
     * every update, which freezes the displayed card.
     */
    val statusSubject = BehaviorSubject.createDefault<ViewStatus>(ViewStatus.Fold)

    /** The verification view's names: the chosen card's index, hash, encrypted seed, seed and face. */
    val index get() = indexSubject
    val selectedIndex get() = indexSubject
    val hash get() = cardSubject
    val encryption get() = decodedSeedSubject
    val seed get() = seedSubject
    val showPoker get() = cardDetailSubject

    /** Verifying shows the seed encrypted, to be compared with the card's hash. */
    fun verify() = updateDecodedSeed()

    init {
        observeTable()
    }

    /**
     * Skips the hash while the seed is empty, so a folded card keeps the last encrypted value
     * rather than getting a hash of an empty string.
     */
    fun updateDecodedSeed() {
        if (!seedSubject.value.equals("")) {
            decodedSeedSubject.onNext(TextUtils2.toSha512(seedSubject.value!!))
        }
    }

    /**
     * Has no bounds check of its own; observeTable only calls it after filtering out indices
     * outside the chosen list.
     */
    fun getCardAt(x : List<BlockChainBullCard>, index : Int): BlockChainBullCard {
        return x[index]
    }

    fun onSelected(tableId: Int) {

    }

    /**
     * Clearing the bag disposes the subscriptions observeTable made at construction; onSelected
     * then gets the new table's id and does nothing.
     */
    override fun bindCase(x: TableState2) {
        bag.clear()
        onSelected(x.tableId)
    }

    /**
     * Runs on every beginAt emission and ignores the value, so each round start signals
     * resultChanges with true.
     */
    object FlagOnTick : Function1<Long, Unit> {
        override operator fun invoke(p1: Long) {
            TableStateHolder.instance.resultChanges.onNext(true)
        }
    }

    /**
     * Clearing first means a repeated call never leaves the old subscriptions running beside the
     * new ones.
     */
    private fun observeTable() {
        bag.clear()
        val y = GameState.instance.currentTableUseCase.value!!
        val beginAt = y.time.beginAt.subscribeOn(Schedulers.io())
        beginAt.subscribeBy(onNext = FlagOnTick).addTo(bag)
        // The quickTableVisible flag picks the list. With it true, the player list is used: index
        // 2 with two player cards fails the range filter and nothing is published.
        Observables.combineLatest(y.getStats().playerCards, y.getStats().bankerCards, indexSubject)
                .filter { statusSubject.value != ViewStatus.Verified }
                .filter { it.third in (if (TableStateHolder.instance.quickTableVisible.value!!) it.first else it.second).indices }
                .subscribeOn(Schedulers.io())
                .subscribeBy { x ->
                    val card = if (TableStateHolder.instance.quickTableVisible.value!!){
                        getCardAt(x.first, x.third)
                    }else {
                        getCardAt(x.second, x.third)
                    }
                    // The hash goes out before the seed check, so a folded card still shows its
                    // hash.
                    cardSubject.onNext(card.hash)

                    val seed = card.seed
                    // A seed that is the text "null" counts as missing, the same as an empty seed.
                    if (seed != "" && seed != "null") {
                        seedSubject.onNext(seed)
                        statusSubject.onNext(ViewStatus.Open)
                        cardDetailSubject.onNext(card.poker)
                    } else {
                        seedSubject.onNext("")
                        statusSubject.onNext(ViewStatus.Fold)
                        // Sends a placeholder with an unknown suit so the view draws a face-down
                        // card instead of keeping the previous face.
                        val card = ParsePoker()
                        card.suit = Suit.Unknown.value
                        cardDetailSubject.onNext(card)
                    }
                }
                .addTo(bag)
    }
}
