/*
 * Checks TableViewModel on two paths. One is card data from a round becoming picture names, points
 * and the result state. The other is the end of a shoe, where the model waits for the next round
 * until a shuffle arrives. Rx scheduling runs on the trampoline so each update is visible at once.
 * Rounds are built with all six slots present and undealt ones at index -1. Shoe data goes
 * straight into the table's settings, and the winner index subject is driven by hand.
 */
package game.bull.presenter

import app.game.GameType
import app.table.TableState2
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class TableViewModelTest {

    @Before
    fun sameThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * The s and h fields are filler built from the index; c is the card code.
     */
    private fun card(i: Int, c: String) = JSONObject().put("i", i).put("s", "s$i").put("h", "h$i").put("c", c)

    /** A round's six slots; slots not yet dealt carry index -1. */
    private fun round(vararg dealt: Pair<String, JSONObject>): JSONObject {
        val cards = JSONObject()
        listOf("p1", "p2", "p3", "b1", "b2", "b3").forEach { cards.put(it, card(-1, "")) }
        // The dealt slots are written after the defaults, so they replace the -1 entries under the
        // same keys.
        dealt.forEach { cards.put(it.first, it.second) }
        return cards
    }

    @Test
    fun roundDataBecomesCardPictures() {
        val table = TableState2(3, GameType.Zenlarel)
        val viewModel = TableViewModel()
        viewModel.bindCase(table)

        // The first update deals only b1 and sets the time to 9.
        table.applyJson(JSONObject().put("time", 9).put("cards", round("b1" to card(1, "s3"))))
        // No player card yet: the pictures are shown, the round result is not.
        assertNull(viewModel.caseInfo.value)
        // b1 feeds bottomOne and p1 feeds pokerOne. p1's empty code gives an empty picture name,
        // not null.
        assertEquals("pic_poker1_03_150x210", viewModel.caseState.value!!.bottomOne!!.drawableName)
        assertEquals("", viewModel.caseState.value!!.pokerOne!!.drawableName)
        assertEquals(9, viewModel.remainingTime.value)

        // The second update deals p1 as the jack of diamonds and sets status 6. This fills
        // caseInfo and makes the result visible.
        table.applyJson(JSONObject().put("status", 6).put("cards", round("p1" to card(0, "d11"), "b1" to card(1, "s3"))))
        assertEquals(11, viewModel.caseInfo.value!!.pokerOne!!.card!!.rank)
        val player = viewModel.caseState.value!!.pokerOne!!
        // The card's rank is 11 but it counts 10 points, so rank and point are separate values.
        assertEquals(10, player.parsePoint)
        assertEquals("pic_poker4_11_150x210", player.drawableName)
        assertTrue(viewModel.resultVisible.value!!)
    }

    @Test
    fun endOfShoeWaitsForNextRoundUntilShuffle() {
        val table = TableState2(3, GameType.Zenlarel)
        val viewModel = TableViewModel()
        viewModel.bindCase(table)
        val shoe = JSONArray()
        // The shoe holds two cards, at indices 0 and 1.
        repeat(2) { shoe.put(JSONObject().put("i", it).put("s", "null").put("h", "x").put("c", "")) }

        // The cards go into the table's settings directly, with no applyJson call.
        table.dataSource.settings.handleTableData(JSONObject().put("cs", shoe).put("ci", 2).put("dc", 0))
        assertFalse(viewModel.awaitingRound.value!!)
        // Index 1 is the shoe's last card; the round after it (index 2) starts the wait.
        table.dataSource.settings.getWinnerIndexSubject().onNext(1)
        assertFalse(viewModel.awaitingRound.value!!)
        table.dataSource.settings.getWinnerIndexSubject().onNext(2)
        assertTrue(viewModel.awaitingRound.value!!)

        // A shuffle clears the wait and raises the shuffling flag in the same update.
        table.applyJson(JSONObject().put("shuffle", true))
        assertFalse(viewModel.awaitingRound.value!!)
        assertTrue(viewModel.shuffling.value!!)
    }
}
