package app.room

import activity.XBBActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.commission.history.BlockChainVerificationDialog
import app.game.GameType
import bbin.mobile.xbb.application.mvvm.views.roadmap_threeface.ThreefaceRoadMapView
import app.table.SessionRepository
import app.tables.model.TableUseCaseAdapter
import bbin.mobile.fingerTap
import com.rd7.xbb_game.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * From the live hall to the three face tables (laid out as on a device). On the block-chain one a 100 chip on player 1's win (b1) is sent
 * and confirmed; the roadmap gains its hands, the win is paid, and a tap on a card opens its verification.
 * The normal table shows its roadmap (the history's hands), each hand's wins and the video with its cards; while a finger holds the
 * board's description button the hands' payouts show over the video; with the video on, the cards dealt show in their small copy over it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ThreeFaceTableJourneyTest : LiveJourney(bcTable, round, 200.0, TableUseCaseAdapter.GameType.THREEFACE_TYPE.typeCode, others = listOf(table)) {

    @Test
    fun aBetOnTheBlockChainTableIsPaidItsCardsOpenTheirVerificationAndTheNormalTableShowsItsRoads() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        val bcScreen = openTable()
        val game = XBBActivity.gameModel.gameView!!
        // The Shoe button opens the shoe's sheet, listing the cards of the stand-in's shoe (the current shoe's).
        shoeSheet(bcScreen, R.id.bcThreeFaceHistoryRvView, 4) { shoe ->
            // The switch's arrow stands in the sheet on its label: a finger on it shows the latest result, the list the previous shoe's one card, and again the current shoe's.
            shoeSwitch(shoe, "bc_threeface_shoe") { turned -> idleUntil { shoe.childCount == if (turned) 1 else 4 }; assertEquals(if (turned) 1 else 4, shoe.childCount) }
            assertEquals(listOf("01", "04"), listOf(0, 3).map { shoe.getChildAt(it).findViewById<TextView>(R.id.card_index).text.toString() })
        }
        val bets = game.findViewById<View>(R.id.bet_view)
        pickChip(bcScreen, "100")
        val yes = bets.findViewById<View>(R.id.yes)
        // A finger on player 1's LOSE stages its chip there (the member header's copy icon stands clear of it); X clears it.
        val lose = bets.findViewById<View>(R.id.b2)
        idleUntil { chipOn(bets as ViewGroup, lose) || lose.fingerTap().let { Thread.sleep(300); false } }
        assertTrue(chipOn(bets as ViewGroup, lose))
        bets.findViewById<View>(R.id.cancel).fingerTap()
        // The panel takes chips once the round's betting opens: the finger taps b1 until its chip stands.
        fun stage() = idleUntil { yes.isShown || bets.findViewById<View>(R.id.b1).fingerTap().let { Thread.sleep(300); false } }
        // OK reads whole and takes a finger; a finger on X clears the staged chip (the bet sent is one chip).
        clearThenConfirm(bets, "bc_threeface_staged") { stage() }
        assertEquals("b1" to 100L, awaitReceived("Bet").getJSONArray("bets").getJSONObject(0).let { it.getString("name") to it.getLong("amount") })
        // The round: the roadmap gains its hands, the win is paid.
        // (the roadmap's hands, oldest first: the banker's and player 1's points)
        fun hands(table: View) = table.findViewById<ThreefaceRoadMapView>(R.id.roadMapView).viewModel.roadMapSubject.value.orEmpty()
            .filter { it.text1 != "" }.map { it.text1 to it.text2 }
        idleUntil { hands(game).size == 3 }
        assertEquals(listOf("9" to "3", "1" to "2", "8" to "3"), hands(game))
        idleUntil { SessionRepository.instance.countStream.value == 1100.0 }
        assertEquals(1100.0, SessionRepository.instance.countStream.value!!, 0.0)
        savePng("bc_threeface")
        // Each hand, the head card, player 1's WIN cell and the info's shoe and round line read whole, clear of the info box, the member header and the names' marquee.
        assertTrue(listOf(R.id.bankerCard, R.id.player1Card, R.id.player2Card, R.id.player3Card, R.id.headCard, R.id.b1, R.id.roundInfo).all { readsWhole(game.findViewById(it)) })
        // A tap on a card of the round (numbered by its place in the shoe) opens its verification.
        val card = game.findViewById<View>(R.id.pokerView).findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_1)
        idleUntil { card.isShown }
        card.fingerTap()
        idleUntil { bcScreen.get().supportFragmentManager.findFragmentByTag("XbbCompleteShoeBottomSheetDialog") is BlockChainVerificationDialog }
        assertTrue(bcScreen.get().supportFragmentManager.findFragmentByTag("XbbCompleteShoeBottomSheetDialog") is BlockChainVerificationDialog)
        bcScreen.pause().stop().destroy()

        // The hall's row of the normal table shows its latest hands (each hand's banker and players' points).
        val hands = listOf("9", "3", "2", "5", "1", "2", "3", "7")
        assertEquals(hands, shownTexts(RoomManager.fragment!!.requireView().findViewById<RecyclerView>(R.id.xbb_hall_rv).findViewHolderForAdapterPosition(3)!!.itemView.findViewById(R.id.roadmap)))
        // The normal table: its roadmap (the latest round first), the hands' wins and the video with the cards over it.
        val screen = openTable(3)
        val normal = XBBActivity.gameModel.gameView!!
        idleUntil { hands(normal).size == 2 && normal.findViewById<TextView>(R.id.banker1).text.isNotEmpty() }
        assertEquals(listOf("9" to "3", "1" to "2"), hands(normal))
        assertTrue(normal.findViewById<RecyclerView>(R.id.roadMapRecycleView).adapter!!.itemCount > 0)
        assertEquals(listOf("P1  1", "P2  0", "P3  1", "B  1"), listOf(R.id.player1, R.id.player2, R.id.player3, R.id.banker1)
            .map { normal.findViewById<TextView>(it).text.toString() })
        assertTrue(normal.findViewById<View>(R.id.videoView).findViewById<View>(R.id.pokerView).width > 0)
        savePng("threeface")
        // Each hand and the head card read whole, clear of the info box, the member header and the names' marquee.
        assertTrue(listOf(R.id.bankerCard, R.id.player1Card, R.id.player2Card, R.id.player3Card, R.id.headCard).all { readsWhole(normal.findViewById(it)) })
        // Held (resting with a move of 1 px), the board's description button shows the hands' payouts over the video, whole; let go, they hide.
        val rule = normal.findViewById<View>(R.id.threeface_rule)
        hold(normal.findViewById(R.id.descriptionButton)) { rest -> rest(1); savePng("threeface-rules"); assertTrue(rule.isShown && readsWhole(rule)) }()
        assertFalse(rule.isShown)
        // Held a second, the strip beside the side menu opens the list of the tier's tables: each row's road shows its latest hands, each hand's lines whole
        // in the row and apart from the next hand's.
        assertEquals(listOf(hands + listOf("8", "3", "4", "5"), hands), heldStripRoads(normal, 2, "threeface-quick") { assertTrue(handsWhole(it)) })
        // With the video on (its switch tapped off, then on), the cards the server deals (each hand ending with its "type-points") show
        // face up in their small copy over the video's top, clear of the info box, the member header and the names' marquee.
        normal.findViewById<View>(R.id.videoSwitch).run { fingerTap(); fingerTap() }
        val cards = round.getJSONObject("cards").let { c -> JSONObject().apply { c.keys().forEach { put(it, JSONArray(c.getJSONArray(it).toString()).put(3, "0-" + c.getJSONArray(it).getString(3))) } } }
        server.broadcast(JSONObject().put("event", 7).put("data", JSONObject(round.toString()).put("tableID", 13).put("status", 2).put("cards", cards)).toString())
        val mini = normal.findViewById<View>(R.id.pokerMiniView)
        val fronts = (1..4).flatMap { h -> (1..3).map { mini.findViewById<View>(activity.resources.getIdentifier("threefacePart${h}Card$it", "id", activity.packageName)).findViewById<View>(R.id.card_front) } }
        idleUntil { fronts.all { it.isShown } }
        savePng("threeface-mini")
        assertTrue(mini.alpha == 1f && fronts.all { it.isShown } && readsWhole(mini))
        screen.pause().stop().destroy()
    }

    companion object {
        private val table = JSONObject().put("tableID", 13).put("gameType", GameType.ThreeFace.code).put("name", "3F 1").put("round", "R-1")
            .put("status", 1).put("time", 20).put("limit", JSONObject().put("min", 10).put("max", 500))
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray((1..16).map { "b$it" }))
                .put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("history", JSONArray(listOf("09-0,30-0,12-0,05-0,121", "11-0,02-0,30-0,07-0,222")))
        private val bcTable = JSONObject(table.toString()).put("tableID", 12).put("tableType", GameType.BlockchainThreeFace.code).put("name", "BC 3F 1")
            .put("headCard", JSONObject().put("i", 0).put("c", "h2").put("h", "h0").put("s", "s0"))
            .put("shoe", JSONArray().put(JSONArray().put(JSONObject().put("i", 0).put("c", "c3").put("h", "h0").put("s", "s0"))).put(JSONArray(listOf("h2", "s11", "h12", "d13").mapIndexed { i, c -> JSONObject().put("i", i).put("c", c).put("h", "h$i").put("s", "s$i") })))
        // The round after the bet: player 1 beats the banker; the win pays 200.
        private val round = JSONObject().put("tableID", 12).put("status", 6).put("time", 0).put("winBets", JSONArray().put("b1"))
            .put("history", JSONArray(listOf("09-0,30-0,12-0,05-0,121", "11-0,02-0,30-0,07-0,222", "08-0,03-0,04-0,05-0,122"))).put("socket", false)
            .put("cards", JSONObject().put("b", JSONArray(listOf("s2", "h3", "d3", "8"))).put("p1", JSONArray(listOf("s13", "h12", "d11", "3")))
                .put("p2", JSONArray(listOf("s4", "h5", "d6", "5"))).put("p3", JSONArray(listOf("s7", "h7", "d1", "5"))))
    }
}
