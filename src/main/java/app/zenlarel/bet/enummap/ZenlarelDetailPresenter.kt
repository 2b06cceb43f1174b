/*
 * Publishes odd and even trend counts derived from the general statistic of the bound table. Each
 * bind clears earlier subscriptions and resubscribes on the io scheduler, delivering on the
 * Android main thread. trendSubject has no initial value, so it emits only after the first
 * statistic arrives.
 */
package app.zenlarel.bet.enummap

import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class ZenlarelDetailPresenter(
) : GameListener {
    private val disposables = BagFactory.newBag()
    override val bag: CompositeDisposable get() = disposables

    val trendSubject = BehaviorSubject.create<ArrayList<Int>>()

    override fun bind(case: TableState2) {
        bag.clear()
        onIndexChanged(case.tableId)
        case.roadMap.statistic
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // The totals sum every per-value count, but the published list leaves out even2.
                // For example, even0 3, even2 4, even4 1, odd1 5 and odd3 2 give [7, 5, 2, 8, 3,
                // 1].
                val totalEven = it.even0 + it.even2 + it.even4
                val totalOdd = it.odd1 + it.odd3

                trendSubject.onNext(
                    arrayListOf(
                        totalOdd,
                        it.odd1,
                        it.odd3,
                        totalEven,
                        it.even0,
                        it.even4
                    )
                )
            }.addTo(bag)

    }

    override fun onIndexChanged(index: Int) {}

}
