package bbin.mobile.xbb.application.mvvm.views.bet_roulette

import activity.XBBActivity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.game.GameType
import app.gamemap.QuickTableChangeAdapter
import app.roadmap.core.GameState
import app.roadmap.core.TableManager
import app.roadmap.core.TableStateHolder
import bbin.mobile.fingerTap
import app.roadmap.core.UIStateHall
import androidx.core.view.children
import app.room.LiveJourney
import app.room.placeInWindow
import bbin.mobile.xbb.application.mvvm.views.message.RouletteBelsatorGameMsgView
import app.room.RoomManager
import app.roulette.bets.RouletteBetState
import app.table.SessionRepository
import app.tables.model.TableUseCaseAdapter
import com.game6.`in`.r1.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * From the live hall to a roulette table: a 100 chip tapped onto 17 (its cell showing the number) and confirmed goes to the
 * live-game server on this machine (naming the player by id), whose answer turns it into a confirmed chip
 * and fades in once that the bet is placed; the round's number
 * (17) shows last on the table's roadmap, the number's bet area is lit as a win, and the payoff
 * comes back as credit. Tables, held, lists the tier's tables and closes when let go; slid onto a row (up-left onto the last, up onto the first), it opens that row's table.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RouletteTableJourneyTest : LiveJourney(rouletteTable, rouletteRound, 3600.0,
    TableUseCaseAdapter.GameType.ROULETTE_TYPE.typeCode, others = (13..14).map { JSONObject(rouletteTable.toString()).put("tableID", it).put("name", "RL ${it - 11}") }) {

    /** Each journey inflates its own table view and starts with no table bets. */
    @Before
    @After
    fun freshTable() {
        XBBActivity.gameModel.gameView = null
        XBBActivity.gameModel.currentTableType = null
        RouletteBetState.clearInstance()
        TableManager.clearInstance()
    }

    @Test
    fun aChipOnANumberIsConfirmedWinsAndIsPaid() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        // The player's chip: 100, as the chip selector publishes it.
        UIStateHall.instance.timestamp.onNext(100L)
        val tableScreen = openTable()
        shadowOf(Looper.getMainLooper()).idle()
        val game = XBBActivity.gameModel.gameView!!
        // The table's video plays its CDN feed; a finger on the side menu's Video turns it off (its player stopped and hidden), another on again.
        val video = game.findViewById<View>(R.id.videoView)
        val player = shadowOf(video.findViewById<WebView>(R.id.normalView))
        idleUntil { player.lastEvaluatedJavascript == "javascript:window.play('https://edge.local/live/Normal/12',false)" }
        val videoSwitch = game.findViewById<View>(R.id.videoSwitchCam)
        videoSwitch.fingerTap()
        idleUntil { player.lastEvaluatedJavascript == "javascript:window.stop()" }
        assertEquals(View.INVISIBLE, video.findViewById<View>(R.id.directedVideo).visibility)
        // a moment later (the side menu takes one tap in 800 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        videoSwitch.fingerTap()
        idleUntil { player.lastEvaluatedJavascript == "javascript:window.play('https://edge.local/live/Normal/12',false)" }
        assertEquals("javascript:window.play('https://edge.local/live/Normal/12',false)", player.lastEvaluatedJavascript)
        // While betting the video floats small at its place on the table's top: under the table's info, clear of the roadmap; its box reads whole.
        idleUntil { video.width < game.width }
        assertTrue(!android.graphics.Rect.intersects(video.placeInWindow(), game.findViewById<View>(R.id.roadMapView).placeInWindow()) && readsWhole(video.findViewById(R.id.autoResetWhenDealingHint)))
        assertTrue(video.width < game.width && video.z < game.findViewById<View>(R.id.tableInfo).z)
        // The server's tick (20 s left) shows 19 in the side menu's countdown, its 30 sp digits read whole: on one line, inside its box.
        server.broadcast(JSONObject().put("event", 7).put("data", JSONObject().put("tableID", 12).put("status", 1).put("time", 20)).toString())
        val countdown = game.findViewById<TextView>(R.id.secText)
        idleUntil { countdown.text.toString() == " 19 " }
        assertEquals(" 19 " to 30f, countdown.text.toString() to countdown.textSize)
        val digits = countdown.layout.getPrimaryHorizontal(1) to countdown.layout.getPrimaryHorizontal(3)
        assertTrue(countdown.layout.lineCount == 1 && countdown.layout.height <= countdown.height - countdown.totalPaddingTop - countdown.totalPaddingBottom &&
            digits.first >= 0 && digits.second <= countdown.width - countdown.totalPaddingLeft - countdown.totalPaddingRight)
        // The side menu's shown buttons each stand whole inside it, which stands in the window, none over another.
        val menu = game.findViewById<View>(R.id.new_side_menu)
        fun parts(v: View): List<View> = if (v is ViewGroup) v.children.flatMap { parts(it) }.toList() else listOf(v)
        val buttons = parts(menu).filter { it.isShown && it.id != R.id.removeModeMask }.map { it.placeInWindow() }
        assertTrue(android.graphics.Rect(0, 0, game.rootView.width, game.rootView.height).contains(menu.placeInWindow()) && buttons.size >= 12 &&
            buttons.all { menu.placeInWindow().contains(it) } && buttons.indices.all { a -> buttons.indices.none { b -> a != b && android.graphics.Rect.intersects(buttons[a], buttons[b]) } })
        saveWindow(tableScreen, "roulette-classic")
        // The roadmap reads the history's numbers, the newest last; its cells with no round yet read nothing.
        assertEquals(listOf("5", "32"), shownTexts(game.findViewById(R.id.roadMapView)))
        val bets = game.findViewById<RouletteBetView>(R.id.bet_view)
        // A tap in the middle of 17, which shows its number, puts a pending chip there and brings up confirm and cancel.
        val seventeen = bets.findViewById<ImageView>(R.id.b17)
        assertEquals(R.drawable.roulette_number_17, shadowOf(seventeen.drawable).createdFromResId)
        idleUntil { seventeen.isEnabled && seventeen.width > 0 }
        // The map stands beside the side menu, which covers none of its third column.
        assertTrue(bets.right <= game.findViewById<View>(R.id.new_side_menu).left)
        seventeen.fingerTap()
        idleUntil { bets.viewModel.betMap()["b17"]!!.tmpAmount == 100L }
        assertEquals(View.VISIBLE, bets.findViewById<View>(R.id.yes).visibility)
        bets.findViewById<View>(R.id.yes).fingerTap()
        val bet = awaitReceived("Bet")
        // The bet names the player as the baccarat bets do: the player's id.
        assertEquals(7, bet.getInt("user"))
        assertEquals(listOf("b17" to 100L), bet.getJSONArray("bets").let { (0 until it.length()).map { i -> it.getJSONObject(i) } }
            .map { it.getString("name") to it.getLong("amount") })
        // The server's answer: the chip stands confirmed on 17 and the stake leaves the credit.
        idleUntil { bets.viewModel.betMap()["b17"]!!.confirmed == 100L }
        assertEquals(100L, bets.viewModel.betMap()["b17"]!!.confirmed)
        idleUntil { SessionRepository.instance.countStream.value == 900.0 }
        assertEquals(900.0, SessionRepository.instance.countStream.value!!, 0.0)
        // The table says the bet is placed with a fade of its short status line; at rest neither of
        // its two status lines, which both hold the message, stands shown.
        val messages = (game as ViewGroup).children.filterIsInstance<RouletteBelsatorGameMsgView>().single()
        val lines = listOf(R.id.gameStatusMsg, R.id.gameStatusMsg_long).map { messages.findViewById<TextView>(it) }
        idleUntil { lines.all { it.text.toString() == "Bet placed" } }
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), lines.map { it.visibility })
        // The round's number: 17 shows last on the roadmap, and its bet area is lit as a win.
        val newest = game.findViewById<TextView>(R.id.roulette_tv15)
        idleUntil { newest.text.toString() == "17" }
        assertEquals("17", newest.text.toString())
        idleUntil { bets.viewModel.winBets.value == listOf("b17") && seventeen.animation != null }
        assertEquals(R.drawable.win_light_bg, shadowOf(seventeen.background).createdFromResId)
        // The win is paid: the credit label shows the balance the server sends after the payoff.
        idleUntil { SessionRepository.instance.countStream.value == 4500.0 }
        assertEquals("¥4,500", RoomManager.fragment!!.requireView().findViewById<TextView>(R.id.credit_tv).text.toString())
        // Tables, held, lists the tier's tables; let go in place, the list and its mask close and the table stays.
        val quick = game.findViewById<RecyclerView>(R.id.quickTableChangeRV)
        val tables = game.findViewById<View>(R.id.change_table)
        fun holdTables(dy: () -> Int = { 0 }, dx: Int = 0, slid: (slide: (Int) -> Unit) -> Unit = {}) = hold(tables, dy, dx, slid).also {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            idleUntil { quick.isShown && quick.childCount == 3 }
            assertEquals(listOf(12, 13, 14), (quick.adapter as QuickTableChangeAdapter).tableItems.map { it.tableUseCase.tableId })
        }
        holdTables()()
        assertEquals(Triple(false, false, 12), Triple(quick.isShown, game.findViewById<View>(R.id.quickTableChange).findViewById<View>(R.id.transparent_mask).isShown,
            GameState.instance.currentCase.value?.tableId))
        // Held again, the finger reaches Tables, not a mask: slid up-left onto the last row, RL 3's (marked, moved out), and let go, it opens that table;
        // from there, slid up onto the first row, RL 1's.
        fun picked() = Triple(quick.isShown, GameState.instance.currentCase.value?.tableId,
            XBBActivity.gameModel.gameView!!.findViewById<TextView>(R.id.tableName).takeIf { it.isShown }?.text.toString())
        for ((row, table) in listOf(2 to Triple(false, 14, "RL 3"), 0 to Triple(false, 12, "RL 1"))) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            holdTables({ quick.getChildAt(row).placeInWindow().centerY() - tables.placeInWindow().centerY() }, -row * game.width / 6) {
                // the row under the finger is marked through the io thread, the list scrolls 50 ms after the move (as in rest)
                Thread.sleep(60); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                saveWindow(tableScreen, "roulette-tables-$row")
            }()
            idleUntil { picked() == table }
            assertEquals(table, picked())
        }
        UIStateHall.instance.timestamp.onNext(-1L)
        tableScreen.pause().stop().destroy()
    }

    /**
     * The French bet map in the classic one's place, by a finger on the side menu's switch: 36 tapped on the racetrack is a neighbours bet,
     * a chip on 36 and on the two pockets either side of it on the wheel (past the wheel's end:
     * 30, 11, 36, 13, 27); its confirm sends them through the classic map, and the server's answer
     * stands them as confirmed chips on the racetrack.
     */
    @Test
    fun aNeighboursBetOnTheFrenchRacetrackIsConfirmed() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        UIStateHall.instance.timestamp.onNext(100L)
        val tableScreen = openTable()
        shadowOf(Looper.getMainLooper()).idle()
        XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.changeBetView).fingerTap()
        val french = XBBActivity.gameModel.gameView!!.findViewById<BetViewRouletteFrench>(R.id.bet_view_french)
        val thirtySix = french.findViewById<ImageView>(R.id.b36)
        idleUntil { french.visibility == View.VISIBLE && thirtySix.isEnabled && thirtySix.width > 0 }
        saveWindow(tableScreen, "roulette-french")
        thirtySix.fingerTap()
        fun chipViews() = french.children.filterIsInstance<ChipViewRoulette>().toList()
        fun chips() = chipViews().map { it.tag to it.betMoney }.toSet()
        val neighbours = setOf("b30", "b11", "b36", "b13", "b27")
        idleUntil { chips().size == 5 }
        assertEquals(neighbours.map { it to 100L }.toSet(), chips())
        french.findViewById<View>(R.id.yes).fingerTap()
        val bet = awaitReceived("Bet")
        assertEquals(neighbours.map { it to 100L }.toSet(), bet.getJSONArray("bets").let { (0 until it.length()).map { i -> it.getJSONObject(i) } }
            .map { it.getString("name") to it.getLong("amount") }.toSet())
        idleUntil { SessionRepository.instance.countStream.value == 500.0 && chipViews().all { it.alpha == 1f } }
        assertEquals(500.0, SessionRepository.instance.countStream.value!!, 0.0)
        assertEquals(neighbours.map { it to 100L }.toSet(), chips())
        UIStateHall.instance.timestamp.onNext(-1L)
        TableStateHolder.instance.autoDeal.onNext(true)
        tableScreen.pause().stop().destroy()
    }

    companion object {
        private val rouletteTable = JSONObject().put("tableID", 12).put("gameType", GameType.Roulette.code)
            .put("name", "RL 1").put("round", "R-1").put("status", 1).put("time", 20)
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray(listOf("b17", "b30", "b11", "b36", "b13", "b27")))
                .put("odds", 35.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("history", JSONArray().put(5).put(32))
            .put("video", JSONObject("""{"primary": {"url": "https://feed.local/live/Direct/12"}, "secondary": {"url": "https://cdn.local/live/Direct/12", "host": "edge.local"}}"""))
            // the table's limit, whose chips (20, 50, 100) the side menu keeps the 100 chip among
            .put("limit", JSONObject().put("min", 10).put("max", 500))
        // The round after the bet: the ball lands on 17; the win pays 3600 (the stake and 35 to 1).
        private val rouletteRound = JSONObject().put("tableID", 12).put("status", 6).put("time", 0)
            .put("winBets", JSONArray().put("b17")).put("history", JSONArray().put(5).put(32).put(17)).put("socket", false)
    }
}
