package app.room

import activity.XBBActivity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import app.roadmap.core.GameState
import app.roadmap.core.TableManager
import app.roadmap.core.UIStateHall
import bbin.mobile.xbb.application.mvvm.views.video.DragonTigerVideoView
import app.game.GameType
import bbin.mobile.fingerTap
import bbin.mobile.xbb.application.mvvm.views.video.FantanVideoView
import com.game6.`in`.r1.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * On the dragon tiger table (laid out as on a device), the video's cdnSelect button opens the list of its stream sources
 * (its own feed, then its CDN host); the source chosen there is the address the video plays. On the fantan table the side
 * menu's CDN button opens the list, and the source a finger chooses plays in its video.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class CdnLinkJourneyTest : LiveJourney(JSONObject(LiveJourney.dragonTigerTable.toString()).put("video", JSONObject(
    """{"primary": {"url": "https://feed.local/live/Direct/12"},
        "secondary": {"url": "https://cdn.local/live/Direct/12", "host": "edge.local"}}""")), others = listOf(fantanTable)) {

    @After
    fun videoOff() {
        UIStateHall.instance.processing.onNext(false)
        TableManager.clearInstance()
    }

    @Test
    fun theCdnButtonListsTheSourcesAndTheOneChosenIsPlayed() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        val tableScreen = openTable()
        val game = XBBActivity.gameModel.gameView!!
        val video = game.findViewById<DragonTigerVideoView>(R.id.videoView)
        val played = GameState.instance.tables[12]!!.userTableState.statusText()
        // The video is turned off and on again; with two sources its cdnSelect button shows.
        video.findViewById<View>(R.id.videoSwitch).run { performClick(); performClick() }
        val cdnSelect = video.findViewById<View>(R.id.cdnSelect)
        idleUntil { cdnSelect.visibility == View.VISIBLE }
        val overlay = game.findViewById<View>(R.id.cdnlinkView)
        val rows = overlay.findViewById<LinearLayout>(R.id.cdnSelectLayout)
        fun open() { cdnSelect.performClick(); idleUntil { overlay.visibility == View.VISIBLE } }
        fun chosen() = rows.children.map { it.isSelected }.toList()

        open()
        assertEquals(listOf("Live 1", "Live 2"), rows.children.map { it.findViewById<TextView>(R.id.selectButton).text.toString() }.toList())
        assertEquals(true to listOf(false, true), cdnSelect.isSelected to chosen())
        assertEquals("https://edge.local/live/Direct/12", played.blockingFirst())
        // Live 1, the table's own feed: the list closes, the button is deselected, the feed plays.
        rows.getChildAt(0).performClick()
        idleUntil { overlay.visibility == View.INVISIBLE && !cdnSelect.isSelected }
        assertEquals("https://feed.local/live/Direct/12", played.blockingFirst())
        // A tap beside the rows closes the list and keeps the choice.
        open()
        assertEquals(listOf(true, false), chosen())
        overlay.performClick()
        idleUntil { overlay.visibility == View.INVISIBLE }
        assertEquals("https://feed.local/live/Direct/12", played.blockingFirst())
        // Live 2: the CDN feed on the CDN host.
        open()
        rows.getChildAt(1).performClick()
        idleUntil { overlay.visibility == View.INVISIBLE && video.viewModel.playVideo.value == "https://edge.local/live/Direct/12" }
        assertEquals("https://edge.local/live/Direct/12", played.blockingFirst())
        assertEquals("https://edge.local/live/Direct/12", video.viewModel.playVideo.value)
        tableScreen.pause().stop().destroy()

        // The fantan table: its side menu's CDN button, tapped by a finger, lists the sources; Live 1 is played in its video.
        val fantan = openTable(3)
        val fantanGame = XBBActivity.gameModel.gameView!!
        val cdn = fantanGame.findViewById<View>(R.id.new_side_menu).findViewById<View>(R.id.roulette_cdnSelect)
        idleUntil { cdn.isShown }
        cdn.fingerTap()
        val list = fantanGame.findViewById<View>(R.id.cdnlinkView)
        idleUntil { list.visibility == View.VISIBLE }
        assertEquals(2, list.findViewById<LinearLayout>(R.id.cdnSelectLayout).childCount)
        savePng("fantan_cdn")
        list.findViewById<LinearLayout>(R.id.cdnSelectLayout).getChildAt(0).fingerTap()
        val fantanVideo = fantanGame.findViewById<FantanVideoView>(R.id.video)
        idleUntil { list.visibility == View.INVISIBLE && fantanVideo.viewModel.playVideo.value == "https://feed.local/live/Direct/13" }
        assertEquals("https://feed.local/live/Direct/13", fantanVideo.viewModel.playVideo.value)
        fantan.pause().stop().destroy()
    }

    companion object {
        private val fantanTable = JSONObject().put("tableID", 13).put("gameType", GameType.Fantan.code).put("name", "FT 1").put("round", "R-1")
            .put("status", 1).put("time", 20).put("history", JSONArray().put("1"))
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b1")).put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("video", JSONObject("""{"primary": {"url": "https://feed.local/live/Direct/13"},
                "secondary": {"url": "https://cdn.local/live/Direct/13", "host": "edge.local"}}"""))
    }
}
