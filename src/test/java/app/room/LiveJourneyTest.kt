package app.room

import android.os.Looper
import android.view.View
import com.game6.`in`.r1.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the app's launcher into the live hall: after log-in the home page's live game opens the live
 * page, the page opens the room, the hall logs in to the live platform (the lobby API's stand-in on
 * this machine), the game manager opens the session on the live-game server on this machine and the
 * table's state it sends reaches the hall's tables; the tiers it sends then make the hall ready.
 */
@RunWith(RobolectricTestRunner::class)
class LiveJourneyTest : LiveJourney() {

    @Test
    fun liveEntryOpensTheHallAndATableStateArrives() = liveEntry { activity ->
        assertEquals("DT 1", openLiveAndAwaitTable(activity).tableName.value)
        assertEquals("live-sid", synchronized(server.received) { server.received.first() }.getString("sid"))
        // Home closes the room; the live page opened again lists the table the server sends again.
        activity.findViewById<View>(R.id.btnToolbarHome).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("DT 1", openLiveAndAwaitTable(activity).tableName.value)
        assertEquals(2, synchronized(server.received) { server.received.count { it.optString("cmd") == "Session" } })
    }
}
