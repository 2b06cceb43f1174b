/*
 * Publishes the last fifteen roulette numbers of the bound table and delays each update after the
 * first. bind stores the table state, replaces earlier subscriptions and subscribes to the
 * roadmap's number source. The first emission of each binding passes straight through. Later ones
 * wait for computeSpinDelay before reaching numbers.
 */
package app.roadmap.roulette

import app.game.GameType
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class RouletteViewModel : GameListener {

    private val disposables = BagFactory.create()
    val numbers = BehaviorSubject.create<List<Int>>()

    // latest state passed to bind, read when computing the spin delay
    private val gameState = BehaviorSubject.create<TableState2>()

    override val bag
        get() = disposables

    override fun bind(case: TableState2) {
        bag.clear()
        gameState.onNext(case)
        onIndexChanged(case.tableId)

        val loadRoadMap = case.roadMap.rouletteNumbers()
            .subscribeOn(Schedulers.io())

        // Created per bind, so every new binding shows its first list at once; the subscriber sets
        // it to false after that first delivery.
        val isInit = AtomicBoolean(true)
        loadRoadMap
            .flatMap {
                if (isInit.get()) {
                    // to load first time without any delay.
                    Observable.just(it)
                } else {
                    // to load from second call onwards with delay.
                    Observable.just(it)
                        .delay(computeSpinDelay(), TimeUnit.MILLISECONDS)
                }
            }
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = {
                numbers.onNext(it.trimToLastFifteen())
                isInit.set(false)
            })
            .addTo(bag)
    }

    /**
     * With 20 numbers this returns a view of indices 5 to 19 of the same list; 15 or fewer are
     * returned as they are.
     */
    private fun ArrayList<Int>.trimToLastFifteen(): List<Int> {
        val list = this
        val size = list.size
        return if (size > 15) {
            list.subList(size - 15, size)
        } else {
            list
        }
    }

    /**
     * Runs once per emission against the latest state; bind sets gameState before subscribing, so
     * the value is present. Gives 3500 ms for a loaded roulette table, otherwise no delay.
     */
    private fun computeSpinDelay(): Long {
        val waitTimeMillis = 3500L
        return if (gameState.value!!.isLoaded() && gameState.value!!.gameType() == GameType.Roulette) {
            waitTimeMillis
        } else {
            0L
        }
    }

    override fun onIndexChanged(index: Int) {
    }
}
