/*
 * Checks that StatisticsViewModel, following a roulette table's history, publishes statistics only
 * once there are enough rounds. At that point it gives hot and cold numbers and one pie slice for
 * each of the 37 wheel numbers.
 */
package app.statistics.viewmodel

import app.game.BetSummary
import app.game.GameType
import app.table.TableState2
import brinevo.mvvm.game.gameStatisticsView.XbbPieChartView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class StatisticsViewModelTest {

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun theLastRoundsGiveHotAndColdNumbersAndTheWheelSlices() {
        // IO scheduler work runs inline, so subjects are updated before each assert.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val table = TableState2(3, GameType.Roulette)
        val viewModel = StatisticsViewModel()
        viewModel.onCaseChanged(table)
        viewModel.loadStatistics()
        viewModel.tableSizeSubject.onNext(100)

        // fifty rounds are too few for statistics
        table.stats.history.onNext(ArrayList((0..36).map { BetSummary(it) } + List(13) { BetSummary(17) }))
        // 37 + 13 = 50 entries, and no statistics are published.
        assertNull(viewModel.statisticsSubject.value)

        // every number once, 17 eleven times and 5 five times
        table.stats.history.onNext(ArrayList((0..36).map { BetSummary(it) } + List(10) { BetSummary(17) } + List(4) { BetSummary(5) }))
        // 37 + 10 + 4 = 51 entries. 17 appears 11 times and 5 appears 5 times, the two highest
        // counts, so they lead the hot list.
        assertEquals(51, viewModel.countSubject.value)
        val stats = viewModel.statisticsSubject.value!!
        assertEquals(listOf(17, 5), stats.hotNumbers.take(2))
        assertFalse(stats.coldNumbers.contains(17) || stats.coldNumbers.contains(5))
        assertEquals(37, stats.percentages.size)
        val slice17 = stats.percentages.first { it.label == "17" }
        assertEquals(XbbPieChartView.SliceType.Hot, slice17.sliceType)
        // 17's slice is marked Hot and carries 11, equal to its number of appearances.
        assertEquals(11f, slice17.percentage)
    }
}
