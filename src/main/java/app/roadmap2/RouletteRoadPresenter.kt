/*
 * Relays a table's roulette number history into a replaying subject, trimmed to the latest 90. The
 * first emission after bind passes straight through, and later ones wait rouletteDelay, which is
 * 3500 ms only for a live roulette table and 0 otherwise.
 */
package app.roadmap2

import app.game.GameType
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class RouletteRoadPresenter : GameListener {

    override val bag: CompositeDisposable = BagFactory.secondaryBag()

    val resultSubject: BehaviorSubject<List<Int>> = BehaviorSubject.create()

    private lateinit var tableUseCase: TableState2

    /**
     * This reads tableUseCase, so it is only valid after bind has set it.
     */
    val rouletteDelay: Long
        get() = when {
            tableUseCase.isLive() && tableUseCase.gameType == GameType.Roulette -> 3500L
            else -> 0L
        }

    // Keeps only the latest 90 results.
    fun takeRecent(option: ArrayList<Int>): List<Int> {
        val size = option.size
        // start is negative for short lists but is only used when size exceeds 90; for example, 95
        // results keep indices 5 to 94.
        val start = size - 90
        return when {
            size > 90 -> option.subList(start, size)
            else -> option
        }
    }

    override fun bind(case: TableState2) {
        bag.clear()
        // This is local to each bind, so every rebind shows its first list at once, even on a live
        // table.
        var mustGetOld = true

        this.tableUseCase = case
        case.roadMap
            .rouletteNumbers
            .subscribeOn(Schedulers.io())
            .flatMap {
                when {
                    mustGetOld -> Observable.just(it)
                    else -> Observable.just(it).delay(rouletteDelay, TimeUnit.MILLISECONDS)
                }
            }.subscribeBy { data ->
                mustGetOld = false
                resultSubject.onNext(takeRecent(data))
            }.addTo(bag)
    }
}
