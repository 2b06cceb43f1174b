package app.room

import activity.XBBActivity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import server.live.LiveGameServer

/**
 * From the live hall to the bull bull tables (laid out as on a device). On the block-chain one the player picks a 100 chip on the chip
 * strip, and the roadmap shows the latest round first; its Shoe sheet lists the shoe's cards; a 100 chip on player 1 and one on its double are sent, confirmed and paid
 * (the stand-in's limits and rules), the statistics count the round once, and a tap on a card of the round, dealt from its head
 * card, opens its verification. The normal table shows its roadmap, statistics and the video with its cards, and its strip, held, the tier's tables with their roads;
 * with the video on, a round's cards show in their small copy over it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class BullBullTableJourneyTest : LiveJourney(bcTable, round, null, TableUseCaseAdapter.GameType.BullBull_TYPE.typeCode, others = listOf(table, roulette)) {

    @Test
    fun aChipIsPickedOnTheBlockChainTableAndTheNormalTableShowsItsRoadsAndCards() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        val bcScreen = openTable()
        val game = XBBActivity.gameModel.gameView!!
        pickChip(bcScreen, "100")
        // The roadmap shows the latest round first.
        val road = game.findViewById<RecyclerView>(R.id.roadMapRecycleView)
        idleUntil { road.findViewHolderForAdapterPosition(0) != null }
        assertEquals(activity.getString(R.string.bull_bull_bull),
            road.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.bankerPoint).text.toString())
        // Dealt from the head card the stand-in sends, the round's cards show, numbered by their place in the shoe.
        val card = game.findViewById<View>(R.id.pokerView).findViewById<View>(R.id.bankerEnd).findViewById<View>(R.id.card_1)
        idleUntil { card.isShown }
        assertEquals("02", card.findViewById<TextView>(R.id.card_index).text.toString())
        // The Shoe button opens the shoe's sheet, listing the cards of the stand-in's shoe.
        shoeSheet(bcScreen, R.id.bcBullHistoryRvView, 5) { shoe ->
            // Its switch's arrow stands on its label, and a finger on it flips the label (the table has a card of a previous shoe).
            shoeSwitch(shoe, "bc_bull_shoe")
            assertEquals(listOf("01", "05"), listOf(0, 4).map { shoe.getChildAt(it).findViewById<TextView>(R.id.card_index).text.toString() })
        }
        // A 100 chip on player 1 (b1) and one on its double (b2, staked with four times as much in b3) are sent, confirmed and paid:
        // player 1's bull bull beats the banker's bull 9, 200 for the bet, 100 + 400 + 3 x 100 for the double.
        val bets = game.findViewById<View>(R.id.bet_view)
        val yes = bets.findViewById<View>(R.id.yes)
        idleUntil { yes.isShown || bets.findViewById<View>(R.id.b1).findViewById<View>(R.id.btn).fingerTap().let { Thread.sleep(300); false } }
        bets.findViewById<View>(R.id.b2).findViewById<View>(R.id.btn).fingerTap()
        yes.fingerTap()
        assertEquals(mapOf("b1" to 100L, "b2" to 100L, "b3" to 400L), awaitReceived("Bet").getJSONArray("bets")
            .let { b -> List(b.length()) { b.getJSONObject(it) }.associate { it.getString("name") to it.getLong("amount") } })
        idleUntil { SessionRepository.instance.countStream.value == 1400.0 }
        assertEquals(1400.0, SessionRepository.instance.countStream.value)
        // The statistics count the round once: player 1 won it.
        assertEquals(listOf("P1  2", "P2  1", "P3  0", "B  1"), listOf(R.id.player1, R.id.player2, R.id.player3, R.id.banker1)
            .map { game.findViewById<TextView>(it).text.toString() })
        // Each hand (its cards, type and win), the head card and the info's shoe and round line read whole, clear of the info box, the member header and the names' marquee.
        savePng("bc_bullbull")
        assertTrue(listOf(R.id.bankerEnd, R.id.player1End, R.id.player2End, R.id.player3End, R.id.headCard, R.id.roundInfo).all { readsWhole(game.findViewById(it)) })
        // A tap on a card of the round opens its verification.
        card.fingerTap()
        idleUntil { bcScreen.get().supportFragmentManager.findFragmentByTag("XbbCompleteShoeBottomSheetDialog") is BlockChainVerificationDialog }
        assertTrue(bcScreen.get().supportFragmentManager.findFragmentByTag("XbbCompleteShoeBottomSheetDialog") is BlockChainVerificationDialog)
        bcScreen.pause().stop().destroy()

        // The normal table: its roadmap (the latest round first), the hands' wins and the video with the cards over it.
        val screen = openTable(3)
        val normal = XBBActivity.gameModel.gameView!!
        val normalRoad = normal.findViewById<RecyclerView>(R.id.roadMapRecycleView)
        idleUntil { normalRoad.findViewHolderForAdapterPosition(0) != null && normal.findViewById<TextView>(R.id.player1).text.isNotEmpty() }
        assertEquals(activity.getString(R.string.bull_bull_bull),
            normalRoad.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.bankerPoint).text.toString())
        assertEquals(listOf("P1  1", "P2  1", "P3  0", "B  1"), listOf(R.id.player1, R.id.player2, R.id.player3, R.id.banker1)
            .map { normal.findViewById<TextView>(it).text.toString() })
        assertTrue(normal.findViewById<View>(R.id.videoView).findViewById<View>(R.id.player3End).width > 0)
        // Each hand and the cards' small copy read whole, clear of the info box and the member header.
        savePng("bullbull")
        assertTrue(listOf(R.id.bankerEnd, R.id.player1End, R.id.player2End, R.id.player3End, R.id.pokerMiniView).all { readsWhole(normal.findViewById(it)) })
        // Held a second, the strip beside the side menu opens the list of the tier's tables: each row's road shows its latest hands, each hand's lines whole
        // in the row and apart from the next hand's; the roulette row's cells show its numbers, the latest first.
        val roads = heldStripRoads(normal, 3, "bullbull-quick") { assertTrue(handsWhole(it)) }
        assertTrue(roads.take(2).all { it.isNotEmpty() })
        assertEquals(listOf("32", "5"), roads[2])
        // With the video on (its switch tapped off, then on), the round the server sends shows in the cards' small copy over the video: each hand's type.
        normal.findViewById<View>(R.id.videoSwitch).run { fingerTap(); fingerTap() }
        server.broadcast(JSONObject().put("event", 7).put("data", JSONObject(round.toString()).put("tableID", 13)).toString())
        val types = listOf(R.id.bullTextPart1Down, R.id.bullTextPart2Down, R.id.bullTextPart3Down, R.id.bullTextPart4Down).map { normal.findViewById<TextView>(it) }
        idleUntil { types.all { it.isShown } }
        savePng("bullbull-mini")
        assertEquals(listOf(1f, "9", activity.getString(R.string.bull_bull_bull), "2", "4"), listOf(normal.findViewById<View>(R.id.pokerMiniView).alpha) + types.map { it.text.toString() })
        screen.pause().stop().destroy()
    }

    companion object {
        private fun hand(vararg cards: String) = JSONArray(cards.toList())
        private val table = JSONObject().put("tableID", 13).put("gameType", GameType.BullBull.code).put("name", "BULL 1").put("round", "R-1")
            .put("status", 1).put("time", 20).put("limit", JSONObject().put("min", 10).put("max", 500))
            .put("gameplay", LiveGameServer.fileTables().first { it.getString("gameType") == GameType.BullBull.code }.getJSONArray("gameplay"))
            .put("history", JSONArray().put("7,8,0,10,110").put("10,3,5,0,000"))
        private val roulette = JSONObject().put("tableID", 14).put("gameType", GameType.Roulette.code).put("name", "RL 1").put("status", 1).put("time", 20)
            .put("limit", JSONObject().put("min", 10).put("max", 500)).put("history", JSONArray().put(5).put(32))
        private val bcTable = JSONObject(table.toString()).put("tableID", 12).put("tableType", GameType.BlockChainBullBull.code).put("name", "BC BULL 1")
            .put("headCard", JSONObject().put("i", 0).put("c", "h1").put("h", "h0").put("s", "s0"))
            .put("shoe", JSONArray().put(JSONArray().put(JSONObject().put("i", 0).put("c", "c3").put("h", "h0").put("s", "s0"))).put(JSONArray((0..4).map { JSONObject().put("i", it).put("c", "s${it + 1}").put("h", "h$it").put("s", "s$it") })))
        // The round after the bet: player 1's bull bull beats the banker's nine.
        private val round = JSONObject().put("tableID", 12).put("status", 6).put("time", 0).put("winBets", JSONArray().put("b1"))
            .put("history", JSONArray().put("7,8,0,10,110").put("10,3,5,0,000").put("9,10,2,4,100")).put("socket", false)
            .put("cards", JSONObject().put("b", hand("s9", "h10", "d10", "c13", "s12", "9")).put("p1", hand("h1", "h9", "d13", "c12", "s11", "10"))
                .put("p2", hand("s2", "h10", "d10", "c13", "s12", "2")).put("p3", hand("s4", "h10", "d10", "c13", "s12", "4")))
    }
}
