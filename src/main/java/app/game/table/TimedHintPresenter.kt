/*
 * Shows the hash, seed and face of one card from the current table's two card lists, choosing the
 * list by the table holder's insurance flag. subscribe, called on construction, first forwards
 * every beginAt emission to the shared result-change subject. It then combines both card lists
 * with indexSubject and publishes the chosen card's hash. A blank seed folds the view with an
 * unknown-suit face; otherwise it opens with the seed and the card's poker face. The getters after
 * the subjects return those same subjects under the verification view's names, and applySeed fills
 * the display text.
 */
package app.game.table

import app.game.BlockChainThreeCardCard
import game.bull.presenter.ParsePoker
import app.game.Suit
import app.roadmap.core.GameListener
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.room.BagFactory.RxBags
import app.animation.TextUtils2
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class TimedHintPresenter : GameListener {

    private val disposables = RxBags.create()

    override val bag: CompositeDisposable
        get() = disposables

    /**
     * Defaults to 0, so the first card shows as soon as both card lists have emitted.
     */
    val indexSubject = BehaviorSubject.createDefault<Int>(0)

    val hintTextSubject = BehaviorSubject.createDefault<String>("")

    val displayTextSubject = BehaviorSubject.createDefault<String>("")

    val seedTextSubject = BehaviorSubject.createDefault<String>("")

    val timedHintSubject = BehaviorSubject.create<ParsePoker>()

    var statusSubject = BehaviorSubject.createDefault<ViewStatus>(ViewStatus.Fold)

    /** The verification view's names: the chosen card's index, hash, encrypted seed, seed and face. */
    val index get() = indexSubject
    /**
     * Returns the same subject as index, so a selection made through either name changes the card
     * shown.
     */
    val selectedIndex get() = indexSubject
    val hash get() = hintTextSubject
    val encryption get() = displayTextSubject
    val seed get() = seedTextSubject
    /**
     * Same subject as timedHintSubject, which holds the face currently shown.
     */
    val showPoker get() = timedHintSubject

    enum class ViewStatus {
        Fold,
        Open,
        Verified
    }

    init {
        subscribe()
    }

    fun subscribe() {
        bag.clear()

        // Requires a non-null current table of type TableState2.
        val q = GameState.instance.currentTableUseCase.value!! as TableState2

        // Every beginAt emission pushes true, whatever value it carries.
        q.time.beginAt.subscribeOn(Schedulers.io()).subscribeBy(onNext = {
            TableStateHolder.instance.resultChanges.onNext(true)
        }).addTo(bag)

        Observables.combineLatest(q.stats.cardsPrimary, q.stats.cardsSecondary, indexSubject)
            .filter { statusSubject.value != ViewStatus.Verified }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { (primary: List<BlockChainThreeCardCard>, secondary: List<BlockChainThreeCardCard>, index) ->
                val card = if (TableStateHolder.instance.insuranceOpen.value!!) hintAt(primary, index) else hintAt(
                    secondary,
                    index
                )

                hintTextSubject.onNext(card.hash)
                if (card.seed == "" || card.seed == "null") {
                    seedTextSubject.onNext("")
                    statusSubject.onNext(ViewStatus.Fold)

                    val pk = ParsePoker()
                    // A fresh ParsePoker marked with the Unknown suit label stands in for the face
                    // while the seed is hidden.
                    pk.suit = Suit.Unknown.label
                    timedHintSubject.onNext(pk)
                } else {
                    // Unlike the other hint presenters, the seed is published at once, with no
                    // pause.
                    seedTextSubject.onNext(card.seed)
                    statusSubject.onNext(ViewStatus.Open)
                    timedHintSubject.onNext(card.poker)
                }
            }).addTo(bag)
    }

    fun applySeed() {
        // An empty seed leaves the display text unchanged.
        if (!seedTextSubject.value.equals("")) {
            displayTextSubject.onNext(TextUtils2.toSha512(seedTextSubject.value!!))
        }
    }

    /**
     * Performs no bounds check, so an index past the end of the chosen list throws.
     */
    private fun hintAt(arr1: List<BlockChainThreeCardCard>, index: Int): BlockChainThreeCardCard {
        return arr1[index]
    }

    override fun onCaseChanged(case: TableState2) {
        // Clears the beginAt and card subscriptions; subscribe must run again for updates to
        // resume.
        bag.clear()

        onIndexChanged(case.tableId)
    }

    override fun onIndexChanged(index: Int) {
    }
}
