/*
 * Turns a table's block chain shuffle events and round start times into the seatedPlayer and
 * timerElapsed streams. Rebinding disposes earlier subscriptions first.
 */
package app.game.binding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.game.CardState
import app.protocol.GameEvent
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2

class RoundBinding : GameListener {
    override val bag = BagFactory.newBag()
    var timerElapsed: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val seatedPlayer: BehaviorSubject<Pair<GameEvent, CardState?>> = BehaviorSubject.create()

    override fun bind(case: TableState2) {
        bag.clear()

        case.pokers.blockChain.blockChainShuffle.subscribeOn(Schedulers.io()).subscribeBy(
            onNext = {
                seatedPlayer.onNext(it to case.pokers.blockChain.cardState.value)
                case.pokers.blockChain.index.onNext(-1)

            }
        ).addTo(bag)

        // Delivered on the Android main thread, and nothing here sets timerElapsed back to false.
        case.time.beginAt.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            timerElapsed.onNext(true)
        }.addTo(bag)
    }

}
