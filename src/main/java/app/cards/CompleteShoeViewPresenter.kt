/*
 * Turns a table's shoe stream into card lists with a placeholder inserted at the current position
 * and publishes them on shoeSubject, which replays the latest list to each new subscriber.
 */
package app.cards

import app.game.CardData
import app.room.BagFactory.RxBags
import app.roadmap.core.GameListener
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class CompleteShoeViewPresenter : GameListener {
    val shoeSubject: BehaviorSubject<ArrayList<CardData>> = BehaviorSubject.create()
    var total = 0
    var position = 0

    override val bag: CompositeDisposable = RxBags.create()

    override fun bind(tableState: TableState2) {
        onIndexChanged(tableState.tableId)

        // Clearing drops any subscription from an earlier bind, so only the latest table feeds
        // shoeSubject.
        this.bag.clear()
        tableState.pokers.blockChainShoe.hide()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy { time ->
                total = time.total
                position = time.position

                insertPlaceholder(ArrayList(time.cards))
            }
            .addTo(bag)
    }

    override fun onIndexChanged(newPlaceHolderIndex: Int) {
    }

    private fun insertPlaceholder(cards: ArrayList<CardData>) {
        // copy into a new list
        val copyCards = ArrayList<CardData>()
        cards.forEach { card -> copyCards.add(card) }

        // insert the place holder at the current position
        val placeHolderIndex = position
        // ArrayList.add throws IndexOutOfBoundsException if position is negative or larger than
        // the card count. The list is emitted on an io thread.
        copyCards.add(placeHolderIndex, CardData(placeHolderIndex, null, "", null))

        shoeSubject.onNext(copyCards)
    }

}
