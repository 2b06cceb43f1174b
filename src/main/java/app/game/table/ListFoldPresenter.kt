/*
 * Tracks one seat's bet summary and exposes its hash, seed, fold state and summary as subjects.
 * observeShuffle joins the table's summary list with seatIndex on io threads, picks the seat's
 * entry and publishes it. It also passes true shuffle signals to the shared result stream. Both
 * subscriptions sit in bag, which observeShuffle and bindCase clear, and updateDisplaySeed
 * publishes a seed hash when called.
 */
package app.game.table

import app.animation.TextUtils2
import app.game.BetSummary
import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.roadmap.core.GameState
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class ListFoldPresenter : GameListener {
    private val disposables = BagFactory.newBag()
    /**
     * Without a default, the summary list is ignored until a seat index arrives.
     */
    val seatIndex = BehaviorSubject.create<Int>()
    val statusText = BehaviorSubject.createDefault<String>("")
    val displaySeed = BehaviorSubject.createDefault<String>("")
    val seed = BehaviorSubject.createDefault<String>("")
    val selectedCard = BehaviorSubject.create<BetSummary>()
    var foldStatus = BehaviorSubject.createDefault<FoldStatus>(FoldStatus.Fold)
        private set

    override val bag: CompositeDisposable
        get() = disposables

    /**
     * Only the very first combined emission skips the sleep, even when that emission has no seed.
     */
    private var animating = true

    fun observeShuffle() {
        // Prevents duplicate subscribers when this runs more than once.
        bag.clear()
        val tableState = GameState.instance.currentTableUseCase.value!! as TableState2
        Observables.combineLatest(
            tableState.stats.betSummaries, seatIndex
        ).filter {
            // After Verified, new summaries or seats no longer change the subjects.
            foldStatus.value != FoldStatus.Verified
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribeBy {
            val card = it.first.cardAt(it.second)
            statusText.onNext(card.hash ?: "")
            if (card.seed == null || card.seed == "") {
                seed.onNext("")
                foldStatus.onNext(FoldStatus.Fold)
                selectedCard.onNext(BetSummary(null))
            } else {
                // Only the first reveal is shown immediately; later ones wait for the animation
                if (!animating) {
                    // Runs on an io worker, delaying the seed, status and summary emissions by
                    // 3500 ms.
                    Thread.sleep(3500)
                }
                seed.onNext(card.seed)
                foldStatus.onNext(FoldStatus.Open)
                selectedCard.onNext(card)
            }
            animating = false
        }.addTo(bag)
        tableState.shuffle.subscribeOn(Schedulers.io()).apply {
            subscribeBy(onNext = ListShuffleTrigger)
                .addTo(bag)
        }
    }

    init {
        observeShuffle()
    }

    /**
     * An index at or past the list size returns BetSummary(null): with 2 entries, seat 2 gets the
     * placeholder.
     */
    private fun ArrayList<BetSummary>.cardAt(index: Int): BetSummary {
        return if (index >= this.size) BetSummary(null) else this[index]
    }

    override fun bindCase(it: TableState2) {
        // Clears both subscriptions until observeShuffle is called again.
        bag.clear()
        onSeatChanged(it.tableId)
    }

    fun updateDisplaySeed() {
        // Reads seed at call time; it is non-null because seed starts as an empty string.
        if (seed.value!!.isEmpty()) {
        } else {
            displaySeed.onNext(TextUtils2.toSha512(seed.value!!))
        }
    }

    fun onSeatChanged(index: Int) {
    }

    enum class FoldStatus {
        Fold, Open, Verified
    }

    private object ListShuffleTrigger : Function1<Boolean, Unit> {
        override fun invoke(it: Boolean) {
            if (it) {
                TableStateHolder.instance.resultChanges.onNext(true)
            }
        }
    }
}
