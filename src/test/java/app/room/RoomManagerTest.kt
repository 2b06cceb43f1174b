package app.room

import android.os.Looper
import androidx.fragment.app.FragmentActivity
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
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.live.LiveGameServer
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class RoomManagerTest {

    private val port = ServerSocket(0).use { it.localPort }
    private val server = LiveGameServer(port, emptyList()).apply { isReuseAddr = true; start() }

    @After
    fun stop() {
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
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(hall.view!!.findViewById<XbbNewHallRecycleView>(R.id.xbb_hall_rv))

        // The hall reports the given session to the game server.
        val deadline = System.currentTimeMillis() + 5000
        while (synchronized(server.received) { server.received.isEmpty() } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("sid-9", synchronized(server.received) { server.received.first() }.getString("sid"))
    }
}
