/*
 * Asks for a table's last round on bind and forwards every known result to lastRound, keeping
 * isBusy in step with shuffles and sound effects. bind clears old subscriptions, stores the table
 * id and sends the request, and only then pushes false to soundEffects. Empty results are answered
 * with a new request rather than forwarded. Shuffle events set isBusy to false, and each
 * soundEffects value is copied into it.
 */
package app.game.binding

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.game.PokerResult
import app.protocol.GameManager
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.roadmap.core.TableManager
import app.table.TableState2

class ResetCountBinding : GameListener {
    override val bag: CompositeDisposable = BagFactory.newBag()
    var lastRound: BehaviorSubject<PokerResult> = BehaviorSubject.create<PokerResult>()
    val isBusy = BehaviorSubject.createDefault(false)

    var count: Int = 0

    /**
     * Sends count as a string, so a table id of 7 goes out as "7".
     */
    fun reportCount() {
        GameManager.instance.sendGetLastRound(count.toString())
    }

    override fun bind(case: TableState2) {
        // Drops earlier subscriptions before rebinding.
        bag.clear()
        count = case.tableId

        reportCount()

        TableManager.instance.soundEffects.onNext(false)

        case.pokers.lastRound.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    it.toString()
                    // An empty result means the round is not known yet: request it again
                    if (it == PokerResult()) {
                        reportCount()
                    } else lastRound.onNext(it)
                },
            ).addTo(bag)


        case.shuffle.subscribeOn(Schedulers.io()).subscribeBy(
            onNext = {
                isBusy.onNext(false)
            }
        ).addTo(bag)

        TableManager.instance.soundEffects.subscribeOn(Schedulers.io()).subscribeBy(
            onNext = {
                isBusy.onNext(it)
            }
        ).addTo(bag)

    }


}
