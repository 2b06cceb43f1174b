package app.statistics.viewmodel

import app.room.resetLive
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import app.room.placeInWindow
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.commission.history.StatisticsDialog
import app.game.GameType
import app.game.GameVendorConfig
import app.protocol.GameManager
import app.roadmap.core.GameState
import app.room.BuildEnvironment
import app.room.ErrorListener
import app.room.RoomManager
import app.table.bet.DisplayMode
import brinevo.mvvm.game.gameStatisticsView.XbbPieChartView
import com.rd7.xbb_game.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import server.live.LiveGameServer
import java.net.ServerSocket
import java.time.Duration

/**
 * A roulette table from the live session: its statistics sheet asks the server for the table's
 * last results and shows the hot numbers of the 51 it gets back, each in its own box, and their pie;
 * its roadmap shows the table's last numbers.
 */
@RunWith(RobolectricTestRunner::class)
class StatisticsJourneyTest {

    private val port = ServerSocket(0).use { it.localPort }
    private val table = JSONObject().put("tableID", 3).put("gameType", GameType.Roulette.code)
        .put("name", "RO 1").put("round", "R-3").put("status", 1).put("history", JSONArray().put("17").put("5"))
    // every number once, 17 eleven times and 5 five times
    private val results = JSONArray(((0..36) + List(10) { 17 } + List(4) { 5 }).map { JSONObject().put("b", it) })
    private val answers = mutableMapOf(3 to results)
    private val server = LiveGameServer(port, listOf(table), results = answers).apply { isReuseAddr = true; start() }

    @After
    fun stop() {
        resetLive()
        server.stop(1000)
    }

    @Test
    fun theStatisticsSheetShowsTheHotNumbersOfTheResultsTheServerSends() {
        resetLive()
        GameManager.serverUrl = "ws://127.0.0.1:$port"
        val hall = RoomManager.open(BuildEnvironment.QA, "sid-9", GameVendorConfig("https://www.vendor.example/live",
            DisplayMode.AioCustom), object : ErrorListener {})
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, hall).commitNow()
        val deadline = System.currentTimeMillis() + 15000
        while (GameState.instance.tables[3] == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // The table entered, as a tap on its row does; its side menu opens the statistics sheet.
        GameState.instance.enter(3)
        StatisticsDialog.newInstance().show(activity.supportFragmentManager, "statistics")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = StatisticsDialog::class.java.cast(activity.supportFragmentManager.findFragmentByTag("statistics"))!!.requireDialog()
        val hot = dialog.findViewById<TextView>(R.id.hotNum0)
        while (hot.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals(listOf("17", "5"), listOf(hot.text.toString(), dialog.findViewById<TextView>(R.id.hotNum1).text.toString()))
        // Each number's box is wider than its digits, so the numbers stand apart.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(hot.width >= hot.paint.measureText("17") + 4)
        // The roadmap's cells show the table's last numbers, newest first.
        assertEquals(listOf("5", "17"), listOf(R.id.roulette_hall_tv1, R.id.roulette_hall_tv2).map { dialog.findViewById<TextView>(it).text.toString() })
        // Each outside bet's box names its bet, its share beside it.
        assertEquals("1st 12", (dialog.findViewById<ViewGroup>(R.id.b148).getChildAt(0) as TextView).text.toString())
        assertTrue(synchronized(server.received) { server.received.any { it.optString("cmd") == "GetHistory" } })
        // The pie of the 37 numbers draws, its ring laid over the slices (a resource that is no
        // image decodes to no bitmap, as on a device).
        val pie = dialog.findViewById<XbbPieChartView>(R.id.xbbPieChart)
        assertEquals(37, pie.percentageList.size)
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        pie.draw(Canvas(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)))
        // With 51 results no mask covers the bar.
        assertEquals(View.INVISIBLE, dialog.findViewById<View>(R.id.disableMask).visibility)
        // Opened again, it asks again, and the answer takes the place of the first: 30 results, not 81.
        answers[3] = JSONArray((0 until 30).map { results.get(it) })
        StatisticsDialog::class.java.cast(activity.supportFragmentManager.findFragmentByTag("statistics"))!!.dismiss()
        StatisticsDialog.newInstance().show(activity.supportFragmentManager, "again")
        val answered = System.currentTimeMillis() + 15000
        while (GameState.instance.tables[3]!!.stats.history.value!!.size != 30 && System.currentTimeMillis() < answered) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        val again = StatisticsDialog::class.java.cast(activity.supportFragmentManager.findFragmentByTag("again"))!!.requireDialog()
        assertEquals(30, GameState.instance.tables[3]!!.stats.history.value!!.size)
        assertEquals("Last 30 rounds", again.findViewById<TextView>(R.id.tv_last500).text.toString())
        // Too few for statistics: the mask covers the bar and its counts, its note on it.
        fun box(id: Int) = again.findViewById<View>(id).placeInWindow()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.disableMask).visibility)
        assertTrue(listOf(R.id.seekBar, R.id.tv_runs, R.id.disableText).all { box(R.id.disableMask).contains(box(it)) })
    }
}
