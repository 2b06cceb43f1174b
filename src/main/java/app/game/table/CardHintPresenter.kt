/*
 * Turns the current table's rounds into hint, seed and status values for the round chosen by
 * index, all held in BehaviorSubjects that a view observes. Construction calls subscribe, which
 * combines the rounds stream with indexSubject. Each emission publishes the round's hint and then
 * either folds the view with an empty seed or opens it with the seed and the round. A second
 * subscription passes true values from the table's shuffle stream on to the shared result-change
 * subject. applySeed derives the display text from the stored seed, and the bag owns both
 * subscriptions.
 */
package app.game.table

import app.roadmap.core.GameListener
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.room.BagFactory.RxBags
import app.roadmap.model.DiceRound
import app.animation.TextUtils2
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class CardHintPresenter : GameListener {

    private val disposables = RxBags.create()

    override val bag: CompositeDisposable
        get() = disposables

    /**
     * Created with no value, so combineLatest in subscribe emits nothing until an index is pushed
     * here.
     */
    val indexSubject = BehaviorSubject.create<Int>()

    val hintTextSubject = BehaviorSubject.createDefault<String>("")

    val displayTextSubject = BehaviorSubject.createDefault<String>("")

    val seedTextSubject = BehaviorSubject.createDefault<String>("")

    val cardSubject = BehaviorSubject.create<DiceRound>()

    /**
     * Starts at Fold; while it holds Verified the filter in subscribe drops every round or index
     * update.
     */
    var statusSubject = BehaviorSubject.createDefault<ViewStatus>(ViewStatus.Fold)

    enum class ViewStatus {
        Fold,
        Open,
        Verified
    }

    /**
     * Set to false after every processed emission, folded or opened, so only the very first one
     * skips the pause.
     */
    private var firstUpdate = true

    init {
        subscribe()
    }

    fun subscribe() {
        // Clearing first keeps a repeated call from leaving two copies of each subscription
        // running.
        bag.clear()

        // Needs a non-null current table that is a TableState2; otherwise this line throws before
        // anything is subscribed.
        val q = GameState.instance.currentTableUseCase.value!! as TableState2

        Observables.combineLatest(q.stats.rounds, indexSubject)
            .filter { statusSubject.value != ViewStatus.Verified }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { (arr, index) ->
                val card = cardAt(arr, index)

                hintTextSubject.onNext(card.hint ?: "")
                if (card.seed == null || card.seed == "") {
                    seedTextSubject.onNext("")
                    statusSubject.onNext(ViewStatus.Fold)
                    cardSubject.onNext(DiceRound(null, index, null, null))
                } else {
                    // every update after the first waits before the seed is revealed
                    if (!firstUpdate) {
                        // The pause runs on the thread delivering this callback, so the seed, the
                        // Open status and the round arrive 3.5 seconds after the hint.
                        Thread.sleep(3500L)
                    }

                    seedTextSubject.onNext(card.seed)
                    statusSubject.onNext(ViewStatus.Open)
                    cardSubject.onNext(card)
                }

                firstUpdate = false
            }).addTo(bag)

        q.shuffle
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                if (it) TableStateHolder.instance.resultChanges.onNext(true)
            }).addTo(bag)
    }

    /**
     * With an empty seed the display text keeps whatever it held before.
     */
    fun applySeed() {
        if (!seedTextSubject.value.equals("")) {
            displayTextSubject.onNext(TextUtils2.toSha512(seedTextSubject.value!!))
        }
    }

    /**
     * An index at or past the end gives DiceRound(null) instead of throwing: with 3 rounds, index
     * 3 yields the placeholder. A negative index still throws.
     */
    fun cardAt(it: ArrayList<DiceRound>, index: Int): DiceRound {
        return if (index >= it.size) DiceRound(null)
        else it[index]
    }

    /**
     * Both subscriptions are dropped here, so subscribe must run again before updates resume.
     */
    override fun onCaseChanged(case: TableState2) {
        bag.clear()

        onIndexChanged(case.tableId)
    }

    override fun onIndexChanged(index: Int) {
    }
}
