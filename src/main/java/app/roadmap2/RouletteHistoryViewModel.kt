/*
 * Keeps only the latest 25 roulette numbers of the bound table in numberHistory, clearing the bag
 * on each bind so only one table feeds it.
 */
package app.roadmap2

import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable

class RouletteHistoryViewModel : GameListener {
    override val bag: CompositeDisposable = BagFactory.gameBag()
    val numberHistory = BehaviorSubject.create<List<Int>>()

    override fun bind(case: TableState2) {
        bag.clear()
        case.roadMap.rouletteNumbers
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { list ->
                numberHistory.onNext(takeLast25(list))
            })
            .addTo(bag)
    }

    /**
     * Lists of 25 or fewer are returned as they are; a list of 40 yields subList(15, 40), the last
     * 25 items, as a view over the incoming list rather than a copy.
     */
    private fun takeLast25(list: ArrayList<Int>): List<Int> {
        val size = list.size

        return if (size <= 25)
            list
        else
            list.subList(size - 25, size)
    }
}
