/*
 * When the tier selection flag emits true, republishes `UIStateHall.pageIndex` on the main thread
 * so its subscribers re-run. If no page is set yet, the first available tier id is used; otherwise
 * the current value is emitted again.
 */
package app.hall.filter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import android.content.Context
import app.roadmap.core.Presenter
import app.roadmap.core.UIStateHall
import app.room.BagFactory
import app.tier.TableTierManager

class TierPresenter(ctx: Context) : Presenter {

    override val bag: CompositeDisposable = BagFactory.create()

    fun subscribeTiers() {
        TableTierManager.instance.selectionSubject.filter { it }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val availableTiers = TableTierManager.instance.getAvailableTierIds()
                if (UIStateHall.instance.pageIndex.value == null) {
                    // This needs at least one available tier id; an empty list throws here.
                    UIStateHall.instance.pageIndex.onNext(availableTiers[0])
                } else {
                    UIStateHall.instance.pageIndex.onNext(UIStateHall.instance.pageIndex.value!!)
                }
            })
            .addTo(bag)
    }
}
