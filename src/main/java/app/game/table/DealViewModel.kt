/*
 * Drives a verification view from the table's history. It publishes the hash, seed and entry of
 * the round picked by indexSubject, and folds when that round has no seed. The constructor
 * subscribes at once and needs a current table in GameState. After the first revealed seed, each
 * later reveal is held back on the emitting thread for 3.5 seconds. A separate subscription
 * forwards shuffle events to resultChanges.
 */
package app.game.table

import app.animation.TextUtils2
import app.roadmap.model.HistoryEntry
import app.roadmap.core.GameListener
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class DealViewModel : GameListener {
    private val disposables = BagFactory.RxBags.createBag()
    override val bag: CompositeDisposable
        get() = disposables

    enum class ViewStatus {
        Fold, Open, Verified
    }

    /**
     * Has no default value, so combineLatest stays silent until the view sets an index.
     */
    val indexSubject = BehaviorSubject.create<Int>()
    val cardSubject = BehaviorSubject.createDefault<String>("")
    val decodedSeedSubject = BehaviorSubject.createDefault("")
    val seedSubject = BehaviorSubject.createDefault("")
    val cardDetailSubject = BehaviorSubject.create<HistoryEntry>()
    val statusSubject = BehaviorSubject.createDefault<ViewStatus>(ViewStatus.Fold)

    /**
     * True only until the first history update has been handled; this lets the first reveal skip
     * the delay.
     */
    private var shouldDelay = true

    init {
        observeTable()
    }

    fun updateDecodedSeed() {
        if (!seedSubject.value.equals("")) {
            decodedSeedSubject.onNext(TextUtils2.toSha512(seedSubject.value!!))
        }
    }

    /**
     * An index at or past the end gives an entry with all fields null, which the caller treats as
     * a folded card.
     */
    fun getCardAt(x: ArrayList<HistoryEntry>, index: Int): HistoryEntry {
        if (index < x.size) {
            return x[index]
        }
        return HistoryEntry(null, null, null, null, null)
    }

    fun onSelected(tableId: Int) {

    }

    /**
     * Clearing the bag disposes the history and shuffle subscriptions from construction;
     * onSelected does nothing with the id.
     */
    override fun bindCase(x: TableState2) {
        bag.clear()
        onSelected(x.tableId)
    }

    private fun observeTable() {
        bag.clear()
        val y = GameState.instance.currentTableUseCase.value!!
        val later = Observables.combineLatest(y.stats.historySubject, indexSubject)
                .filter { statusSubject.value != ViewStatus.Verified }
                .subscribeOn(Schedulers.io())
        later.subscribeBy { x ->

            val card = getCardAt(x.first, x.second)
            // A null hash shows as empty.
            cardSubject.onNext(card.hash ?: "")

            val seed = card.seed

            if (seed != null && seed != "") {
                if (!shouldDelay) {
                    // This blocks the thread that delivered the update for 3.5 seconds before
                    // seed, status and entry are published, while the hash above is already out.
                    Thread.sleep(3500)
                }
                seedSubject.onNext(seed)
                statusSubject.onNext(ViewStatus.Open)
                cardDetailSubject.onNext(card)
            } else {
                seedSubject.onNext("")
                statusSubject.onNext(ViewStatus.Fold)
                // The placeholder keeps the selected index as its third field, so the folded view
                // still knows which round it stands for.
                val card = HistoryEntry(null, null, x.second, null, null)
                cardDetailSubject.onNext(card)
            }
            // Cleared after every update, including folded ones, so only the very first emission
            // escapes the delay.
            shouldDelay = false
        }.addTo(bag)


        y.shuffle.subscribeOn(Schedulers.io()).subscribeBy(onNext = ShuffledFlagSetter).addTo(bag)

    }

    /**
     * Shuffle events that carry false are ignored; only true is passed on to resultChanges.
     */
    object ShuffledFlagSetter : Function1<Boolean, Unit> {
        override operator fun invoke(p1: Boolean) {
            if (p1) {
                TableStateHolder.instance.resultChanges.onNext(true)
            }
        }
    }

}
