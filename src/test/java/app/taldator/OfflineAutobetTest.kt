package app.taldator

import activity.XBBActivity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import app.game.GameType
import app.game.lobby.ui.state.autobet.AutobetPage
import app.protocol.DepositResult
import app.protocol.GameManager
import app.room.BuildEnvironment
import app.roulette.bets.BetCache
import app.table.SessionRepository
import app.table.TableManager
import app.bet.state.BetStore
import bbin.mobile.xbb.application.mvvm.views.bet_roulette.ChipViewRoulette
import bbin.mobile.xbb.application.mvvm.views.bet_roulette.RouletteBetViewForOffline
import com.rd7.xbb_game.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import app.room.resetLive
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.live.LiveGameServer
import server.lobby.LobbyServer
import java.net.ServerSocket

/**
 * The offline auto bet: page 1 picks the roulette table the player's auto-bet games allow and
 * shows its bets per round; page 2 takes the number of rounds (and a stop loss) and, confirmed, sends the table's
 * bets to the live-game server (a server on this machine), whose answer (started) logs the player out;
 * page 3, the ended auto bet's summary, opens its bet record. Next, OK and Bet record are tapped
 * where they stand on the window, as a finger does. The setting app.hosts names the lobby API's
 * stand-in, which answers LastAutoBet and the record's page from the live-game server's auto bets.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineAutobetTest {

    private val port = ServerSocket(0).use { it.localPort }
    private val table = JSONObject().put("tableID", 30).put("gameType", GameType.Roulette.code)
        .put("name", "RL 1").put("round", "R-1").put("status", 1)
        .put("gameplay", JSONArray().put(JSONObject().put("betCode", "331300").put("names", JSONArray((0..160).map { "b$it" })).put("odds", 1)
            .put("limit", JSONObject().put("min", 10).put("max", 5000))))
    private val server = LiveGameServer(port, listOf(table)).apply { isReuseAddr = true; start() }
    private val lobby = LobbyServer().also { it.live = server }

    @Before
    fun start() {
        resetLive()
        System.setProperty("app.hosts", lobby.url)
    }

    @After
    fun stop() {
        System.clearProperty("app.hosts")
        RxJavaPlugins.reset()
        resetLive()
        BetCache.clearAllDetailBets()
        server.stop(1000)
        lobby.close()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theAutoBetPagesSendTheTablesBetsForTheRoundsSet() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        GameManager.serverUrl = "ws://127.0.0.1:$port"
        TableManager.instance
        GameManager.getEventBus().post(DepositResult(BuildEnvironment.PROD).also { it.setSessionId("sid-7") })
        idleUntil { TableManager.instance.findTableById(30) != null }
        // The roulette bets the player has placed at the table; the server's auto-bet games: roulette by default.
        BetCache.restoreDetailBets(30, JSONObject().put("b1", 100).put("b2", 50))
        idleUntil { TableManager.instance.historyTables.value != null }
        assertEquals(GameType.Roulette.code, TableManager.instance.historyTables.value!!.getString(0))
        val activity = Robolectric.buildActivity(XBBActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager

        OfflineAutobetPage1Dialog().show(fragments, AutobetPage.Page1.tag())
        shadowOf(Looper.getMainLooper()).idle()
        val page1 = (fragments.findFragmentByTag(AutobetPage.Page1.tag()) as DialogFragment).requireDialog()
        idleUntil { page1.findViewById<TextView>(R.id.roundBetValue).text.toString() == "150" }
        assertEquals("RL 1", page1.findViewById<TextView>(R.id.selectTable).text.toString())
        assertEquals("150", page1.findViewById<TextView>(R.id.roundBetValue).text.toString())

        assertEquals(setOf("b1" to 100L, "b2" to 50L), startAutoBet(activity, page1, "150", "3,000", stopLoss = "300"))
        // The server's answer (started): the player is told the auto bet runs without them logged in.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing &&
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message?.toString() == activity.getString(R.string.video_auto_bet_logout_succeeded) }
        assertEquals(activity.getString(R.string.video_auto_bet_logout_succeeded), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        // Back in the live session, the server ends the auto bet: its stop loss (300) ended it after two rounds of 150;
        // its summary, fetched from the setting's host, is what the hall's page 3 shows.
        GameManager.getEventBus().post(DepositResult(BuildEnvironment.PROD).also { it.setSessionId("sid-7") })
        idleUntil { SessionRepository.instance.jsonStream.value != null }
        val summary = SessionRepository.instance.jsonStream.value!!
        assertEquals(listOf(30, 2, 300, -300), listOf("TableID", "Counts", "ValidBetAmount", "Payoff").map { summary.optInt(it) })
        assertEquals(0 to 300, summary.getJSONObject("Setting").let { it.optInt("takeProfit") to it.optInt("stopLoss") })
    }

    /** Page 1's next step, 20 rounds on page 2, confirmed: the StartAutoBet request's bets (name to amount). */
    private fun startAutoBet(activity: XBBActivity, page1: android.app.Dialog, roundBet: String, total: String, stopLoss: String? = null): Set<Pair<String, Long>> {
        val fragments = activity.supportFragmentManager
        touch(page1.findViewById(R.id.btnNextStep))
        shadowOf(Looper.getMainLooper()).idle()
        val page2 = (fragments.findFragmentByTag(AutobetPage.Page2.tag()) as DialogFragment).requireDialog()
        assertEquals(roundBet, page2.findViewById<TextView>(R.id.roundBetValue).text.toString())
        // 20 rounds: the total is the round's bets 20 times over, and the auto bet may start.
        page2.findViewById<View>(R.id.totalRound).performClick()
        val rounds = ShadowAlertDialog.getLatestAlertDialog()
        rounds.findViewById<EditText>(R.id.edit_text).setText("20")
        rounds.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(total, page2.findViewById<TextView>(R.id.totalBetValue).text.toString())
        stopLoss?.let {
            page2.findViewById<View>(R.id.stopLossValue).performClick()
            ShadowAlertDialog.getLatestAlertDialog().apply { findViewById<EditText>(R.id.edit_text).setText(it) }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        touch(page2.findViewById(R.id.btnOK))
        assertEquals(true, page2.findViewById<View>(R.id.btnOK).isEnabled)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { synchronized(server.received) { server.received.last().optString("cmd") } == "StartAutoBet" }
        val start = synchronized(server.received) { server.received.last() }
        assertEquals("StartAutoBet", start.getString("cmd"))
        assertEquals("30", start.getString("table"))
        assertEquals(20, start.getInt("rounds"))
        return (0 until start.getJSONArray("bets").length())
            .map { start.getJSONArray("bets").getJSONObject(it).let { bet -> bet.getString("name") to bet.getLong("amount") } }.toSet()
    }

    /** Logged in, with the server's table: the table screen. */
    private fun logIn(): XBBActivity {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        BetStore.clearInstance()
        GameManager.serverUrl = "ws://127.0.0.1:$port"
        TableManager.instance
        GameManager.getEventBus().post(DepositResult(BuildEnvironment.PROD).also { it.setSessionId("sid-7") })
        idleUntil { TableManager.instance.findTableById(30) != null && TableManager.instance.historyTables.value != null }
        return Robolectric.buildActivity(XBBActivity::class.java).setup().get()
    }

    /** Logged in, the auto bet's first page open on the table: the page and its classic roulette board. */
    private fun openBoard(): Triple<XBBActivity, android.app.Dialog, RouletteBetViewForOffline> {
        val activity = logIn()
        OfflineAutobetPage1Dialog().show(activity.supportFragmentManager, AutobetPage.Page1.tag())
        shadowOf(Looper.getMainLooper()).idle()
        val page1 = (activity.supportFragmentManager.findFragmentByTag(AutobetPage.Page1.tag()) as DialogFragment).requireDialog()
        idleUntil { page1.findViewById<TextView>(R.id.selectTable).text.toString() == "RL 1" }
        return Triple(activity, page1, page1.findViewById(R.id.betArea))
    }

    private fun tap(cell: View, x: Float = cell.width / 2f, y: Float = cell.height / 2f) =
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { cell.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }

    /** A finger's tap on [view]'s middle, where it stands on its window: it reaches the view only if nothing covers it. */
    private fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun chipsOn(board: View) = (board as ViewGroup).children.filterIsInstance<ChipViewRoulette>().map { it.tag to it.betMoney }.toSet()

    @Test
    fun chipsLaidOnTheRouletteBoardAreTheAutoBetsBets() {
        val (activity, page1, board) = openBoard()
        // A tap in the middle of 1 lays the table's minimum stake there, pending, with confirm shown.
        tap(board.findViewById(R.id.b1))
        idleUntil { board.findViewById<View>(R.id.yes).visibility == View.VISIBLE }
        assertEquals(setOf("b1" to 10L), chipsOn(board))

        // Confirmed, the chip is the round's bet on page 1 and in the auto bet sent.
        board.findViewById<View>(R.id.yes).performClick()
        idleUntil { page1.findViewById<TextView>(R.id.roundBetValue).text.toString() == "10" }
        assertEquals(mapOf("b1" to 10L), BetCache.getDetailBets(30))
        // Limit's Change lists the table's limits by their bets' kind.
        touch(page1.findViewById(R.id.btnOpenLimit))
        val limits = (activity.supportFragmentManager.findFragmentByTag("XbbSettingLimitBottomSheetDialog") as DialogFragment).requireDialog()
        idleUntil { limits.findViewById<LinearLayout>(R.id.limitItemsLayout).childCount == 1 }
        assertEquals("10 - 5,000", limits.findViewById<LinearLayout>(R.id.limitItemsLayout).getChildAt(0).findViewById<TextView>(R.id.limitValue).text.toString())
        limits.dismiss()
        assertEquals(setOf("b1" to 10L), startAutoBet(activity, page1, "10", "200"))
    }

    @Test
    fun aTapOnANumbersTopEdgeBetsTheSplitAboveAndCancelTakesThePendingChipsOff() {
        val (_, _, board) = openBoard()
        tap(board.findViewById(R.id.b4), y = 1f)
        idleUntil { chipsOn(board).isNotEmpty() }
        assertEquals(setOf("b41" to 10L), chipsOn(board))

        board.findViewById<View>(R.id.cancel).performClick()
        idleUntil { chipsOn(board).isEmpty() }
        assertEquals(emptyMap<String, Long>(), BetStore.getInstance().getBetsForTable("30"))
    }

    @Test
    fun onTheFrenchBoardANumberBetsItsWheelNeighboursAndConfirmSendsThemThroughTheClassicBoard() {
        val (_, page1, board) = openBoard()
        board.findViewById<View>(R.id.changeBetView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val french = page1.findViewById<View>(R.id.betArea_french)
        assertEquals(View.VISIBLE to View.INVISIBLE, french.visibility to board.visibility)

        // 36 stands first on the wheel's order: its two neighbours on each side wrap round to 30 and 11.
        tap(french.findViewById(R.id.b36))
        val bets = setOf("b30", "b11", "b36", "b13", "b27").map { it to 10L }.toSet()
        idleUntil { chipsOn(french).size == 5 }
        assertEquals(bets, chipsOn(french))

        french.findViewById<View>(R.id.yes).performClick()
        idleUntil { page1.findViewById<TextView>(R.id.roundBetValue).text.toString() == "50" }
        assertEquals(bets.toMap(), BetCache.getDetailBets(30))
    }

    /** The ended auto bet's summary, as the hall shows it on the player's return: its rows one below another, Bet record opening the record. */
    @Test
    fun theEndedAutoBetsSummaryOpensItsBetRecord() {
        val activity = logIn()
        OfflineEndDialog.show(activity.supportFragmentManager, JSONObject().put("TableID", 30).put("Counts", 5).put("ValidBetAmount", 750)
            .put("Payoff", -200).put("Setting", JSONObject().put("autoBetRound", 20).put("bets", JSONObject().put("b1", 100).put("b2", 50))))
        shadowOf(Looper.getMainLooper()).idle()
        val page3 = (activity.supportFragmentManager.findFragmentByTag(AutobetPage.Page3.tag()) as DialogFragment).requireDialog()
        val rows = listOf(R.id.title, R.id.tableName, R.id.elapsedRound, R.id.roundBetValue, R.id.elapsedTotalBetValue, R.id.totalWin)
            .map { page3.findViewById<TextView>(it) }
        assertEquals(listOf("RL 1", "5/20", "150", "750/3,000", "-200"), rows.drop(1).map { it.text.toString() })
        assertTrue(rows.zipWithNext().all { (above, below) -> below.top >= above.bottom })
        touch(page3.findViewById(R.id.btnRecord))
        val record = (activity.supportFragmentManager.findFragmentByTag(FragmentComponent.OfflineRecord.value) as TaldaTorDialog).requireDialog()
        assertTrue(shadowOf(record.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl.startsWith("${lobby.url}/TaldaTor/client/index.html?sid=sid-7&"))
    }
}
