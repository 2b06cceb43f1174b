/*
 * Binds FishPrawnCrabDiceViewModel to a table and feeds it three rounds of three-digit dice
 * strings. It checks that the raw results are republished in order and that every die adds one to
 * its face's count.
 */
package app.roadmap.fishprawncrab

import app.game.GameType
import app.table.TableState2
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class FishPrawnCrabDiceViewModelTest {

    @Before
    fun sameThread() {
        // Only the IO scheduler is swapped, so the reset after each test only needs to clear
        // RxJavaPlugins.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
    }

    @Test
    fun historyBecomesFaceCounts() {
        val table = TableState2(9, GameType.FishPrawnCrab)
        val viewModel = FishPrawnCrabDiceViewModel()
        viewModel.bind(table)

        table.applyJson(JSONObject().put("history", JSONArray().put("125").put("111").put("366")))

        assertEquals(listOf("125", "111", "366"), viewModel.results.value)
        val counts = viewModel.stats.value!!
        // Each round counts its three dice: 1 = fish, 2 = prawn, 3 = gourd, 5 = crab, 6 = rooster.
        assertEquals(4.0, counts.fish, 0.0)
        assertEquals(1.0, counts.prawn, 0.0)
        assertEquals(1.0, counts.gourd, 0.0)
        assertEquals(0.0, counts.tiger, 0.0)
        assertEquals(1.0, counts.crab, 0.0)
        assertEquals(2.0, counts.rooster, 0.0)
    }
}
