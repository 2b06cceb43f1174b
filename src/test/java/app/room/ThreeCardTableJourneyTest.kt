package app.room

import activity.XBBActivity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.commission.history.BlockChainVerificationDialog
import app.game.GameType
import app.table.SessionRepository
import app.tables.model.TableUseCaseAdapter
import bbin.mobile.fingerTap
import com.rd7.xbb_game.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * From the live hall to the three card tables (laid out as on a device). The block-chain one draws its big road from the history, the
 * player picks a 100 chip on the chip strip, a 100 chip on the dragon is sent, confirmed and paid, and a tap on a card of the round opens its verification. The normal table draws its roadmap and counts its history's wins.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ThreeCardTableJourneyTest : LiveJourney(bcTable, round, 200.0, TableUseCaseAdapter.GameType.ThreeCard_TYPE.typeCode, others = listOf(table)) {

    @Test
    fun theBlockChainTablesCardsOpenTheirVerificationAndTheNormalTableCountsItsHistory() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        val bcScreen = openTable()
        val game = XBBActivity.gameModel.gameView!!
        val canvas = game.findViewById<ImageView>(R.id.roadmapCanvas)
        idleUntil { canvas.drawable != null }
        // The board's big road from the history; the player picks the 100 chip on the chip strip.
        assertEquals(listOf(listOf("0", "0")), bigRoad())
        pickChip(bcScreen, "100")
        // A 100 chip on the dragon (b1) is sent, confirmed and paid.
        val bets = game.findViewById<View>(R.id.bet_view)
        val yes = bets.findViewById<View>(R.id.yes)
        idleUntil { yes.isShown || bets.findViewById<View>(R.id.b1).findViewById<View>(R.id.btn).fingerTap().let { Thread.sleep(300); false } }
        yes.fingerTap()
        assertEquals("b1" to 100L, awaitReceived("Bet").getJSONArray("bets").getJSONObject(0).let { it.getString("name") to it.getLong("amount") })
        idleUntil { SessionRepository.instance.countStream.value == 1100.0 }
        savePng("bc_threecard")
        // A tap on a card of the round (numbered by its place in the shoe) opens its verification.
        val card = game.findViewById<View>(R.id.dragonCard).findViewById<View>(R.id.card_1)
        idleUntil { card.isShown }
        card.fingerTap()
        idleUntil { bcScreen.get().supportFragmentManager.findFragmentByTag("XbbCompleteShoeBottomSheetDialog") is BlockChainVerificationDialog }
        assertTrue(bcScreen.get().supportFragmentManager.findFragmentByTag("XbbCompleteShoeBottomSheetDialog") is BlockChainVerificationDialog)
        bcScreen.pause().stop().destroy()

        // The normal table: its roadmap drawn and its history's wins counted.
        val screen = openTable(3)
        val normal = XBBActivity.gameModel.gameView!!
        idleUntil { normal.findViewById<ImageView>(R.id.roadmapCanvas).drawable != null && normal.findViewById<TextView>(R.id.total).text.isNotEmpty() }
        assertEquals(listOf("D   2", "P   1", "Tie  1", "Total   4"), listOf(R.id.player, R.id.banker, R.id.tie, R.id.total)
            .map { normal.findViewById<TextView>(it).text.toString() })
        savePng("threecard")
        screen.pause().stop().destroy()
    }

    companion object {
        private val table = JSONObject().put("tableID", 13).put("gameType", GameType.ThreeCard.code).put("name", "3C 1").put("round", "R-1")
            .put("status", 1).put("time", 20).put("limit", JSONObject().put("min", 10).put("max", 500))
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray(listOf("b1", "b2", "b3", "b4", "b5", "b6", "b7")))
                .put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("history", JSONArray(listOf("d", "p", "n", "d")))
        private val bcTable = JSONObject(table.toString()).put("tableID", 12).put("tableType", GameType.BlockChainThreeCard.code).put("name", "BC 3C 1")
            .put("history", JSONArray(listOf("p", "p")))
        // The round after the bet: the dragon's three kings beat the phoenix's high card; the win pays 200.
        private val round = JSONObject().put("tableID", 12).put("status", 6).put("time", 0).put("winBets", JSONArray().put("b1"))
            .put("history", JSONArray(listOf("p", "p", "d"))).put("socket", false)
            .put("cards", JSONObject().put("d", JSONArray(listOf("s13", "h13", "d13"))).put("p", JSONArray(listOf("s2", "h5", "d9"))))
    }
}
