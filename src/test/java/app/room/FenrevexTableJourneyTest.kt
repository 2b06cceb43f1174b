package app.room

import activity.XBBActivity
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.commission.history.BlockChainVerificationDialog
import app.commission.history.CompleteHistoryDialog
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
 * From the live hall to the fenrevex tables (laid out as on a device); the hall's row shows its counts side by side. The block-chain one's card panel shows its last round's tiles; a 100 chip on player 1 (b1) is sent and
 * confirmed and the win is paid; a tile's verification opens the Shoe sheet, listing the shoe's tiles; when the next round begins the panel shows the round dealt. The card panel's switch
 * opens the roadmap, drawn from the history, whose switch brings the panel back; the normal table opens on its panel too.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class FenrevexTableJourneyTest : LiveJourney(bcTable, round, 200.0, TableUseCaseAdapter.GameType.FENREVEX_TYPE.typeCode, others = listOf(table)) {

    @Test
    fun aBetOnTheBlockChainTableIsPaidAndItsSwitchShowsTheRoadmap() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        // The hall's row shows its counts each beside the other, none printed over another.
        val list = RoomManager.fragment!!.requireView().findViewById<RecyclerView>(R.id.xbb_hall_rv)
        val row = list.findViewHolderForAdapterPosition(2)!!.itemView
        val ids = listOf(R.id.banker_1_text, R.id.banker_1_value, R.id.player_1_text, R.id.player_1_value, R.id.banker_2_text, R.id.banker_2_value,
            R.id.player_2_text, R.id.player_2_value, R.id.banker_3_text, R.id.banker_3_value, R.id.player_3_text, R.id.player_3_value)
        val counts = ids.map { row.findViewById<View>(it) }
        idleUntil { counts.last().width > 0 && (counts.last() as TextView).text.isNotEmpty() }
        assertTrue(counts.map { it.placeInWindow() }.zipWithNext().none { (a, b) -> Rect.intersects(a, b) })
        // In list mode (the hall's switch tapped) the row draws its roads from the history, its counts under them.
        list.findViewById<View>(R.id.btnChangeMode).fingerTap()
        fun listRow() = list.findViewHolderForAdapterPosition(2)?.itemView?.takeIf { it.findViewById<View>(R.id.roadmapCanvas) != null }
        idleUntil { listRow()?.findViewById<ImageView>(R.id.roadmapCanvas)?.drawable != null }
        val road = listRow()!!.findViewById<ImageView>(R.id.roadmapCanvas)
        assertTrue(road.drawable is BitmapDrawable && road.height > 0 && ids.all { listRow()!!.findViewById<View>(it).placeInWindow().top >= road.placeInWindow().bottom })
        savePng("fenrevex-hall", list.rootView)
        list.findViewById<View>(R.id.btnChangeMode).fingerTap()
        // The table's last round, which its card panel asks for.
        server.lastRounds = mapOf(12 to JSONObject().put("tableID", 12).put("cards", cards(0)))
        val bcScreen = openTable()
        val game = XBBActivity.gameModel.gameView!!
        // The card panel shows the last round's tiles, each numbered by its place in the shoe.
        val tile = game.findViewById<View>(R.id.pokerView).findViewById<View>(R.id.player1).findViewById<View>(R.id.card_1)
        idleUntil { tile.findViewById<View>(R.id.card_front).isShown }
        assertEquals("04", tile.findViewById<TextView>(R.id.card_index).text.toString())
        val bets = game.findViewById<View>(R.id.bet_view)
        pickChip(bcScreen, "100")
        val yes = bets.findViewById<View>(R.id.yes)
        // The panel takes chips once the round's betting opens: the finger taps b1 until its chip stands.
        idleUntil { yes.isShown || bets.findViewById<View>(R.id.b1).fingerTap().let { Thread.sleep(300); false } }
        yes.fingerTap()
        assertEquals("b1" to 100L, awaitReceived("Bet").getJSONArray("bets").getJSONObject(0).let { it.getString("name") to it.getLong("amount") })
        // The win is paid.
        val panel = game.findViewById<View>(R.id.pokerView)
        idleUntil { SessionRepository.instance.countStream.value == 1100.0 }
        assertEquals(1100.0, SessionRepository.instance.countStream.value!!, 0.0)
        // A finger on a tile opens its verification, whose Show all opens the shoe's sheet, listing the tiles of the stand-in's shoe (the first shoe: the last round's dice and tiles dealt).
        game.findViewById<View>(R.id.pokerView).findViewById<View>(R.id.player1).findViewById<View>(R.id.btnLeft).fingerTap()
        val sheets = bcScreen.get().supportFragmentManager
        idleUntil { sheets.fragments.any { it is BlockChainVerificationDialog } }
        sheets.fragments.filterIsInstance<BlockChainVerificationDialog>().single().requireDialog().findViewById<View>(R.id.show_all_shoe).fingerTap()
        idleUntil { sheets.fragments.any { it is CompleteHistoryDialog } }
        val shoe = sheets.fragments.filterIsInstance<CompleteHistoryDialog>().single().requireDialog().findViewById<RecyclerView>(R.id.bcFenrevexHistoryRvView)
        idleUntil { shoe.childCount > 0 }
        // The current shoe's (its tiles turned up, those not dealt face down); each item reads its number once, beside its tile.
        val item = shoe.getChildAt(1)
        val (number, face) = item.findViewById<TextView>(R.id.show_card_index) to item.findViewById<View>(R.id.card_front)
        assertEquals(listOf("02", "02"), listOf(number.text.toString(), item.findViewById<TextView>(R.id.card_index).text.toString()))
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(1, 10).map { shoe.getChildAt(it).findViewById<View>(R.id.card_back).visibility })
        assertTrue(number.isShown && !item.findViewById<View>(R.id.card_index).isShown && face.isShown && face.width > 0 && number.placeInWindow().right <= face.placeInWindow().left)
        // Its switch's arrow stands on its label, and a finger on it flips the label and the list to the previous shoe (all face down), then back.
        shoeSwitch(shoe, "bc_fenrevex_shoe") { turned -> val back = if (turned) View.VISIBLE else View.INVISIBLE
            idleUntil { shoe.getChildAt(1)?.findViewById<View>(R.id.card_back)?.visibility == back }; assertEquals(back, shoe.getChildAt(1).findViewById<View>(R.id.card_back).visibility) }
        sheets.fragments.filterIsInstance<CompleteHistoryDialog>().single().requireDialog().findViewById<View>(R.id.cancelBtn).fingerTap()
        // The panel holds the last round finished (its win marks too) until the next begins: then the round dealt shows, player 1 lit.
        server.broadcast(JSONObject().put("event", 7).put("data", JSONObject().put("tableID", 12).put("status", 1).put("time", 20)).toString())
        idleUntil { tile.findViewById<TextView>(R.id.card_index).text.toString() == "13" }
        assertEquals("13", tile.findViewById<TextView>(R.id.card_index).text.toString())
        assertTrue(panel.findViewById<View>(R.id.player1).findViewById<View>(R.id.winBackground).isShown)
        savePng("bc_fenrevex")
        // The panel's switch opens the roadmap, drawn from the history; the roadmap's switch brings the panel back.
        val roadmap = game.findViewById<View>(R.id.roadMapView)
        panel.findViewById<View>(R.id.btnSwitch).fingerTap()
        idleUntil { roadmap.isShown && roadmap.findViewById<ImageView>(R.id.roadmapCanvas).drawable != null }
        assertTrue(roadmap.isShown && !panel.isShown)
        savePng("bc_fenrevex_roadmap")
        roadmap.findViewById<View>(R.id.btnSwitch).fingerTap()
        idleUntil { panel.isShown }
        assertTrue(panel.isShown && !roadmap.isShown)
        bcScreen.pause().stop().destroy()

        // The normal table opens on its card panel, the hands named.
        val screen = openTable(3)
        val normal = XBBActivity.gameModel.gameView!!
        idleUntil { normal.findViewById<View>(R.id.pokerView).isShown }
        assertTrue(normal.findViewById<View>(R.id.pokerView).findViewById<View>(R.id.player3).isShown)
        savePng("fenrevex")
        // Held a second, the strip beside the side menu opens the list of the tier's tables: each row's counts stand whole in the row, none over another.
        heldStripRoads(normal, 2, "fenrevex-quick") { list -> assertTrue(list.children.all { row ->
            val counts = row.findViewById<ViewGroup>(R.id.roadmap_fenrevex).children.filterIsInstance<TextView>().map { it.placeInWindow() }.toList()
            counts.all { row.placeInWindow().contains(it) } && counts.indices.all { i -> (0 until i).none { Rect.intersects(counts[it], counts[i]) } }
        }) }
        screen.pause().stop().destroy()
    }

    companion object {
        private fun tile(index: Int, code: String) = JSONObject().put("i", index).put("c", code).put("h", "h$index").put("s", "s$index")
        private val table = JSONObject().put("tableID", 13).put("gameType", GameType.Fenrevex.code).put("name", "FX 1").put("round", "R-1")
            .put("status", 1).put("time", 20).put("limit", JSONObject().put("min", 10).put("max", 500))
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray((1..6).map { "b$it" }))
                .put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("history", JSONArray(listOf("5,8,2,9,101", "7,3,6,1,010")))
        private val bcTable = JSONObject(table.toString()).put("tableID", 12).put("tableType", GameType.BlockchainFenrevex.code).put("name", "BC FX 1")
            .put("shoe", JSONArray().put(JSONArray((0..8).map { tile(it, "23") })))
        /** A round's dice and tiles, the tiles from the shoe's place after [from]. */
        private fun cards(from: Int) = JSONObject().put("h", tile(0, "34")).put("b", JSONArray().put(tile(from + 1, "12")).put(tile(from + 2, "11")).put(3))
            .put("p1", JSONArray().put(tile(from + 3, "45")).put(tile(from + 4, "22")).put(9)).put("p2", JSONArray().put(tile(from + 5, "13")).put(tile(from + 6, "21")).put(1))
            .put("p3", JSONArray().put(tile(from + 7, "11")).put(tile(from + 8, "33")).put(2))
        // The round dealt after the bet (the shoe's tiles after the last round's): player 1's tiles beat the banker's; the win pays 200.
        private val round = JSONObject().put("tableID", 12).put("status", 6).put("time", 0).put("winBets", JSONArray().put("b1"))
            .put("history", JSONArray(listOf("5,8,2,9,101", "7,3,6,1,010", "3,9,1,2,100"))).put("cards", cards(9))
    }
}
