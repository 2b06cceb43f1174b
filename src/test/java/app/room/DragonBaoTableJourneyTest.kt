package app.room

import activity.XBBActivity
import android.os.Looper
import android.view.View
import app.game.GameType
import app.tables.model.TableUseCaseAdapter
import com.game6.`in`.r1.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * From the live hall to a dragon bao baccarat table: its board's cells with three-line names, the
 * banker without commission (b10) and the banker dragon bonus (b27), show their names and their
 * pool lines within their cells (text laid out as on a device); the names' marquee covers none of them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DragonBaoTableJourneyTest : LiveJourney(table, JSONObject().put("tableID", 12), 0.0, TableUseCaseAdapter.GameType.ZENLAREL_TYPE.typeCode) {

    @Test
    fun eachCellShowsItsNameAndItsPool() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        val tableScreen = openTable()
        shadowOf(Looper.getMainLooper()).idle()
        val board = XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.bet_view)
        for (cell in listOf(R.id.b10, R.id.b27).map { board.findViewById<View>(it) }) {
            val pool = cell.findViewById<android.widget.TextView>(R.id.poolString)
            assertEquals("0 / 0", pool.text.toString())
            assertTrue(listOf(cell.findViewById(R.id.nameString), pool).all { cell.placeInWindow().contains(it.placeInWindow()) && it.height >= it.layout.height })
        }
        // The names' marquee stands in the band above the board, on none of its cells.
        val marquee = XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.marquee)
        assertTrue(marquee.height > 0 && !android.graphics.Rect.intersects(marquee.placeInWindow(), board.placeInWindow()))
        tableScreen.pause().stop().destroy()
    }

    companion object {
        private val table = JSONObject().put("tableID", 12).put("gameType", GameType.Zenlarel.code).put("tableType", GameType.DragonBaoZenlarel.code)
            .put("name", "BAC 2").put("round", "R-1").put("status", 1).put("time", 20).put("limit", JSONObject().put("min", 10).put("max", 500))
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b1").put("b2"))
                .put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("history", JSONArray().put("bn5").put("pn1"))
    }
}
