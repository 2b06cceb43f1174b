package app.room

import activity.XBBActivity
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.animation.Transformation
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.animation.toUpperFirstWord
import bbin.mobile.xbb.application.mvvm.views.message.RouletteBelsatorGameMsgView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bbin.mobile.fingerTap
import bbin.mobile.xbb.application.mvvm.views.roadmap.ZenlarelSmallHallRoadMapView
import app.commission.history.CompleteHistoryDialog
import app.commission.history.GameRuleDialog
import app.game.GameType
import app.table.SessionRepository
import app.tables.model.TableUseCaseAdapter
import brinevo.mvvm.game.bet_belsator.FantanBetView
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
 * From the live hall, whose fantan row draws the table's big road, to a fantan table, whose roadmap
 * draws its roads beside its result counts and whose board shows whole between the video and the
 * chip strip: the 100 chip picked on the table's chip strip, a 100 chip on 1 fan (b1), confirmed by
 * the live-game server on this machine;
 * bets close with the round's result (1), which is counted in the roadmap and lights the 1 fan bet,
 * and the win shows on the table. The block-chain table's side menu opens its History and Rules sheets.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class FantanTableJourneyTest : LiveJourney(fantanTable, fantanRound, 200.0, TableUseCaseAdapter.GameType.FANTAN_TYPE.typeCode,
    others = listOf(JSONObject(fantanTable.toString()).put("tableID", 13).put("tableType", GameType.BlockChainFantan.code).put("name", "BC FT 1"))) {

    @Test
    fun aFantanBetIsConfirmedAndItsResultShown() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        // The hall's row draws the table's big road: a column of its two odd results.
        val row = RoomManager.fragment!!.requireView().findViewById<RecyclerView>(R.id.xbb_hall_rv).findViewHolderForAdapterPosition(2)!!.itemView
        val hallRoad = row.findViewById<ZenlarelSmallHallRoadMapView>(R.id.roadmap).viewModel.bigRoadSubject
        idleUntil { hallRoad.value!!.isNotEmpty() && row.findViewById<ImageView>(R.id.smallRoadMap).drawable != null }
        assertEquals(listOf("1", "1"), hallRoad.value!![0].take(2))
        val tableScreen = openTable()
        shadowOf(Looper.getMainLooper()).idle()
        val game = XBBActivity.gameModel.gameView!!
        val bets = game.findViewById<FantanBetView>(R.id.constrainGroup)
        // The roadmap's canvas draws the table's roads.
        idleUntil { game.findViewById<ImageView>(R.id.roadmapCanvas).drawable != null }
        assertNotNull(game.findViewById<ImageView>(R.id.roadmapCanvas).drawable)
        // The history road's four rows are each as tall as their 22 px label.
        assertTrue(game.findViewById<View>(R.id.fantanHistoryGroup).height >= 4 * 22)
        // The little roadmap counts the table's results: one 1 and one 3 so far.
        fun ones() = game.findViewById<TextView>(R.id.fantan1statistics_game).text.toString()
        idleUntil { ones() == "1" && bets.viewModel.betStateSubject.value == true }
        assertEquals("1" to "1", ones() to game.findViewById<TextView>(R.id.fantan3statistics_game).text.toString())
        // The counts stand beside the road canvas, not over its corner.
        assertTrue(game.findViewById<View>(R.id.roadmapCanvas).right <= game.findViewById<View>(R.id.littleRoadmap).left)
        pickChip(tableScreen, "100")
        // Held a second, the side menu's Tables opens the list of the tier's tables: each row draws its table's big road, whole in the row.
        heldStripRoads(game, 2, "fantan-quick", ::bigRoadsDrawn, R.id.change_table) { assertTrue(bigRoadsDrawn(it)) }
        // The board shows whole above the chip strip, below the video while bets are open.
        val shown = Rect().also { bets.getGlobalVisibleRect(it) }
        assertTrue(shown.height() == bets.height && bets.bottom <= game.findViewById<View>(R.id.newChipSelect).top)
        assertTrue(bets.top >= game.findViewById<View>(R.id.video).bottom)
        // A finger on 1 nim 2 (b5) puts the pending chip on it, and cancel takes it back.
        val nim = bets.findViewById<View>(R.id.b5).apply { fingerTap() }
        idleUntil { chipOn(bets, nim) }
        assertTrue(chipOn(bets, nim))
        // OK and X stand on the board by the cell: a finger on X takes the chip back, on OK (after 1 fan, b1) sends.
        savePng("fantan_staged")
        // Each row's words stand apart; Odd and Even read, their odds under them.
        val cells = (5..38).map { bets.findViewById<TextView>(R.id::class.java.getField("b$it").getInt(null)) }
        assertTrue(listOf(5..8, 9..16, 17..24, 25..32, 33..38).all { row -> apart(*row.map { cells[it - 5] }.toTypedArray()) } && oddEvenRead(bets))
        // Each shown button of the side menu stands in the window, clear of the chip strip.
        val strip = game.findViewById<View>(R.id.newChipSelect).placeInWindow()
        (game.findViewById<ViewGroup>(R.id.new_side_menu).getChildAt(0) as ViewGroup).children.filter { it.isShown }.map { it.placeInWindow() }.forEach {
            assertTrue("$it", Rect(0, 0, game.rootView.width, game.rootView.height).contains(it) && !Rect.intersects(it, strip))
        }
        okAndXByCell(bets, nim)
        bets.findViewById<View>(R.id.cancel).fingerTap()
        assertTrue(!chipOn(bets, nim) && bets.viewModel.bets["b5"]!!.tmpAmount == 0L)
        bets.findViewById<View>(R.id.b1).fingerTap()
        bets.findViewById<View>(R.id.yes).fingerTap()
        val bet = awaitReceived("Bet")
        assertEquals("b1" to 100L, bet.getJSONArray("bets").getJSONObject(0).let { it.getString("name") to it.getLong("amount") })
        idleUntil { SessionRepository.instance.countStream.value == 900.0 }
        assertEquals(100L, bets.viewModel.bets["b1"]!!.total)
        // The table says the bet is placed, clear of the table's info and the member header.
        val placed = game.findViewById<TextView>(R.id.gameStatusMsg)
        idleUntil { placed.text.toString() == "Bet placed" }
        assertTrue(readsWhole(placed))
        // The round's result, 1, is counted (after the dealer's animation) and 1 fan wins: its bet
        // area flashes.
        idleUntil { ones() == "2" && bets.findViewById<View>(R.id.b1).background is AnimationDrawable }
        assertEquals("2", ones())
        // Bets closed, their odds hidden: Odd and Even still read.
        savePng("fantan_closed")
        assertTrue(oddEvenRead(bets))
        assertEquals(listOf("b1"), bets.viewModel.winBetsSubject.value)
        assertTrue(bets.findViewById<View>(R.id.b1).background is AnimationDrawable)
        // The table shows the win with its amount.
        val messages = (game as ViewGroup).children.filterIsInstance<RouletteBelsatorGameMsgView>().single()
        idleUntil { messages.findViewById<View>(R.id.win_message).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.common_win).toUpperFirstWord() + "200", messages.findViewById<TextView>(R.id.payoffMsg).text.toString())
        // The amount, hidden since the table opened, stays drawn by its animation while the banner
        // shows; after the banner's 4 s the banner stays faded out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNotNull(messages.findViewById<View>(R.id.payoffMsg).animation)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val banner = messages.findViewById<View>(R.id.win_message).animation
        assertEquals(0f, Transformation().also { banner.getTransformation(SystemClock.uptimeMillis(), it) }.alpha)
        tableScreen.pause().stop().destroy()
        // The block-chain table's board: its OK and X stand by a staged top-row cell too, and X clears it.
        val bc = openTable(3)
        val bcBets = XBBActivity.gameModel.gameView!!.findViewById<FantanBetView>(R.id.constrainGroup)
        val fan = bcBets.findViewById<View>(R.id.b2)
        idleUntil { chipOn(bcBets, fan) || fan.fingerTap().let { Thread.sleep(300); false } }
        okAndXByCell(bcBets, fan)
        bcBets.findViewById<View>(R.id.cancel).fingerTap()
        assertTrue(!chipOn(bcBets, fan))
        // Its side menu shows History and Rules, and a finger on each opens its sheet.
        val menu = XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.new_side_menu)
        val sheets = bc.get().supportFragmentManager
        idleUntil { menu.findViewById<View>(R.id.complete_history).isShown && menu.findViewById<View>(R.id.gameplay_information).isShown }
        savePng("bc_fantan_menu")
        menu.findViewById<View>(R.id.complete_history).fingerTap()
        idleUntil { sheets.fragments.any { it is CompleteHistoryDialog } }
        sheets.fragments.filterIsInstance<CompleteHistoryDialog>().single().requireDialog().findViewById<View>(R.id.cancelBtn).fingerTap()
        idleUntil { sheets.fragments.none { it is CompleteHistoryDialog } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        menu.findViewById<View>(R.id.gameplay_information).fingerTap()
        idleUntil { sheets.fragments.any { it is GameRuleDialog } }
        assertTrue(sheets.fragments.any { it is GameRuleDialog })
        bc.pause().stop().destroy()
    }

    /** Whether Odd and Even (b37, b38) read whole and apart, each on one line at 3/5 the size of its row's numbers or more, its odds (if shown) in its cell under it. */
    private fun oddEvenRead(bets: View): Boolean {
        val least = listOf(R.id.b33, R.id.b34, R.id.b35, R.id.b36).minOf { bets.findViewById<TextView>(it).textSize }
        val words = listOf(R.id.b37, R.id.b38).map { bets.findViewById<TextView>(it) }
        return apart(*words.toTypedArray()) && words.zip(listOf(R.id.b37Text2, R.id.b38Text2).map { bets.findViewById<TextView>(it) }).all { (word, odds) ->
            word.lineCount == 1 && word.textSize >= least * 3 / 5 && (!odds.isShown || word.placeInWindow().contains(odds.placeInWindow()) &&
                word.placeInWindow().top + word.totalPaddingTop + word.layout.getLineBaseline(0) <= odds.placeInWindow().top + odds.totalPaddingTop)
        }
    }

    /** Whether OK and X stand whole on [board], beside or just above or below [cell]. */
    private fun okAndXByCell(board: View, cell: View) = listOf(R.id.yes, R.id.cancel).map { board.findViewById<View>(it).placeInWindow() }.forEach {
        assertTrue("$it", board.placeInWindow().contains(it) && it.top <= cell.placeInWindow().bottom + 8 && it.bottom >= cell.placeInWindow().top - 8)
    }

    companion object {
        private val fantanTable = JSONObject().put("tableID", 12).put("gameType", GameType.Fantan.code)
            .put("name", "FT 1").put("round", "R-1").put("status", 1).put("time", 20).put("limit", JSONObject().put("min", 10).put("max", 500))
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b1").put("b2").put("b5"))
                .put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500)))
                // Odd and Even, whose odds lines stand in their cells
                .put(JSONObject().put("names", JSONArray().put("b37")).put("odds", 0.95).put("limit", JSONObject().put("min", 10).put("max", 500)))
                .put(JSONObject().put("names", JSONArray().put("b38")).put("odds", 0.95).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("history", JSONArray().put("3").put("1"))
        // Bets close (no time left) with the round's result: 1, which 1 fan (b1) wins.
        private val fantanRound = JSONObject().put("tableID", 12).put("status", 6).put("time", 0).put("winBets", JSONArray().put("b1"))
            .put("history", JSONArray().put("3").put("1").put("1"))
    }
}
