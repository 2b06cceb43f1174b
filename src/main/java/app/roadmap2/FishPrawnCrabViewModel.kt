/*
 * Relays the config's fishPrawnCrab lists into a BehaviorSubject, so late subscribers get the
 * latest list at once. bind clears the bag first, dropping the previous table's subscription, then
 * refreshes config before subscribing.
 */
package app.roadmap2

import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class FishPrawnCrabViewModel : GameListener {
    override val bag = BagFactory.create()
    val subject: BehaviorSubject<List<String>> = BehaviorSubject.create()

    override fun bind(case: TableState2) {
        bag.clear()
        case.config.refresh()
        // There is no observeOn, so subject can emit on a background thread.
        case.config
            .fishPrawnCrab()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    subject.onNext(it)
                }
            )
            .addTo(bag)
    }
}
