package app.room

import activity.XBBActivity
import activity.XBBNewHallFragment
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.LocalApi
import app.sessionOf
import app.common.AppExtraKey
import app.di.AppConfig
import app.game.GameType
import app.protocol.GameManager
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import bbin.mobile.xbb.application.mvvm.views.bet_dt.BetViewDragonTiger
import app.session.SessionConfig
import app.table.SessionRepository
import app.table.TableManager
import app.table.TableState2
import app.tier.TableTierManager
import app.tables.model.TableUseCaseAdapter
import androidx.recyclerview.widget.RecyclerView
import bbin.mobile.data.api.home.config.ConfigData
import bbin.mobile.data.model.GameConfig
import bbin.mobile.data.source.local.config.ConfigEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.session.GetNaviWithConfigUseCase
import bbin.mobile.ui.fragment.live.XbbLiveFragment
import com.game6.`in`.r1.R
import bbin.mobile.viewmodel.fake
import com.obverio.aio6.v6.ui.activity.MainActivity
import io.reactivex.Single
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.live.LiveGameServer
import java.net.ServerSocket
import java.time.Duration

/**
 * From the app's launcher into a live table: the main activity opens the live page as it opens an
 * SDK game, the page opens the room, the hall logs in to the live platform (a server on this
 * machine), the game manager opens the session on the live-game server on this machine and the
 * table's state it sends reaches the hall's tables; the tiers it sends then make the hall ready.
 */
@RunWith(RobolectricTestRunner::class)
class LiveJourneyTest {

    private val port = ServerSocket(0).use { it.localPort }
    private val table = JSONObject().put("tableID", 12).put("gameType", GameType.DragonTiger.code)
        .put("name", "DT 1").put("round", "R-1").put("status", 1).put("time", 20)
        .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b1").put("b2"))
            .put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
        .put("history", JSONArray().put("t").put("t"))
    // The round after the bet: the dragon wins.
    private val round = JSONObject().put("tableID", 12).put("status", 6).put("winBets", JSONArray().put("b1"))
        .put("history", JSONArray().put("t").put("t").put("d"))
    private val server = LiveGameServer(port, listOf(table), mapOf(12 to round)).apply { isReuseAddr = true; start() }

