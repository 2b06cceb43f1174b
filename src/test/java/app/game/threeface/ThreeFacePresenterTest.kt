/*
 * Checks that the three face presenter turns a round's card JSON into a hand description and card
 * text for each seat, and publishes the round's time. The presenter is bound to the table first.
 * The table then applies a JSON update whose cards map holds the banker and two player seats, and
 * each seat is an array built by seat.
 */
package app.game.threeface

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
class ThreeFacePresenterTest {

    @get:Rule
    val rule = ViewModelRule()

    /**
     * Builds one seat's array. It holds a card object per code, indexed from zero with hash and
     * seed texts, followed by the result string as the last element.
     */
    private fun seat(result: String, vararg codes: String) = JSONArray().apply {
        codes.forEachIndexed { i, c -> put(JSONObject().put("i", i).put("h", "h$i").put("s", "s$i").put("c", c)) }
        put(result)
    }

    @Test
    fun eachSeatShowsItsHandTypeAndPoints() {
        val table = TableState2(21, GameType.ThreeFace)
        val presenter = ThreeFacePresenter(RuntimeEnvironment.getApplication())
        // The presenter is bound before the JSON is applied, so it receives the update as it
        // happens.
        presenter.bindRound(table)

        table.applyJson(JSONObject().put("time", 12).put("cards", JSONObject()
            .put("b", seat("2-1P6", "h1", "h5", "h11"))
            .put("p1", seat("0-0P5", "s2", "c3", "d10"))
            .put("p2", seat("5-3P0", "s11", "s12", "s13"))))

        // The hand value pairs the round with the table id as text, so table 21 reads back as 21.
        val (round, tableId) = presenter.handSubject.value!!
        // Seats are listed banker first, and player3 has no entry in the cards map.
        val seats = listOf(round.banker, round.player1, round.player2, round.player3)
        assertEquals("21", tableId)
        // The last seat has no result yet, so it shows nothing.
        assertEquals(listOf("Flush", "", "Straight Flush", ""), seats.map { it.description })
        assertEquals(listOf("P6", "5", "3P", ""), seats.map { it.cards })
        // The time field of the JSON, 12, is published as the timer value.
        assertEquals(12, presenter.timerSubject.value)
    }
}
