/*
 * Holds the selected table state, its card shoe and its card trend in three BehaviorSubjects. They
 * are refilled from the table's history use case each time handleCase receives a new state.
 */
package app.cards

import app.game.BlockChainThreeCardCard
import app.roadmap.core.GameListener
import app.room.BagFactory.RxBags
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class CardShoeStore : GameListener {
    private val disposables = RxBags.newBag()

    override val bag: CompositeDisposable
        get() = disposables

    val caseSubject: BehaviorSubject<TableState2> = BehaviorSubject.create()
    val shoeSubject: BehaviorSubject<List<BlockChainThreeCardCard>> = BehaviorSubject.create()
    val trendSubject: BehaviorSubject<List<BlockChainThreeCardCard>> = BehaviorSubject.create()

    override fun onIndexSelected(index: Int) {

    }


    override fun handleCase(state: TableState2) {
        onIndexSelected(state.tableId)
        // Drops both earlier streams first, so a previous table cannot keep pushing cards into
        // shoeSubject or trendSubject.
        bag.clear()

        // Published before the streams are subscribed, so observers of caseSubject see the new
        // table even before its cards arrive.
        caseSubject.onNext(state)

        state.tableHistoryUseCase.observeCardShoe()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = { shoeSubject.onNext(it) })
            .addTo(bag)

        state.tableHistoryUseCase.observeCardTrend()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = { trendSubject.onNext(it) })
            .addTo(bag)
    }
}
