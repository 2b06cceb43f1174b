/*
 * Checks that ThreeFaceViewModel gives each of the four seats a description and a short point
 * code, read from the result string at the end of each seat's array. It also checks that the table
 * id comes back as a string. The test rule supplies the setup for the view model under test.
 */
package game.bull.presenter

import app.game.GameType
import app.table.TableState2
import bbin.mobile.viewmodel.ViewModelRule
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThreeFaceViewModelTest {

    @get:Rule
    val rule = ViewModelRule()

    /**
     * Each seat gets three cards, s2, s3 and s4, at indices 0 to 2, followed by the seat's result
     * string.
     */
    private fun seat(result: String) = JSONArray().apply {
        repeat(3) { put(JSONObject().put("i", it).put("h", "h$it").put("s", "s$it").put("c", "s${it + 2}")) }
        put(result)
    }

    @Test
    fun eachHandIsNamedWithItsShortPointCode() {
        val table = TableState2(8, GameType.ThreeFace)
        val viewModel = ThreeFaceViewModel(RuntimeEnvironment.getApplication())
        viewModel.bindRound(table)

        // Seats b, p1, p2 and p3 become hand1 to hand4, in the order the assertions list them.
        table.applyJson(JSONObject().put("cards", JSONObject()
            .put("b", seat("4-1P0"))
            .put("p1", seat("0-0P3"))
            .put("p2", seat("3-2P0"))
            .put("p3", seat("0-0P0"))))

        val (round, tableId) = viewModel.pokersSubject.value!!
        val hands = listOf(round.hand1, round.hand2, round.hand3, round.hand4)
        assertEquals("8", tableId)
        // A result string starting with 0 gives an empty description.
        assertEquals(listOf("Three of a Kind", "", "Straight", ""), hands.map { it.description })
        assertEquals(listOf("P", "3", "2P", "0"), hands.map { it.pairCode })
    }
}
