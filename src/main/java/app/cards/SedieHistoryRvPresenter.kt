/*
 * Subscribes to a table's history stream and passes every list unchanged to historySubject, which
 * replays the latest list to new subscribers. Each loadHistory clears the bag first, dropping the
 * earlier table's subscription. Because observation stays on the io scheduler, historySubject
 * emits off the main thread.
 */
package app.cards

import app.game.Disc
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class SedieHistoryRvPresenter : GameListener {
    private val disposables = BagFactory.RxBags.create()


    override val bag: CompositeDisposable get() = disposables
    val historySubject = BehaviorSubject.create<ArrayList<Disc>>()

    override fun loadHistory(case: TableState2) {
        onIndexChanged(case.tableId)
        bag.clear()
        case.tableHistoryUseCase
            .history()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy { historySubject.onNext(it) }
            .addTo(bag)
    }

    override fun onIndexChanged(tableId: Int) {}
}
