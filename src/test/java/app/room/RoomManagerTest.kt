/*
 * Tests RoomManager.open under Robolectric against a LiveGameServer started on a free local port
 * for each test instance. The first test checks the returned hall fragment, the values taken from
 * the vendor URL and config, the inflated hall list, and that the session id reaches the server.
 * The second test runs its own server with two tables and checks that a direct-play type whose
 * only table is in maintenance opens nothing and leaves the hall loaded. The @After step resets
 * the singletons and Rx hooks that each test changes, so no state carries over.
 */
package app.room

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.game.GameType
import app.game.GameVendorConfig
import app.protocol.GameManager
import app.roadmap.core.GameState
import app.roadmap.core.UIStateHall
import app.table.TableManager
import app.table.bet.DisplayMode
import brinevo.mvvm.lobby.xbbHallRecycleView.XbbNewHallRecycleView
import com.rd7.xbb_game.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONArray
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.live.LiveGameServer
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class RoomManagerTest {

    /**
     * The probe socket closes at once, so the port is only likely to be free when the server binds
     * it.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private val server = LiveGameServer(port, emptyList()).apply { isReuseAddr = true; start() }

    @After
    fun stop() {
        // Undoes the scheduler and error handlers the tests install, which are global.
        RxJavaPlugins.reset()
        GameManager.clearInstance()
        GameManager.serverUrl = null
        GameState.clearInstance()
        TableManager.clear()
        UIStateHall.clearInstance()
        server.stop(1000)
    }

    @Test
    fun openBuildsTheHallAndReportsTheSession() {
        // The trampoline scheduler runs io work on the calling thread, so open finishes its io
        // work before it returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        GameManager.serverUrl = "ws://127.0.0.1:$port"
        val config = GameVendorConfig("https://www.vendor.example/live?is_cloud=1", DisplayMode.AioCustom).apply { dirPlayById = 5 }

        val hall = RoomManager.open(BuildEnvironment.QA, "sid-9", config, object : ErrorListener {})

        assertSame(hall, RoomManager.fragment)
        assertTrue(RoomManager.isCloud)
        assertEquals("vendor.example", RoomManager.sid)
        assertEquals(BuildEnvironment.QA, RoomManager.environment)
        assertEquals(DisplayMode.AioCustom, RoomManager.platform)
        // Entering a table directly turns the hall off.
        assertFalse(RoomManager.types.hall)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, hall).commitNow()
        // Runs the main-thread work posted by the commit before the view is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(hall.view!!.findViewById<XbbNewHallRecycleView>(R.id.xbb_hall_rv))

        // The hall reports the given session to the game server.
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to 5 s; the lock is taken because the server's thread appends
        // to received.
        while (synchronized(server.received) { server.received.isEmpty() } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("sid-9", synchronized(server.received) { server.received.first() }.getString("sid"))
    }

    @Test
    fun aRandomTableOfATypeWhoseTablesAreAllInMaintenanceOpensNoneAndTheHallStays() {
        resetLive()
        val errors = mutableListOf<Throwable>()
        // Collects Rx errors that had no subscriber to take them; the test expects none.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        val livePort = ServerSocket(0).use { it.localPort }
        fun table(id: Int, type: GameType, maintain: Boolean) = JSONObject().put("tableID", id).put("gameType", type.code)
            .put("name", "T $id").put("status", 1).put("maintain", maintain).put("history", JSONArray())
        // The hall's one dragon tiger table is in maintenance; a baccarat table is open.
        val live = LiveGameServer(livePort, listOf(table(12, GameType.DragonTiger, true), table(13, GameType.Zenlarel, false)))
            .apply { isReuseAddr = true; start() }
        try {
            GameManager.serverUrl = "ws://127.0.0.1:$livePort"
            val config = GameVendorConfig("https://www.vendor.example/live", DisplayMode.AioCustom).apply { dirPlay = GameType.DragonTiger }
            val hall = RoomManager.open(BuildEnvironment.QA, "sid-9", config, object : ErrorListener {})
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, hall).commitNow()

            // The tables come and the hall is ready: no dragon tiger table is open, so none is opened.
            val deadline = System.currentTimeMillis() + 15000
            // Waits up to 15 s, idling the main looper on each pass so that posted work can set
            // uiReady.
            while (TableManager.instance.uiReady.value != true && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(TableManager.instance.uiReady.value == true)
            assertEquals(emptyList<Throwable>(), errors)
            // No started activity means no table was opened.
            assertNull(shadowOf(activity).nextStartedActivity)
            assertEquals(View.GONE, hall.requireView().findViewById<View>(R.id.loading_animation).visibility)
        } finally {
            // Stops this test's own server even when an assertion fails; the shared server is
            // stopped in stop().
            live.stop(1000)
        }
    }
}
