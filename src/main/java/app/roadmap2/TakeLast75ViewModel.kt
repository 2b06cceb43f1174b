/*
 * Forwards the config's roulette numbers to a BehaviorSubject, cut down to at most the last 75
 * entries. bind clears earlier subscriptions and subscribes on io, with no observeOn.
 */
package app.roadmap2

import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class TakeLast75ViewModel : GameListener {
    override val bag = BagFactory.create()
    val subject: BehaviorSubject<List<Int>> = BehaviorSubject.create()

    override fun bind(case: TableState2) {
        bag.clear()

        case.config
            .rouletteNumbers()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    val last75 = takeLast75(it)
                    subject.onNext(last75)
                }
            )
            .addTo(bag)
    }

    private fun takeLast75(list: ArrayList<Int>): List<Int> {
        val mutableList = list
        if (mutableList.size > 75) {
            // subList is a view backed by the incoming list, not a copy; a list of 80 yields
            // indexes 5 until 80.
            return mutableList.subList(mutableList.size - 75, mutableList.size)
        }
        // Lists of 75 or fewer entries are passed on as the same instance.
        return mutableList
    }
}
