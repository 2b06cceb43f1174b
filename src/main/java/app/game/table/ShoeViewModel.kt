/*
 * Exposes one card of the table's shoe to a verification view, chosen by indexSubject. It
 * publishes the card's hash, its seed and face or a face-down placeholder, and a fold/open status.
 * The subscription starts in the constructor from the current table and fires again whenever the
 * shoe or the index changes. updateDecodedSeed hashes the published seed with SHA-512 so the view
 * can compare it with the card's hash.
 */
package app.game.table

import app.animation.TextUtils2
import app.game.Card
import app.game.CardData
import app.game.CardState
import app.game.Suit
import app.roadmap.core.GameListener
import app.roadmap.core.GameState
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class ShoeViewModel : GameListener {
    private val disposables = BagFactory.RxBags.createBag()
    override val bag: CompositeDisposable
        get() = disposables

    enum class ViewStatus {
        Fold, Open, Verified
    }

    /**
     * Defaults to 0, so the first card of the shoe is shown as soon as the shoe emits.
     */
    val indexSubject = BehaviorSubject.createDefault<Int>(0)
    val cardSubject = BehaviorSubject.createDefault<String>("")
    val decodedSeedSubject = BehaviorSubject.createDefault("")
    val seedSubject = BehaviorSubject.createDefault("")
    val cardDetailSubject = BehaviorSubject.create<Card>()
    val statusSubject = BehaviorSubject.createDefault<ViewStatus>(ViewStatus.Fold)

    init {
        observeTable()
    }

    /**
     * Does nothing while no seed is published, which leaves decodedSeedSubject at its last value.
     */
    fun updateDecodedSeed() {
        if (!seedSubject.value.equals("")) {
            decodedSeedSubject.onNext(TextUtils2.toSha512(seedSubject.value!!))
        }
    }

    /**
     * Indexes cards directly; an index outside the shoe makes the list access throw inside the
     * subscriber.
     */
    fun getCardAt(x : CardState, index : Int): CardData {
        return x.cards[index]
    }

    fun onSelected(tableId: Int) {

    }

    /**
     * Clearing the bag disposes the shoe subscription from construction; onSelected does nothing
     * with the id.
     */
    override fun bindCase(x: TableState2) {
        bag.clear()
        onSelected(x.tableId)
    }

    private fun observeTable() {
        bag.clear()
        val y = GameState.instance.currentTableUseCase.value!!
        Observables.combineLatest(y.pokers.blockChainShoe, indexSubject)
                .filter { statusSubject.value != ViewStatus.Verified }
                .subscribeOn(Schedulers.io())
                .subscribeBy { x ->
                    val cardData = getCardAt(x.first, x.second)
                    cardSubject.onNext(cardData.hash)
                    val seed = cardData.seed
                    // Only a null seed or the text "null" folds the card; an empty string is
                    // published as an open seed.
                    if (seed != null && !seed.equals("null")) {
                        seedSubject.onNext(seed)
                        statusSubject.onNext(ViewStatus.Open)
                        // A card with a seed must also carry its face, or this non-null assertion
                        // throws.
                        cardDetailSubject.onNext(cardData.card!!)
                    } else {
                        seedSubject.onNext("")
                        statusSubject.onNext(ViewStatus.Fold)
                        val card = Card()
                        card.suit = Suit.Unknown.value
                        cardDetailSubject.onNext(card)
                    }
                }
                .addTo(bag)
    }
}
