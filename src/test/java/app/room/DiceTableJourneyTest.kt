package app.room

import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import java.time.Duration
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.animation.toUpperFirstWord
import bbin.mobile.fingerTap
import bbin.mobile.xbb.application.mvvm.views.message.RouletteBelsatorGameMsgView
import android.widget.ImageView
import android.widget.TextView
import activity.XBBActivity
import app.game.GameType
import app.roadmap.core.GameState
import app.roadmap.core.UIStateHall
import app.table.SessionRepository
import app.tables.model.TableUseCaseAdapter
import androidx.recyclerview.widget.RecyclerView
import brinevo.mvvm.game.bet_belsator.BelsatorBetView
import brinevo.mvvm.game.bet_belsator.FishPrawnCrabBetView
import com.rd7.xbb_game.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/**
 * From the live hall, whose sic bo row shows the table's results (and the fish prawn crab row its own, in grid and
 * list mode), to a sic bo table, whose board shows
 * whole: the 100 chip picked on the round chip menu the side menu's chip
 * opens, a 100 chip on small (b1), confirmed by the live-game server on this machine (the bet names
 * the player by id), the round's dice (1, 2, 3: small) shown before the table's earlier results on the
 * roadmap with their faces and sum, the small bet lit as won, and the win's payoff back as credit and
 * shown on the table. On the fish prawn crab table the cells by the side menu and the last row take a finger.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiceTableJourneyTest : LiveJourney(sicBoTable, sicBoRound, 200.0, TableUseCaseAdapter.GameType.BELSATOR_TYPE.typeCode,
    others = (13..15).map { JSONObject(sicBoTable.toString()).put("tableID", it).put("gameType", GameType.FishPrawnCrab.code).put("name", "FPC ${it - 12}")
        .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray((1..42).map { "b$it" })).put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500)))) }) {

    @Test
    fun aSicBoBetIsConfirmedItsDiceShownAndItsWinPaid() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        // The hall's row shows the table's results, newest first, with their sums.
        val list = RoomManager.fragment!!.requireView().findViewById<RecyclerView>(R.id.xbb_hall_rv)
        val row = RoomManager.fragment!!.requireView().findViewById<RecyclerView>(R.id.xbb_hall_rv).findViewHolderForAdapterPosition(2)!!.itemView
        fun rowSum(result: Int) = row.findViewById<View>(result).findViewById<TextView>(R.id.sumValue).text.toString()
        idleUntil { rowSum(R.id.his0) == "11" }
        assertEquals(listOf("11", "15", ""), listOf(R.id.his0, R.id.his1, R.id.his2).map { rowSum(it) })
        // The fish prawn crab row shows its results (the same) in grid and in list mode.
        fun fishSums() = listOf(R.id.his0, R.id.his1).map { list.findViewHolderForAdapterPosition(3)?.itemView?.findViewById<View>(it)?.findViewById<TextView>(R.id.sumValue)?.text.toString() }
        idleUntil { fishSums() == listOf("11", "15") }
        assertEquals(listOf("11", "15"), fishSums())
        // The list/grid switch reads the mode shown; in list mode the row counts both results (11, 15) big.
        val switch = list.findViewById<ViewGroup>(R.id.btnChangeMode)
        fun word() = switch.children.filterIsInstance<TextView>().single { Color.alpha(it.currentTextColor) > 0 }.text.toString()
        assertEquals("Grid", word())
        switch.fingerTap()
        fun listRow() = list.findViewHolderForAdapterPosition(2)?.itemView?.takeIf { it.findViewById<View>(R.id.statisticBanker) != null }
        idleUntil { listRow()?.findViewById<TextView>(R.id.textPlayer)?.text == "B" }
        assertEquals("List B 2 S 0", (listOf(word()) + listOf(R.id.textPlayer, R.id.statisticPlayer, R.id.textBanker, R.id.statisticBanker)
            .map { listRow()!!.findViewById<TextView>(it).text }).joinToString(" "))
        list.scrollToPosition(3)
        idleUntil { list.findViewHolderForAdapterPosition(3)?.itemView?.findViewById<View>(R.id.statisticBanker) != null && fishSums() == listOf("11", "15") }
        assertEquals(listOf("11", "15"), fishSums())
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        switch.fingerTap()
        val tableScreen = openTable()
        assertEquals(12, tableScreen.get().tableViewModel.tableId)
        shadowOf(Looper.getMainLooper()).idle()
        val game = XBBActivity.gameModel.gameView!!
        val bets = game.findViewById<BelsatorBetView>(R.id.constrainGroup)
        // The roadmap's last results, newest first: its dice 1, 5, 5 and 4, 5, 6, summed.
        fun sum(result: Int) = game.findViewById<View>(R.id.roadMapView).findViewById<View>(result).findViewById<TextView>(R.id.sumValue).text.toString()
        val canvas = game.findViewById<ImageView>(R.id.roadmapCanvas)
        idleUntil { sum(R.id.his1) == "15" && canvas.drawable != null }
        assertEquals(listOf("11", "15", ""), listOf(R.id.his0, R.id.his1, R.id.his2).map { sum(it) })
        // Its big/small road is drawn on the roadmap's canvas; the video's Loading reads whole.
        assertNotNull(canvas.drawable)
        assertTrue(readsWhole(game.findViewById(R.id.loading_text)))
        // Betting opens with the table's time left; the board shows whole, beside the side menu.
        idleUntil { bets.viewModel.timeOverSubject.value == true }
        val shown = Rect().also { bets.getGlobalVisibleRect(it) }
        assertTrue(shown.height() == bets.height && bets.right <= game.findViewById<View>(R.id.new_side_menu).left)
        // The side menu counts the table's time down (20 seconds: it shows 19).
        val seconds = game.findViewById<View>(R.id.new_side_menu).findViewById<TextView>(R.id.secText)
        idleUntil { seconds.text.toString() == " 19 " }
        assertEquals(" 19 ", seconds.text.toString())
        // The side menu's chip opens the round chip menu, where the player picks the 100 chip.
        pickRoundChip(game, "100")
        assertEquals(100L, UIStateHall.instance.timestamp.value)
        idleUntil { bets.viewModel.selectedChip == 100L }
        // A finger on small puts the pending chip on it.
        val small = bets.findViewById<View>(R.id.b1).apply { fingerTap() }
        idleUntil { chipOn(bets, small) }
        assertTrue(chipOn(bets, small))
        bets.findViewById<View>(R.id.yes).performClick()
        val bet = awaitReceived("Bet")
        assertEquals(12, bet.getInt("seat"))
        // The bet names the player as the baccarat bets do: the player's id.
        assertEquals(7, bet.getInt("user"))
        assertEquals("b1" to 100L, bet.getJSONArray("bets").getJSONObject(0).let { it.getString("name") to it.getLong("amount") })
        idleUntil { bets.viewModel.betsByName["b1"]!!.total == 100L && SessionRepository.instance.countStream.value == 900.0 }
        assertEquals(100L to 900.0, bets.viewModel.betsByName["b1"]!!.total to SessionRepository.instance.countStream.value)
        // The round's dice show first, before the earlier results, and small wins.
        val die = game.findViewById<View>(R.id.his0).findViewById<ImageView>(R.id.dice1)
        idleUntil { sum(R.id.his0) == "6" && die.drawable != null && bets.viewModel.winBetsSubject.value == listOf("b1") }
        assertEquals(listOf("6", "11", "15"), listOf(R.id.his0, R.id.his1, R.id.his2).map { sum(it) })
        assertNotNull(die.drawable)
        assertEquals(listOf("b1"), bets.viewModel.winBetsSubject.value)
        // The other cells keep the board's dark colour, on which their names read; Three dice stands clear of its hint box.
        assertEquals(0xFF6D5A12.toInt(), (bets.findViewById<View>(R.id.b2).background.current as GradientDrawable).color!!.defaultColor)
        assertTrue(bets.findViewById<View>(R.id.textAllTriple).right <= bets.findViewById<View>(R.id.textAllTripleDrawable).left)
        // The win is paid: the credit label shows the balance the server sends after the payoff.
        idleUntil { SessionRepository.instance.countStream.value == 1100.0 }
        assertEquals("¥1,100", RoomManager.fragment!!.requireView().findViewById<TextView>(R.id.credit_tv).text.toString())
        assertEquals(true to 200.0, GameState.instance.tables[12]!!.payoff.value)
        // The table shows the win with its amount.
        val messages = (game as ViewGroup).children.filterIsInstance<RouletteBelsatorGameMsgView>().single()
        idleUntil { messages.findViewById<View>(R.id.win_message).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.common_win).toUpperFirstWord() + "200", messages.findViewById<TextView>(R.id.payoffMsg).text.toString())
        // Tables, held, lists 8 rows, each showing its table's latest result in its road's first cell, whole above the row's countdown bar, which
        // stands in the row: the sic bo rows this round's red dice 1, 2, 3 and sum 6, the fish prawn crab rows their fish, crab, crab and sum 11.
        heldStripRoads(game, 8, "dice-tables-held", { list -> latestDice(list).all { it?.second?.isNotEmpty() == true } }, R.id.change_table) { list ->
            val sicBo = listOf(R.drawable.sic_pic_reddice01_game, R.drawable.sic_pic_reddice02_game, R.drawable.sic_pic_reddice03_game) to "6"
            val fish = listOf(R.drawable.pic_dicefish, R.drawable.pic_dicecrab, R.drawable.pic_dicecrab) to "11"
            assertEquals(list.children.map { if (it.findViewById<TextView>(R.id.tv_site).text.startsWith("SB")) sicBo else fish }.toList(), latestDice(list))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Tables, held, lists the tier's 4 tables, then the fish prawn crab tables' (the same): 8 rows, more than the table holds; the finger slid
        // onto a row, as the list scrolls under it, opens that row's table.
        slidOntoRows(R.id.change_table, 8, "dice-tables-slid")
        tableScreen.pause().stop().destroy()
        // The fish prawn crab table: its cells beside the side menu (b14, b21) and its last row (b36-b42) each take their own finger and stand its chip.
        val fpc = openTable(3)
        val fish = XBBActivity.gameModel.gameView!!
        val board = fish.findViewById<FishPrawnCrabBetView>(R.id.constrainGroup)
        // The any-triple cell's name reads whole in the cell, clear of its count and the count's icon.
        val triple = board.findViewById<View>(R.id.b34)
        val name = triple.findViewById<TextView>(R.id.textAllTriple)
        assertTrue(triple.placeInWindow().contains(name.placeInWindow()) && apart(name) &&
            listOf(R.id.textAllTripleDrawable, R.id.textAllTripleHint).none { Rect.intersects(name.placeInWindow(), triple.findViewById<View>(it).placeInWindow()) })
        pickRoundChip(fish, "100")
        listOf(R.id.b14, R.id.b21, R.id.b36, R.id.b42).map { board.findViewById<View>(it) }.forEach { cell ->
            fun staged() = board.viewModel.betsByName[board.resources.getResourceEntryName(cell.id)]!!.tmpAmount > 0
            idleUntil { staged() || cell.fingerTap().let { Thread.sleep(300); false } }
            assertTrue(board.resources.getResourceEntryName(cell.id), staged() && chipOn(board, cell))
        }
        savePng("fishprawncrab")
        fpc.pause().stop().destroy()
    }

    companion object {
        private val sicBoTable = JSONObject().put("tableID", 12).put("gameType", GameType.Belsator.code)
            .put("name", "SB 1").put("round", "R-1").put("status", 1).put("time", 20).put("limit", JSONObject().put("min", 10).put("max", 500))
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b1").put("b2"))
                .put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("history", JSONArray().put("456").put("155"))
        // The round after the bet: the dice 1, 2, 3 (small, sum 6), the latest, come last in the history; small (b1) wins.
        private val sicBoRound = JSONObject().put("tableID", 12).put("status", 6).put("time", 0).put("winBets", JSONArray().put("b1"))
            .put("history", JSONArray().put("456").put("155").put("123"))
    }
}
