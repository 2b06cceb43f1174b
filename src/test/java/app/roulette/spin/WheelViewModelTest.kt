/*
 * Checks that WheelViewModel, bound to a roulette table, reports a spin without a number as
 * pending, and a spin with a number as that number between its two wheel neighbours, with their
 * colour letters.
 */
package app.roulette.spin

import app.game.GameType
import app.table.TableState2
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

class WheelViewModelTest {

    @Before
    fun sameThread() {
        // Work scheduled on the IO scheduler runs inline on the test thread, so values are set
        // before the asserts read them.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * Builds a one-entry history; a null number goes out as JSON null.
     */
    private fun spin(number: Int?, index: Int) =
        JSONArray().put(JSONObject().put("c", number ?: JSONObject.NULL).put("i", index).put("h", "h").put("s", "s"))

    @Test
    fun spinningBallIsPendingAndTheNumberShowsWithItsWheelNeighbours() {
        val table = TableState2(2, GameType.Roulette)
        val wheel = WheelViewModel()
        wheel.bindGameState(table)

        table.stats.onJsonArrayData(GameType.Roulette, true, spin(null, 4))
        assertEquals(true, wheel.getPending().value)
        assertNull(wheel.getResults().value)

        // 32 lies between 0 (green) and 15 (black) on the wheel.
        table.stats.onJsonArrayData(GameType.Roulette, true, spin(32, 4))
        // The triple reads left neighbour, number, right neighbour, and "grb" gives their colours
        // in that order.
        assertEquals(Pair(Triple(0, 32, 15), "grb"), wheel.getResults().value)
    }
}
