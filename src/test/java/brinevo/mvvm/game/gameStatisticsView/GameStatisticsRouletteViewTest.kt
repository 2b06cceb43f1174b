/*
 * Checks that the roulette statistics view ranks a table's drawn numbers by how often they appear
 * and shows the top five in hotNum0 to hotNum4. The view is bound to a TableState2 through
 * onCaseChanged, then that table's betSummaries subject gets sixty results. Trampoline schedulers
 * make the update land before the assertion, and GameManager is cleared after.
 */
package brinevo.mvvm.game.gameStatisticsView

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import app.game.BetSummary
import app.game.GameType
import app.protocol.GameManager
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameStatisticsRouletteViewTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        GameManager.clearInstance()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theHotNumbersOfTheTablesLastRoundsAreShownMostDrawnFirst() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LayoutInflater.from(activity).inflate(R.layout.roulette_statistics_view, null) as GameStatisticsRouletteView
        val table = TableState2(6, GameType.Roulette)
        view.viewModel.onCaseChanged(table)
        activity.setContentView(view)

        // 60 rounds: 7 drawn 20 times, 9 15 times, 12 10 times, 3 8 times, 30 5 times, 1 and 2 once.
        val draws = List(20) { 7 } + List(15) { 9 } + List(10) { 12 } + List(8) { 3 } + List(5) { 30 } + listOf(1, 2)
        // Each draw becomes one BetSummary; the list is grouped by number, most drawn first.
        table.stats.betSummaries.onNext(ArrayList(draws.map { BetSummary(it) }))

        // getIdentifier finds hotNum0 to hotNum4 by name; 1 and 2, each drawn once, rank below
        // 30's five and fall outside the five shown.
        val hot = (0 until 5).map { view.findViewById<TextView>(view.resources.getIdentifier("hotNum$it", "id", activity.packageName)).text.toString() }
        assertEquals(listOf("7", "9", "12", "3", "30"), hot)
    }
}
