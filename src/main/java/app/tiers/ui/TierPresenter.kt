/*
 * Derives two tier outputs from hall state once TableTierManager.selectionSubject emits true.
 * tierListSubject holds the tiers available for the current page index, and tierIdSubject emits
 * where the current group filter id sits in that list. No position is emitted until the list
 * pipeline has published at least once. Both pipelines deliver on the main thread and live in bag.
 */
package app.tiers.ui

import android.content.Context
import app.roadmap.core.Presenter
import app.roadmap.core.UIStateHall
import app.room.BagFactory
import app.tier.TableTierManager
import app.di.live.model.TierInfo
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class TierPresenter(context: Context) : Presenter {

    // Tracks Disposables
    override val bag = BagFactory.hallBag()

    lateinit var tierIdSubject: PublishSubject<Int>

    val tierListSubject: BehaviorSubject<List<TierInfo>>


    init {
        this.tierIdSubject = PublishSubject.create()
        this.tierListSubject = BehaviorSubject.create()
    }

    /**
     * Each call adds two subscriptions to bag without clearing it, so it needs to run only once
     * per binding.
     */
    fun bindTierStreams() {

        val tierinfoList = TableTierManager.instance
                .selectionSubject
                .filter(TierReadyFilter)
                .switchMap(TierIdSource)
                // Only pass ids once a tier list has been published
                .filter { tierListSubject.value != null }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // The position is computed against whatever list tierListSubject holds when the filter id
        // arrives, and is -1 when that list lacks the id.
        tierinfoList.subscribeBy(onNext = {
            tierIdSubject.onNext(indexOfTier( it, tierListSubject.value!!))
        }).addTo(bag)

        // distinctUntilChanged compares the mapped lists element by element, so a page change that
        // yields an equal tier list publishes nothing new.
        val tableAnaObservable = TableTierManager.instance
                .selectionSubject
                .filter(TableReadyFilter)
                .switchMap(TableIdSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(TableListMapper)
                .distinctUntilChanged()
        tableAnaObservable.subscribeBy(onNext = {
            tierListSubject.onNext(it)
        }).addTo(bag)


    }

    private object TierReadyFilter : Predicate<Boolean> {
        override fun test(isReady: Boolean): Boolean {
            return isReady
        }
    }

    private object TierIdSource : Function<Boolean, ObservableSource<Int>> {
        override fun apply(ready: Boolean): ObservableSource<Int> {
            @Suppress("UNCHECKED_CAST") return UIStateHall.instance.groupFilter as ObservableSource<Int>
        }
    }

    private object TableReadyFilter : Predicate<Boolean> {
        override fun test(isReady: Boolean): Boolean {
            return isReady
        }
    }

    private object TableIdSource : Function<Boolean, ObservableSource<Int>> {
        override fun apply(ready: Boolean): ObservableSource<Int> {
            return UIStateHall.instance.pageIndex
        }
    }

    /**
     * Runs on the main thread, because the map step that applies it comes after observeOn in the
     * chain.
     */
    private object TableListMapper : Function<Int, java.util.ArrayList<TierInfo>> {
        override fun apply(tierId: Int): java.util.ArrayList<TierInfo> {
            return TableTierManager.instance.getAvailableTiers(tierId)
        }
    }


    // Index of the last tier with the given id, or -1
    private fun indexOfTier(id: Int, list: List<TierInfo>): Int {
        // The loop does not stop at a match, so ids [4, 7, 4] searched for 4 give 2, and searching
        // for 9 gives -1.
        var result = -1

        for (i in 0 until list.size) {
            val info = list[i]
            if (info.id == id) {
                result = i
            }
        }

        return result
    }

}
