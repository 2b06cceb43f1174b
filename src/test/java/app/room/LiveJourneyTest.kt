package app.room

import activity.XBBActivity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import bbin.mobile.fingerTap
import com.game6.`in`.r1.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * From the app's launcher into the live hall: after log-in the home page's live game opens the live
 * page, the page opens the room, the hall logs in to the live platform (the lobby API's stand-in on
 * this machine), the game manager opens the session on the live-game server on this machine and the
 * table's state it sends reaches the hall's tables; the tiers it sends then make the hall ready.
 * The hall holds four tables; a row below the first opens its own table on the table screen, whose
 * marquee runs its players' names through its box, and a swipe there moves to the next table, whose
 * board then shows, with its strip of tables, and whose marquee, without players, runs the tables' names. A close of the
 * connection by the server shows the hall's box with its reason (the idle kick's message and code, or
 * the maintenance message); the app's own close tells nothing.
 */
@RunWith(RobolectricTestRunner::class)
class LiveJourneyTest : LiveJourney(others = (13..15).map { id ->
    JSONObject(LiveJourney.dragonTigerTable.toString()).put("tableID", id).put("name", "DT ${id - 11}") }.also { it[1].put("players", JSONArray(listOf("amy", "bob"))).remove("history") }) {

    @Test
    fun liveEntryOpensTheHallAndATableStateArrives() = liveEntry { activity ->
        assertEquals("DT 1", openLiveAndAwaitTable(activity).tableName.value)
        assertEquals("live-sid", synchronized(server.received) { server.received.first() }.getString("sid"))
        // Home closes the room; the live page opened again lists the table the server sends again, and tells of no close (the one the app made).
        activity.findViewById<View>(R.id.btnToolbarHome).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("DT 1", openLiveAndAwaitTable(activity).tableName.value)
        assertEquals(2, synchronized(server.received) { server.received.count { it.optString("cmd") == "Session" } })
        assertEquals(null, closeBox()?.findViewById<TextView>(android.R.id.message)?.text?.toString())
    }

    @Test
    fun aRowBelowTheFirstOpensItsTable() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        val list = RoomManager.fragment!!.requireView().findViewById<RecyclerView>(R.id.xbb_hall_rv)
        idleUntil { list.findViewHolderForAdapterPosition(4) != null }
        val row = list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<TextView>(R.id.tv_table_name).text.toString()
        val tableScreen = openTable(4)
        val table = GameState.instance.tables[tableScreen.get().tableViewModel.tableId]!!
        assertEquals(row, table.tableName.value)
        // The table's game view shows on the screen, bound to that table.
        idleUntil { XBBActivity.gameModel.gameView?.isAttachedToWindow == true }
        assertEquals(true, XBBActivity.gameModel.gameView?.isAttachedToWindow)
        assertSame(table, GameState.instance.currentCase.value)
        // The table's message holds no history (a new shoe): its roads are empty, and a finger on Ask Dragon lights the big road's first cell.
        val light = XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.askplayerBig)
        var lit = false
        TableStateHolder.instance.tableActions.subscribe { lit = light.isShown && light.animation != null }
        XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.askplayer).fingerTap()
        assertEquals(true to XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.roadMapView).placeInWindow().top, lit to light.placeInWindow().top)
        // Its marquee runs its players' names through its box: the text scrolls inside it, from its right edge until it has left.
        val marquee = XBBActivity.gameModel.gameView!!.findViewById<TextView>(R.id.marquee_text)
        assertEquals("amy    bob", marquee.text.toString())
        fun drawn() = marquee.also { (it.parent as View).draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))) }.scrollX
        val start = drawn()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(true to marquee.paint.measureText("amy    bob").toInt(), (start < 0) to drawn())
        // A swipe to the next table moves the game view to its page, hidden while it moves; the
        // bet panel shows it again once that table's betting state comes.
        val game = XBBActivity.gameModel.gameView!!
        val pages = generateSequence(game.parent) { it.parent }.filterIsInstance<ViewPager2>().first()
        pages.setCurrentItem((pages.currentItem + 1) % pages.adapter!!.itemCount, true)
        fun onNextPage() = (game.parent as? View)?.tag == "V${pages.currentItem}"
        idleUntil { GameState.instance.currentCase.value !== table && onNextPage() && game.isShown }
        assertNotSame(table, GameState.instance.currentCase.value)
        assertEquals(true to true, onNextPage() to game.isShown)
        // That table has no players: its marquee runs the tables' names.
        assertEquals("DT 1    DT 2    DT 3    DT 4", marquee.text.toString())
        // The strip of tables beside its side menu shows again on that page.
        val strip = game.findViewById<View>(R.id.quickTableChangeSmallRV)
        idleUntil { strip.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, strip.visibility)
        tableScreen.pause().stop().destroy()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCloseByTheServerIsToldInTheHallsBox() = liveEntry { activity ->
        // The server puts the player out for idling (its code 1689301): the hall's box reads why, with the code; a finger on its OK closes the live page.
        openLiveAndAwaitTable(activity)
        server.closePlayer("1689301")
        idleUntil { closeBox() != null }
        assertEquals("You were logged out after being idle too long. (1689301)", closeBox()?.findViewById<TextView>(android.R.id.message)?.text.toString())
        savePng("hall-close-box", closeBox()!!.window!!.decorView)
        closeBox()!!.getButton(DialogInterface.BUTTON_POSITIVE).fingerTap()
        assertNotEquals(R.id.xbbLiveFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // Closed for maintenance, the box reads the maintenance message.
        openLiveAndAwaitTable(activity)
        server.closePlayer("", maintenance = true)
        idleUntil { closeBox() != null }
        assertEquals("Under maintenance", closeBox()?.findViewById<TextView>(android.R.id.message)?.text.toString())
    }

    /** The box the hall shows, if one shows. */
    private fun closeBox() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } as AlertDialog?
}
