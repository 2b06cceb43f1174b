/*
 * Holds the current case and republishes its dealer stream on stateSubject as a dealer paired with
 * a seat flag. setCase stores the case in both pendingCase and tableUseCase and then restarts
 * observation. observeDealer clears bag first, so only one dealer subscription is active at a
 * time. reloadCase reruns setCase with the stored case, resubscribing without the caller passing
 * it again.
 */
package app.table2

import app.game.DealerInfo
import app.room.BagFactory
import app.roadmap.core.Presenter
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class TableStateHolder : Presenter {
    private var pendingCase: TableState2? = null
    var tableUseCase: TableState2? = null
    override val bag: CompositeDisposable = BagFactory.presenterBag()

    override fun setCase(case: TableState2) {
        pendingCase = case
        tableUseCase = case
        observeDealer()
    }

    val stateSubject: BehaviorSubject<Pair<DealerInfo, Boolean>> = BehaviorSubject.create()
    /** The dealer and whether the microphone shows, as the hall dealer view reads it. */
    val dealer get() = stateSubject

    /**
     * Requires tableUseCase to be set, as setCase does, otherwise the !! throws a
     * NullPointerException.
     */
    override fun observeDealer() {
        bag.clear()
        tableUseCase!!.dealer
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { dealer ->
                            // Seats 2 and 10 are flagged together with the dealer update
                            val isFront = tableUseCase?.getSeatNumber() == 2 || tableUseCase?.getSeatNumber() == 10
                            stateSubject.onNext(Pair(dealer, isFront))
                        }
                )
                .addTo(bag)
    }

    fun reloadCase() {
        if (pendingCase != null) {
            setCase(pendingCase!!)
        }
    }

    override fun release() {
        super.release()
    }
}
