/*
 * On each bind it forwards the table's shoe lists into shoeSubject with no delay. It first clears
 * the bag, so only the most recently bound table keeps publishing.
 */
package app.cards

import app.game.Dice
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class ShoeHistoryPresenter : GameListener {

    override val bag = BagFactory.create()
    val shoeSubject = BehaviorSubject.create<ArrayList<Dice>>()

    override fun bind(data: TableState2) {
        onCount(data.tableId)
        // Disposes of the earlier table's shoe subscription.
        bag.clear()

        data.stats.getShoes()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(onNext = { dices ->
                    shoeSubject.onNext(dices)
                }).addTo(bag)
    }

    override fun onCount(count: Int) {
    }
}
