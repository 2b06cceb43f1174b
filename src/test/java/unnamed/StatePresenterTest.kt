/*
 * Applies shoe snapshots to a table and checks when a state presenter lights its last-result
 * highlight: six cards dealt for a baccarat table, four for a dragon tiger one.
 */
package unnamed

import app.game.GameType
import app.roadmap.core.TableStateHolder
import app.table.TableState2
import bbin.mobile.viewmodel.ViewModelRule
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatePresenterTest {

    @get:Rule
    val rule = ViewModelRule()

    @After
    fun tearDown() = TableStateHolder.clearInstance()

    /** A shoe of 20 cards whose rounds start after card 4; the cards up to [lastDealt] are out. */
    private fun shoe(lastDealt: Int) = JSONObject().put("shoe", JSONObject().put("ci", 20).put("dc", 4)
        .put("cs", JSONArray().apply {
            // Card i gets hand h plus i and c of h plus (i mod 13 + 1), so card 13 gets h1; state
            // p marks it dealt only when 5 <= i <= lastDealt.
            for (i in 0 until 20) put(JSONObject().put("i", i).put("h", "h$i").put("c", "h${i % 13 + 1}")
                .put("s", if (i in 5..lastDealt) "p" else JSONObject.NULL))
        }))

    @Test
    fun lastResultLightsOnceAWholeBaccaratRoundIsDealt() {
        val table = TableState2(3, GameType.BlockchainZenlarel)
        val presenter = StatePresenter()
        presenter.bind(table)

        // Cards 5 to 9 are five cards; shoe(10) makes six and also carries a shuffle flag, which
        // the alert is expected to follow.
        table.applyJson(shoe(9))
        assertEquals(false, presenter.highlightSubject.value)
        table.applyJson(shoe(10).put("shuffle", true))
        assertEquals(true, presenter.highlightSubject.value)
        assertEquals(true, presenter.alertSubject.value)
    }

    @Test
    fun lastResultLightsOnceTwoDragonTigerRoundsAreDealt() {
        val table = TableState2(4, GameType.BlockchainDragonTiger)
        val presenter = AltStatePresenter()
        presenter.bind(table)

        // Cards 5 to 7 are three cards, not two whole two-card rounds; shoe(8) makes four.
        table.applyJson(shoe(7))
        assertEquals(false, presenter.highlightSubject.value)
        table.applyJson(shoe(8))
        assertEquals(true, presenter.highlightSubject.value)
    }
}
