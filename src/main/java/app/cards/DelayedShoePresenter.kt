/*
 * On each bind it publishes the table state to gameSubject and forwards the table's shoe lists to
 * shoeSubject. A list whose last dice has a result is held back for delayMillis before it is
 * forwarded. Clearing the bag first disposes of the subscriptions from the previous bind.
 */
package app.cards

import app.game.Dice
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class DelayedShoePresenter : GameListener {

    override val bag = BagFactory.create()
    val shoeSubject = BehaviorSubject.create<ArrayList<Dice>>()
    val gameSubject = BehaviorSubject.create<TableState2>()

    override fun bind(data: TableState2) {
        onCount(data.tableId)
        bag.clear()

        gameSubject.onNext(data)

        var delay = 0L

        // delay is set in doOnNext just before concatMap reads it for the same list, and every
        // list must be non-empty. For example, a null last result gives 0 ms and any result gives
        // 3500 ms. concatMap keeps the order, so later lists wait behind a delayed one.
        data.stats.getShoes()
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    // Pause only once the last dice has a result
                    delay = if (it[it.size - 1].result == null) 0L else delayMillis
                }
                .concatMap { dices -> Observable.just(dices).delay(delay, TimeUnit.MILLISECONDS) }
                .observeOn(Schedulers.io())
                .subscribeBy(onNext = { dices ->
                    shoeSubject.onNext(dices)
                }).addTo(bag)
    }

    override fun onCount(count: Int) {
    }

    val delayMillis: Long
        get() = 3500

}