    @After
    fun stop() {
        TableStateHolder.instance.selectedChip.onNext(-1)
        GameManager.clearInstance()
        GameManager.serverUrl = null
        SessionConfig.serverUrl = null
        GameState.clearInstance()
        TableManager.clear()
        SessionRepository.reset()
        server.stop(1000)
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun awaitReceived(cmd: String): JSONObject {
        idleUntil { synchronized(server.received) { server.received.any { it.optString("cmd") == cmd } } }
        return synchronized(server.received) { server.received.first { it.optString("cmd") == cmd } }
    }

    @Test
    fun liveEntryOpensTheHallAndATableStateArrives() = LocalApi(mapOf(
        "/PlatformAPI/Cli/Platform/InLive/Login" to """{"code":0,"data":{"token":"t1","userId":"u1"}}""",
        "/PlatformAPI/Cli/Platform/InLive/Session" to """{"data":{"sid":"live-sid"}}"""
    )).use { api ->
        AppConfig.baseUrl = "${api.url}/"
        SessionConfig.serverUrl = AppConfig.baseUrl
        GameManager.serverUrl = "ws://127.0.0.1:$port"
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The live kind, opened in the app, is routed to the live page; an empty business sid: the
        // hall logs in to the live platform itself.
        val navi = GetNaviWithConfigUseCase(
            sessionOf("u1", "s1", "6", "getDefaultDataDirectly" to listOf(DefaultDataEntity("3", open_method = "3"))),
            fake("getConfigSingle" to Single.just(ConfigEntity("", ConfigData(ConfigData.Order()))))
        )("3").blockingFirst()
        val config = GameConfig(url = "", cookies = emptyMap(), gameKind = "3", titleName = "Live")
        fun openLiveAndAwaitTable(): TableState2 {
            activity.mainViewModel.navigateGameSdk(navi.resId, config, "", bundleOf(
                AppExtraKey.GameConfig.name to config, AppExtraKey.GameSDKSid.name to "",
                AppExtraKey.GameSDKUrl.name to "https://live.vendor.example/hall"))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.xbbLiveFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
            val live = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.primaryNavigationFragment as XbbLiveFragment
            assertSame(RoomManager.fragment, live.childFragmentManager.findFragmentByTag("XBBGame") as XBBNewHallFragment)
            // The tiers the server sends after the tables make the hall ready: its loading view goes.
            val loading = RoomManager.fragment!!.requireView().findViewById<View>(R.id.loading_animation)
            val deadline = System.currentTimeMillis() + 15000
            while (loading.visibility != View.GONE && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            assertEquals(View.GONE, loading.visibility)
            assertEquals(listOf(12), TableTierManager.instance.getAvailableTableIds(1, -1))
            // The credit label: the player's currency sign and balance from the session answer.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("¥1,000", RoomManager.fragment!!.requireView().findViewById<TextView>(R.id.credit_tv).text.toString())
            // The hall's list: its banner and header rows, then the table's row.
            val list = RoomManager.fragment!!.requireView().findViewById<RecyclerView>(R.id.xbb_hall_rv)
            while (list.adapter?.itemCount != 3 && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            assertEquals(TableUseCaseAdapter.GameType.DRAGON_TIGER_TYPE.typeCode, list.adapter!!.getItemViewType(2))
            val state = GameState.instance.tables[12]!!
            assertSame(state, TableManager.instance.findTableById(12))
            return state
        }

        assertEquals("DT 1", openLiveAndAwaitTable().tableName.value)
        assertEquals("live-sid", synchronized(server.received) { server.received.first() }.getString("sid"))
        // The player's chip: 100. A tap on the table's row (a second after the last tap) opens the table screen at that table.
        TableStateHolder.instance.selectedChip.onNext(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        RoomManager.fragment!!.requireView().findViewById<RecyclerView>(R.id.xbb_hall_rv)
            .findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val tableScreen = Robolectric.buildActivity(XBBActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(12, tableScreen.get().tableViewModel.tableId)
        assertSame(GameState.instance.tables[12], GameState.instance.currentCase.value)
        // The table's dragon tiger bet panel: a 100 chip on the dragon (b1), confirmed, goes to the
        // server, whose answer moves it to the table's confirmed bets and takes it from the credit.
        shadowOf(Looper.getMainLooper()).idle()
        val bets = XBBActivity.gameModel.gameView!!.findViewById<BetViewDragonTiger>(R.id.bet_view)
        // Its roadmap is drawn from the table's history (two tiger wins).
        val canvas = XBBActivity.gameModel.gameView!!.findViewById<ImageView>(R.id.roadmapCanvas)
        idleUntil { canvas.drawable != null }
        val drawnBefore = (canvas.drawable as BitmapDrawable).bitmap
        bets.findViewById<View>(R.id.b1).performClick()
        bets.findViewById<View>(R.id.yes).performClick()
        val bet = awaitReceived("Bet")
        assertEquals(listOf("b1" to 100L), bet.getJSONArray("bets").let { (0 until it.length()).map { i -> it.getJSONObject(i) } }
            .map { it.getString("name") to it.getLong("amount") })
        idleUntil { bets.viewModel.betSlots["b1"]!!.total == 100L && SessionRepository.instance.countStream.value == 900.0 }
        assertEquals(100L, bets.viewModel.betSlots["b1"]!!.total)
        assertEquals(900.0, SessionRepository.instance.countStream.value!!, 0.0)
        // The round's result: the dragon's bet wins, and the big road gains a dragon column, drawn anew.
        idleUntil { bets.viewModel.winBetsSubject.value == listOf("b1") }
        assertEquals(listOf("b1"), bets.viewModel.winBetsSubject.value)
        fun bigRoad() = GameState.instance.tables[12]!!.roadMap.bigRoad.value!!.map { column -> column.filterNot { it.startsWith("ask") } }.filter { it.isNotEmpty() }
        idleUntil { bigRoad().size == 2 && (canvas.drawable as BitmapDrawable).bitmap !== drawnBefore }
        assertEquals(listOf(listOf("0", "0"), listOf("1")), bigRoad())
        assertNotSame(drawnBefore, (canvas.drawable as BitmapDrawable).bitmap)
        tableScreen.pause().stop().destroy()
        // Home closes the room; the live page opened again lists the table the server sends again.
        activity.findViewById<View>(R.id.btnToolbarHome).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("DT 1", openLiveAndAwaitTable().tableName.value)
        assertEquals(2, synchronized(server.received) { server.received.count { it.optString("cmd") == "Session" } })
    }
}
