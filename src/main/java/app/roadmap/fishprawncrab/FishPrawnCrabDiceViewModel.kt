/*
 * Turns a table's dice results into raw result strings and a tally of how often each face from one
 * to six appeared. bind clears earlier subscriptions, then subscribes twice to the same roadMap
 * stats source on the io scheduler. One subscription forwards each list unchanged to results. The
 * other keeps only the latest 100 entries and counts their faces into stats.
 */
package app.roadmap.fishprawncrab

import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class FishPrawnCrabDiceViewModel : GameListener {

    private val disposables = BagFactory.create()

    private val diceStats = BehaviorSubject.create<DiceCounts>()
    private val loadingSubject = BehaviorSubject.create<Boolean>()
    val results = BehaviorSubject.create<ArrayList<String>>()

    val stats: BehaviorSubject<DiceCounts>
        get() = diceStats

    val loading: BehaviorSubject<Boolean>
        get() = loadingSubject

    override val bag
        get() = disposables

    /**
     * Keeps only the last 100 entries as a view over the given list, so 130 entries give indices
     * 30 to 129; with 100 or fewer the list itself is returned.
     */
    private fun trimRecent(list: List<String>): List<String> {
        val size = list.size
        return if (size > 100) {
            list.subList(size - 100, size)
        } else {
            list
        }
    }

    /**
     * Reads the first three characters of each entry as three dice, so each entry needs at least
     * three characters or indexing throws; "145" adds one to ones, fours and fives.
     */
    private fun computeStats(list: List<String>): DiceCounts {
        val counts = DiceCounts()
        for (item in list) {
            countDigit(item[0], counts)
            countDigit(item[1], counts)
            countDigit(item[2], counts)
        }
        return counts
    }

    private fun countDigit(digit: Char, counts: DiceCounts) {
        // Any character other than '1' to '6' is skipped without being counted.
        when (digit) {
            '1' -> counts.ones += 1
            '2' -> counts.twos += 1
            '3' -> counts.threes += 1
            '4' -> counts.fours += 1
            '5' -> counts.fives += 1
            '6' -> counts.sixes += 1
        }
    }

    override fun bind(case: TableState2) {
        bag.clear()
        onIndexChanged(case.tableId)

        loadingSubject.onNext(true)

        val resultsSource = case.roadMap.stats()
            .subscribeOn(Schedulers.io())

        resultsSource
            .subscribeBy(onNext = { results.onNext(it) })
            .addTo(bag)

        val statsSource = case.roadMap.stats()
            .subscribeOn(Schedulers.io())

        statsSource
            .subscribeBy(onNext = { stats.onNext(computeStats(trimRecent(it))) })
            .addTo(bag)
    }

    override fun onIndexChanged(index: Int) {

    }
}
