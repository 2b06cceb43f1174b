/*
 * Tracks one table's disc and whether it has a result, for a view to observe. bind swaps in a
 * fresh disc for the table, stops earlier subscriptions, then follows the table's disc stream on
 * the main thread, replacing disc and updating hasBet.
 */
package app.game.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.game.Disc
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2

class DiscViewModel : GameListener {
    override val bag: CompositeDisposable = BagFactory.create()
    var hasBet: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    var disc = Disc(0)

    /**
     * Left empty, so slot changes have no effect here.
     */
    override fun onSlot(slot: Int) {
    }

    override fun bind(case: TableState2) {
        disc = Disc(case.tableId)
        bag.clear()
        super.bind(case)
        case.disc
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    disc = it
                    // A bet counts as placed whenever the latest disc has a result.
                    hasBet.onNext(it.count != null)
                }.addTo(bag)
    }
}
