/*
 * Publishes hint, seed and fold/open status for the die at the selected index of the current
 * table, through BehaviorSubjects that a view observes. subscribe, called on construction,
 * combines the table's dice list with indexSubject. It publishes the die's hint, then either folds
 * with an empty seed and a placeholder Dice or opens with the seed and the die itself. A separate
 * subscription forwards true shuffle values to the shared result-change subject. applySeed fills
 * the display text from the seed.
 */
package app.game.table

import app.animation.TextUtils2
import app.game.Dice
import app.roadmap.core.GameListener
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.room.BagFactory.RxBags
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class HintPresenter : GameListener {

    private val disposables = RxBags.create()

    override val bag: CompositeDisposable
        get() = disposables

    /**
     * No initial value, so the combined stream stays silent until an index is emitted.
     */
    val indexSubject = BehaviorSubject.create<Int>()

    val hintTextSubject = BehaviorSubject.createDefault<String>("")

    val displayTextSubject = BehaviorSubject.createDefault<String>("")

    val seedTextSubject = BehaviorSubject.createDefault<String>("")

    val hintSubject = BehaviorSubject.create<Dice>()

    /**
     * While this is Verified, the filter in subscribe ignores new dice and index changes.
     */
    var statusSubject = BehaviorSubject.createDefault<ViewStatus>(ViewStatus.Fold)

    enum class ViewStatus {
        Fold,
        Open,
        Verified
    }

    private var firstUpdate = true

    init {
        subscribe()
    }

    fun subscribe() {
        bag.clear()

        // Throws if the current table is null or not a TableState2.
        val q = GameState.instance.currentTableUseCase.value!! as TableState2

        Observables.combineLatest(q.stats.dice, indexSubject)
            .filter { statusSubject.value != ViewStatus.Verified }
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = { (arr, index) ->
                val hint = hintAt(arr, index)

                hintTextSubject.onNext(hint.hint ?: "")
                if (hint.seed == null || hint.seed == "") {
                    seedTextSubject.onNext("")
                    statusSubject.onNext(ViewStatus.Fold)
                    // The placeholder carries only the index, keeping the selected position
                    // visible while the die is hidden.
                    hintSubject.onNext(Dice(null, index, null, null))
                } else {
                    // every update after the first waits before the seed is revealed
                    if (!firstUpdate) {
                        // Only emissions after the first pause for 3.5 seconds before the seed and
                        // the Open status are published.
                        Thread.sleep(3500L)
                    }

                    seedTextSubject.onNext(hint.seed)
                    statusSubject.onNext(ViewStatus.Open)
                    hintSubject.onNext(hint)
                }

                firstUpdate = false
            }).addTo(bag)

        // Only true values trigger a result change; false values are ignored.
        q.shuffle
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                if (it) TableStateHolder.instance.resultChanges.onNext(true)
            }).addTo(bag)
    }

    fun applySeed() {
        if (!seedTextSubject.value.equals("")) {
            // The non-null assertion holds because the subject was created with a default value.
            displayTextSubject.onNext(TextUtils2.toSha512(seedTextSubject.value!!))
        }
    }

    fun hintAt(it: ArrayList<Dice>, index: Int): Dice {
        // Out-of-range indexes map to Dice(null); with 2 dice, index 5 returns the placeholder.
        return if (index >= it.size) Dice(null)
        else it[index]
    }

    override fun onCaseChanged(case: TableState2) {
        // After this clear no stream updates these subjects until subscribe is called again.
        bag.clear()

        onIndexChanged(case.tableId)
    }

    override fun onIndexChanged(index: Int) {
    }
}
