/*
 * Turns a table's bead road and big road streams into card lists with blank cards spliced in, and
 * republishes them through two BehaviorSubjects that keep the latest list for late subscribers.
 * onCase first clears the bag, which drops subscriptions left from an earlier table, then
 * subscribes both streams on the io scheduler and adds them back to the bag.
 */
package app.cards

import app.game.BlockChainFenrevexCard
import app.room.BagFactory.RxBags
import app.roadmap.core.GameListener
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class BeadRoadPresenter : GameListener {
    private val disposables: CompositeDisposable = RxBags.create()
    val historySubject: BehaviorSubject<List<BlockChainFenrevexCard>> = BehaviorSubject.create()
    val alternateSubject: BehaviorSubject<List<BlockChainFenrevexCard>> = BehaviorSubject.create()

    override val bag: CompositeDisposable
        get() = disposables

    override fun onCase(case: TableState2) {
        onPosition(case.tableId)
        bag.clear()

        // Empty cards are inserted at positions 18 and 27.
        case.tableHistoryUseCase.beadRoad().subscribeOn(Schedulers.io())
            .map {
                // A new ArrayList is built so the placeholders are added to a mutable copy and not
                // to the emitted list.
                val ret = ArrayList<BlockChainFenrevexCard>()
                it.forEach { card -> ret.add(card) }
                // Each placeholder is inserted only when the list already reaches its index.
                if (ret.size >= 18) ret.add(18, BlockChainFenrevexCard())
                // This check runs after the first insert has grown the list: 17 cards get no
                // blanks, 18 get one appended at 18, and 26 become 27 and then get a second blank
                // appended at 27.
                if (ret.size >= 27) ret.add(27, BlockChainFenrevexCard())
                ret
            }
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = { historySubject.onNext(it) })
            .addTo(bag)

        case.tableHistoryUseCase.bigRoad().subscribeOn(Schedulers.io())
            .map {
                val ret = ArrayList<BlockChainFenrevexCard>()
                it.forEach { card -> ret.add(card) }
                if (ret.size >= 18) ret.add(18, BlockChainFenrevexCard())
                if (ret.size >= 27) ret.add(27, BlockChainFenrevexCard())
                ret
            }
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = { alternateSubject.onNext(it) })
            .addTo(bag)
    }

    /**
     * Nothing here uses the position.
     */
    override fun onPosition(position: Int) {
    }
}
