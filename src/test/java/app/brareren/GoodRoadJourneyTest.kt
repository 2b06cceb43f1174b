package app.brareren

import app.room.resetLive
import bbin.mobile.fingerTap
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.game.GameType
import app.game.GameVendorConfig
import app.protocol.GameManager
import app.room.BuildEnvironment
import app.room.ErrorListener
import app.room.RoomManager
import app.table.bet.DisplayMode
import com.rd7.xbb_game.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.live.LiveGameServer
import java.net.ServerSocket
import java.time.Duration

/**
 * The live room opened with a session: the server sends the player's good-road settings and two
 * dragon tiger tables; the one whose results end in four tigers (banker, the first good road) is
 * listed first, its good road named under its road, and the settings sheet the hall's good-road button opens names each road and
 * changes a setting on the server.
 */
@RunWith(RobolectricTestRunner::class)
class GoodRoadJourneyTest {

    private val port = ServerSocket(0).use { it.localPort }
    private fun table(id: Int, name: String, vararg results: String) = JSONObject().put("tableID", id)
        .put("gameType", GameType.DragonTiger.code).put("name", name).put("status", 1).put("history", JSONArray(results))
    private val server = LiveGameServer(port, listOf(table(12, "DT 1", "d", "d", "t"), table(13, "DT 2", "t", "t", "t", "t")),
        roadSettings = JSONObject().put("ROAD_2", "0_1,1,1,1").toString()).apply { isReuseAddr = true; start() }

    @After
    fun stop() {
        resetLive()
        server.stop(1000)
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(done())
    }

    @Test
    fun theGoodRoadTableComesFirstAndTheSettingsGoToTheServer() {
        resetLive()
        GameManager.serverUrl = "ws://127.0.0.1:$port"
        val hall = RoomManager.open(BuildEnvironment.QA, "sid-9", GameVendorConfig("https://www.vendor.example/live",
            DisplayMode.AioCustom), object : ErrorListener {})
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, hall).commitNow()

        val list = hall.requireView().findViewById<RecyclerView>(R.id.xbb_hall_rv)
        idleUntil { list.adapter?.itemCount == 4 }
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<TextView>(R.id.tv_table_name).text.toString()
        assertEquals(listOf("DT 2", "DT 1"), listOf(row(2), row(3)))
        // Its row names its good road under the road, not over it.
        val first = list.findViewHolderForAdapterPosition(2)!!.itemView
        idleUntil { first.findViewById<View>(R.id.tv_brareren).visibility == View.VISIBLE }
        assertTrue(first.findViewById<View>(R.id.tv_brareren).top >= first.findViewById<View>(R.id.smallRoadMap).bottom)

        // The settings sheet lists the nine roads with the player's flags: the second road off.
        hall.requireView().findViewById<View>(R.id.btnBrareRen).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val roads = (activity.supportFragmentManager.fragments.last() as DialogFragment).requireDialog()
            .findViewById<RecyclerView>(R.id.brareRenRecycleView)
        idleUntil { roads.adapter?.itemCount == 9 }
        // Each road's pattern shows its six rows (the picture's cell is an eighth of its width).
        val pattern = roads.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.roadSetting)
        assertTrue(pattern.height * 8 >= pattern.width * 6)
        // Each road is named once, by its key.
        val names = (0 until 9).map { roads.scrollToPosition(it); shadowOf(Looper.getMainLooper()).idle()
            roads.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.roadType).text.toString() }
        assertEquals(listOf("Long banker", "Long player", "Road 3", "Road 4", "Road 5", "Road 6", "Custom 1", "Custom 2", "Custom 3"), names)
        roads.scrollToPosition(0); shadowOf(Looper.getMainLooper()).idle()
        fun check(position: Int) = roads.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<CheckBox>(R.id.checkSetting)
        assertTrue(check(0).isChecked)
        assertFalse(check(1).isChecked)

        // Turning the first road off sends the settings; the server keeps them for the next session.
        check(0).performClick()
        idleUntil { JSONObject(server.roadSettings).optString("ROAD_1") == "0_0,0,0,0" }
        assertEquals("0_1,1,1,1", JSONObject(server.roadSettings).getString("ROAD_2"))
        // Close, under the list, takes a finger and closes the sheet.
        val sheet = activity.supportFragmentManager.fragments.last() as DialogFragment
        sheet.requireDialog().findViewById<View>(R.id.settingBtn).fingerTap()
        idleUntil { !sheet.isAdded }
    }
}
