/*
 * Feeds a TableState2 a JSON history and checks two things: that a bound RoadmapViewModel turns it
 * into player/tie/banker counts and the remaining time, and that the table's road map builds its
 * big road and statistics. Rx schedulers are swapped for trampoline before each test so updates
 * land before the asserts read them.
 */
package app.roadmap

import app.game.GameType
import app.table.TableState2
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class RoadmapViewModelTest {

    @Before
    fun sameThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        // Restores the default schedulers so later tests in the same JVM do not inherit the
        // trampoline handlers.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun tableHistoryBecomesRoadCounts() {
        val table = TableState2(1, GameType.Zenlarel)
        val viewModel = RoadmapViewModel()
        viewModel.bind(table)
        // Bound to a table with no history yet, every count reads "0".
        assertEquals(Triple("0", "0", "0"), viewModel.getCaseInfo().value)

        // Winner, pairs, point: banker with a player pair and 7, then player, tie, banker.
        table.applyJson(JSONObject().put("time", 12).put("history", JSONArray(listOf("bp7", "pn5", "tn6", "bb9"))))
        // Player, tie, banker.
        assertEquals(Triple("1", "1", "2"), viewModel.getCaseInfo().value)
        assertEquals(12, viewModel.getRemainingTime().value)

        // The big road puts a tie in the cell of the winner before it.
        val bigRoad = table.roadMap.bigRoad.value!!
        assertEquals(listOf("0"), bigRoad[0])
        assertEquals(listOf("1_2"), bigRoad[1])
        assertEquals("0", bigRoad[2][0])
        val stats = table.roadMap.statistic.value!!
        // The total counts all four rounds, the tie included, while the player pair comes only
        // from the "p" in "bp7".
        assertEquals(4, stats.total)
        assertEquals(1, stats.playerPair)
    }
}
