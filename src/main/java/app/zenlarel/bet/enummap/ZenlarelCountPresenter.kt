/*
 * Republishes the general statistic of the bound table as a list of four counts in countSubject.
 * Each bind clears earlier subscriptions before resubscribing. countSubject has no default, so
 * subscribers get nothing until the first statistic arrives.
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

class ZenlarelCountPresenter(
) : GameListener {
    private val disposables = BagFactory.newBag()
    override val bag: CompositeDisposable get() = disposables

    val countSubject = BehaviorSubject.create<ArrayList<Int>>()

    override fun bind(case: TableState2) {
        bag.clear()
        onIndexChanged(case.tableId)
        case.roadMap.statistic
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // The list has no labels, so position carries the meaning: player 10, banker 8,
                // tie 2, total 20 gives [10, 8, 2, 20].
                countSubject.onNext(arrayListOf<Int>(it.player,it.banker,it.tie,it.total))
            }.addTo(bag)

    }

    override fun onIndexChanged(index: Int) {}

}
