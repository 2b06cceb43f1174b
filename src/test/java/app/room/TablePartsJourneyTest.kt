package app.room

import activity.XBBActivity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.game.GameType
import app.gamemap.QuickTableChangeAdapter
import app.roadmap.core.GameState
import app.roadmap.core.TableManager
import app.roadmap.core.UIStateHall
import app.tables.model.TableUseCaseAdapter
import bbin.mobile.fingerTap
import com.google.android.material.tabs.TabLayout
import com.rd7.xbb_game.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.live.LiveGameServer
import java.io.File
import java.time.Duration

/**
 * The parts every table shows over its own, tried on a sic bo table of the tier Live (a fish prawn
 * crab table stands in the tier Fish, a dragon tiger and a baccarat table in the tier VIP), its video with its own
 * feed and a CDN host.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TablePartsJourneyTest : LiveJourney(sicBo, rowType = TableUseCaseAdapter.GameType.BELSATOR_TYPE.typeCode,
    others = listOf(JSONObject(sicBo.toString()).put("tableID", 13).put("gameType", GameType.FishPrawnCrab.code).put("name", "FPC 1").put("tier", "Fish"),
        JSONObject(LiveJourney.dragonTigerTable.toString()).put("tableID", 14).put("groupID", 1).put("tier", "VIP"),
        *(15..18).map { JSONObject(LiveGameServer.fileTables()[1].toString()).put("tableID", it).put("name", "BAC ${it - 13}").put("groupID", 2).put("tier", "VIP") }.toTypedArray())) {

    /** A new install: no hint setting kept. */
    @org.junit.Before
    fun newInstall() = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("System", Context.MODE_PRIVATE).edit().clear().commit().let { }

    @After
    fun videoOff() {
        UIStateHall.instance.processing.onNext(false)
        TableManager.clearInstance()
    }

    /**
     * The first table of a new install shows the gesture hint, which a finger closes with "don't
     * show again" ticked, so the table opened anew shows it no more; the table's info, watermark,
     * connection mark and member header show the stand-in's table and member, whose account a
     * finger on its name copies, and stand clear of the roadmap, of each other and of the tables' cards, discs, status line, Loading and boxes on every table layout; the side menu's words stand whole in their buttons.
     */
    @Test
    fun theTableShowsItsPartsAndTheHintOnlyOnce() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        var tableScreen = openTable(closeHint = false)
        idleUntil { XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.gestureHint).visibility == View.VISIBLE }
        val game = XBBActivity.gameModel.gameView!!
        val hint = game.findViewById<View>(R.id.gestureHint)
        assertEquals(View.VISIBLE, hint.visibility)
        save(tableScreen.get(), "table-hint")
        hint.findViewById<View>(R.id.checkSetting).fingerTap()
        hint.findViewById<View>(R.id.buttonText).fingerTap()
        assertEquals(View.INVISIBLE, hint.visibility)
        // The table's info: the member's credit, the table's name, limit, site, shoe and round.
        val info = game.findViewById<View>(R.id.tableInfo)
        fun info(id: Int) = info.findViewById<TextView>(id).text.toString()
        idleUntil { info(R.id.Limit).isNotEmpty() && info(R.id.roundInfo).endsWith("R-1") }
        assertEquals(listOf("Yuan 1,000", "SB 1", "Limit: 10~500", "Shoe : 3-12\nRound ID : R-1"),
            listOf(R.id.userCredit, R.id.tableName, R.id.Limit, R.id.roundInfo).map { info(it) })
        // The watermark names the table over the site; the connection mark is green, as the server answers at once.
        assertEquals("SB 1", game.findViewById<TextView>(R.id.tv_page_number).text.toString())
        // It fades in, stays a second, fades out and stays out over the roads (its drawn alpha as the clock runs on).
        val mark = game.findViewById<TextView>(R.id.tv_page_number)
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); mark.animation?.hasEnded() == true }
        val fade = mark.animation
        assertEquals(true to 0f, (fade?.hasEnded() == true) to android.view.animation.Transformation().also { fade?.getTransformation(SystemClock.uptimeMillis(), it) }.alpha)
        val wifi = game.findViewById<ImageView>(R.id.wifi)
        idleUntil { (wifi.drawable as? GradientDrawable)?.color?.defaultColor == GOOD }
        assertEquals(true to GOOD, wifi.isShown to (wifi.drawable as GradientDrawable).color?.defaultColor)
        // The member's header: the account and credit; a finger on the account copies it.
        val header = game.findViewById<View>(R.id.menuHeader)
        assertEquals("player" to " Yuan 1,000.00", header.findViewById<TextView>(R.id.userName).text.toString() to
            header.findViewById<TextView>(R.id.userCredit).text.toString())
        header.findViewById<View>(R.id.userName).fingerTap()
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        assertEquals("Account Info\nAccount : player\nGaming UserID : 7", clip)
        // The side menu's words (Tables, History, Rules, CDN, Video, Roadmap) are drawn whole within their buttons.
        listOf(R.id.change_table, R.id.complete_history, R.id.gameplay_information, R.id.roulette_cdnSelect, R.id.videoSwitchCam, R.id.btn_roadmap).forEach {
            val button = game.findViewById<ImageView>(it)
            val drawn = RectF(button.drawable.bounds).also { rect -> button.imageMatrix.mapRect(rect) }
            assertTrue(button.resources.getResourceEntryName(it), drawn.left >= 0 && drawn.right <= button.width && drawn.top >= 0 && drawn.bottom <= button.height)
        }
        save(tableScreen.get(), "table-parts")
        // A new start of the table screen: the hint stays closed.
        tableScreen.pause().stop().destroy()
        tableScreen = openTable()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.INVISIBLE, XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.gestureHint).visibility)
        // Laid out in the table's place (a long two-line round line, the member and the site named), no table layout has its info box, member's header or bet panel over its roadmap or Shoe button (nor the block-chain roulette's box over its round strip, nor the bull bull's over its cards' small copy), nor the small strip of tables in its side menu over its bet panel, nor the names' marquee over the info box, head card or member header,
        // nor its info box, member header, connection mark and site name over each other or over its cards (the burnt ones too), win marks (nor these under the bet panel), cards' small copy, the Thai round strip's dice, three face's payouts, the sedie discs, a status line, the video's Loading or small-video box, three face's head card and P2 or roulette's 0.
        val shown = XBBActivity.gameModel.gameView!!
        val overRoad = R.layout::class.java.fields.filter { it.name.startsWith("activity_lglive_") }.filter { layout ->
            val table = LayoutInflater.from(tableScreen.get()).inflate(layout.getInt(null), null)
            listOf(R.id.roundInfo to "Shoe : 3-12\nRound ID : RD-174", R.id.tv_site to "Hall 1", R.id.gameStatusMsg to "Bet placed").forEach { (id, text) -> table.findViewById<TextView>(id)?.text = text }
            table.findViewById<View>(R.id.menuHeader)?.run { findViewById<TextView>(R.id.userName).text = "player"; findViewById<TextView>(R.id.userCredit).text = " Yuan 1,000.00" }
            table.findViewById<View>(R.id.autoResetWhenDealingHint)?.visibility = View.VISIBLE
            table.measure(View.MeasureSpec.makeMeasureSpec(shown.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(shown.height, View.MeasureSpec.EXACTLY))
            table.layout(0, 0, shown.width, shown.height)
            fun place(id: Int) = table.findViewById<View>(id)?.let { v -> Rect(0, 0, v.width, v.height).apply { var at = v; while (at !== table) { offset(at.left, at.top); at = at.parent as View } } }
            val road = place(R.id.roadMapView)
            val strip = place(R.id.quickTableChangeSmallRV)
            listOfNotNull(road, place(R.id.watchBoot)).any { road -> listOf(R.id.tableInfo, R.id.menuHeader, R.id.internetQuality, R.id.bet_view).any { place(it)?.let { part -> Rect.intersects(part, road) } == true } } ||
                layout.name == "activity_lglive_bc_roulette" && Rect.intersects(place(R.id.tableInfo)!!, place(R.id.pokerView)!!) ||
                layout.name == "activity_lglive_main_bullbull" && Rect.intersects(place(R.id.tableInfo)!!, place(R.id.pokerMiniView)!!) ||
                strip != null && place(R.id.bet_view)?.let { Rect.intersects(it, strip) } == true ||
                place(R.id.marquee)?.let { marquee -> listOf(R.id.tableInfo, R.id.headCard, R.id.menuHeader).mapNotNull { place(it) }.any { Rect.intersects(it, marquee) } } == true ||
                listOf(R.id.tableInfo, R.id.menuHeader, R.id.internetQuality, R.id.tv_site).mapNotNull { place(it) }.let { parts ->
                    parts.withIndex().any { (i, part) -> parts.drop(i + 1).any { Rect.intersects(it, part) } } ||
                        listOf(R.id.pokerMiniView, R.id.sedie_poker_in_video, R.id.gameStatusMsg, R.id.loading_text, R.id.autoResetWhenDealingHint, R.id.headCard, R.id.player2Text, R.id.b0,
                            R.id.player1, R.id.banker1, R.id.discardCard, R.id.discard_0, R.id.diceRightMsg, R.id.direction5, R.id.tv_PlayerWin, R.id.tv_BankerWin, R.id.tv_Tie)
                            .mapNotNull { place(it) }.any { content -> parts.any { Rect.intersects(it, content) } } } ||
                listOf(R.id.tv_PlayerWin, R.id.tv_BankerWin, R.id.tv_Tie).mapNotNull { place(it) }.any { mark -> place(R.id.bet_view)?.let { Rect.intersects(it, mark) } == true }
        }
        assertEquals(emptyList<String>(), overRoad.map { it.name })
        tableScreen.pause().stop().destroy()
    }

    /**
     * Holding Tables lists the other tables with their countdowns, the finger slid onto one and
     * lifted opens it; the tier tabs read the stand-in's tiers and a finger on one, in any order, shows its
     * tables, as a swipe to the next site does; the dragon tiger table's strip, held, opens its tier's list; the side menu's CDN button lists the video's sources and the one chosen is played.
     */
    @Test
    fun tablesTiersAndVideoSourcesAreChosenByFinger() = liveEntry { activity ->
        // The server answers slowly.
        server.delay = 300
        openLiveAndAwaitTable(activity)
        val tableScreen = openTable()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val game = XBBActivity.gameModel.gameView!!
        // The connection mark: red, as the server's answers come slowly.
        fun mark() = (XBBActivity.gameModel.gameView!!.findViewById<ImageView>(R.id.wifi).drawable as? GradientDrawable)?.color?.defaultColor
        idleUntil { mark() == BAD }
        assertEquals(BAD, mark())
        server.delay = 0
        // The CDN button shows once the video is on; it opens the list of the sources, a row plays its source.
        val video = game.findViewById<View>(R.id.videoSwitchCam)
        video.fingerTap(); video.fingerTap()
        val cdn = game.findViewById<View>(R.id.roulette_cdnSelect)
        idleUntil { cdn.visibility == View.VISIBLE }
        cdn.fingerTap()
        val list = game.findViewById<View>(R.id.cdnlinkView)
        val rows = list.findViewById<LinearLayout>(R.id.cdnSelectLayout)
        idleUntil { list.visibility == View.VISIBLE }
        assertEquals(listOf("Live 1", "Live 2"), rows.children.map { it.findViewById<TextView>(R.id.selectButton).text.toString() }.toList())
        save(tableScreen.get(), "table-cdn")
        rows.getChildAt(0).fingerTap()
        idleUntil { list.visibility == View.INVISIBLE }
        assertEquals("https://feed.local/live/Direct/12", GameState.instance.tables[12]!!.userTableState.statusText().blockingFirst())
        // Holding Tables: after a second the other tables show (this tier's, then the fish prawn crab's), each with its countdown.
        val tables = game.findViewById<View>(R.id.change_table).placeInWindow()
        val down = SystemClock.uptimeMillis()
        fun fingers(action: Int, vararg at: Pair<Float, Float>) {
            val props = Array(at.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(at.size) { MotionEvent.PointerCoords().apply { x = at[it].first; y = at[it].second } }
            game.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val holding = tables.exactCenterX() to tables.exactCenterY()
        fingers(MotionEvent.ACTION_DOWN, holding)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val quick = game.findViewById<RecyclerView>(R.id.quickTableChangeRV)
        idleUntil { quick.isShown && quick.childCount == 2 }
        assertEquals(listOf(12, 13), (quick.adapter as QuickTableChangeAdapter).tableItems.map { it.tableUseCase.tableId })
        assertTrue(quick.getChildAt(1).findViewById<View>(R.id.countDown).isShown)
        // Each row reads its table and its site (the stand-in's hall group).
        assertEquals(listOf("SB 1  Hall 1", "FPC 1  Hall 1"), (0..1).map { quick.getChildAt(it).findViewById<TextView>(R.id.tv_site).text.toString() })
        save(tableScreen.get(), "table-quick")
        // Still holding Tables, a second finger taps the fish prawn crab table's row: it opens, the list closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val row = quick.getChildAt(1).placeInWindow().let { it.exactCenterX() to it.exactCenterY() }
        fingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), holding, row)
        fingers(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), holding, row)
        fingers(MotionEvent.ACTION_UP, holding)
        idleUntil { !quick.isShown && GameState.instance.currentCase.value?.tableId == 13 }
        assertEquals(13 to false, GameState.instance.currentCase.value?.tableId to quick.isShown)
        // The tier tabs: Live, Fish and VIP, the current table's (Fish) marked; a finger on a tab shows its tier's table and marks the tab.
        val tabs = tableScreen.get().findViewById<TabLayout>(R.id.xbb_tiers)
        idleUntil { tabs.tabCount == 3 && tabs.selectedTabPosition == 1 }
        assertEquals(listOf("Live", "Fish", "VIP"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, tabs.selectedTabPosition)
        // A finger swiped leftwards across the table shows the next site, VIP, its tab marked, with its own table: the table's name, board and current table agree;
        // so do they in any order and back of the tabs' taps, and the hint closed over the first table stays closed over each board.
        val names = mapOf(12 to "SB 1", 13 to "FPC 1", 14 to "DT 1")
        fun shown() = listOf(GameState.instance.currentCase.value?.tableId, tabs.selectedTabPosition, XBBActivity.gameModel.gameView!!.isShown,
            XBBActivity.gameModel.gameView!!.findViewById<TextView>(R.id.tableName).text.toString(), XBBActivity.gameModel.currentTableType,
            XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.gestureHint).isShown)
        fun want(tab: Int, table: Int) = listOf(table, tab, true, names[table], GameState.instance.tables[table]!!.tableType, false)
        val across = XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.tableName).placeInWindow().exactCenterY()
        val swipe = SystemClock.uptimeMillis()
        for (i in 0..8) {
            tableScreen.get().window.decorView.dispatchTouchEvent(MotionEvent.obtain(swipe, SystemClock.uptimeMillis(),
                when (i) { 0 -> MotionEvent.ACTION_DOWN; 8 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }, game.width * (0.9f - i * 0.1f), across, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shown() == want(2, 14) }
        assertEquals(want(2, 14), shown())
        save(tableScreen.get(), "table-swiped")
        for ((tab, table) in listOf(0 to 12, 2 to 14, 1 to 13, 0 to 12, 1 to 13, 2 to 14)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            (tabs.getChildAt(0) as android.view.ViewGroup).getChildAt(tab).fingerTap()
            idleUntil { shown() == want(tab, table) }
            assertEquals(want(tab, table), shown())
        }
        // On the dragon tiger table the small strip beside the side menu lists the VIP tier's tables by their sites.
        val strip = XBBActivity.gameModel.gameView!!.findViewById<RecyclerView>(R.id.quickTableChangeSmallRV)
        idleUntil { strip.isShown && strip.childCount >= 2 }
        assertEquals(listOf("Hall 1", "Hall 2"), strip.children.take(2).map { it.findViewById<TextView>(R.id.tv_site).text.toString() }.toList())
        save(tableScreen.get(), "table-strip")
        // Its info reads its limit too.
        val limit = { XBBActivity.gameModel.gameView!!.findViewById<TextView>(R.id.Limit).text.toString() }
        idleUntil { limit() == "Limit: 10~500" }
        assertEquals("Limit: 10~500", limit())
        // Held a second, the strip opens the list of the tier's five tables: each row reads its table and site, draws its road, shows its countdown bar and stands whole in the window;
        // the finger slid onto the last row and lifted opens that table.
        val tierList = XBBActivity.gameModel.gameView!!.findViewById<RecyclerView>(R.id.quickTableChangeRV)
        val held = strip.placeInWindow().centerY()
        val lift = hold(strip, { tierList.getChildAt(4).placeInWindow().centerY() - held })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val window = Rect(0, 0, tierList.rootView.width, tierList.rootView.height)
        fun drawn() = tierList.isShown && tierList.childCount == 5 && tierList.children.all { row ->
            row.findViewById<ImageView>(R.id.iv_roadmap).let { it.width > 0 && it.height > 0 && it.drawable is BitmapDrawable } && window.contains(row.placeInWindow()) && countBarSeen(row) }
        idleUntil { tierList.isShown && tierList.childCount == 5 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        idleUntil { drawn() }
        assertEquals(listOf("DT 1  Hall 1") + (2..5).map { "BAC $it  Hall 2" }, tierList.children.map { it.findViewById<TextView>(R.id.tv_site).text.toString() }.toList())
        save(tableScreen.get(), "table-quick-dt")
        assertTrue(tierList.children.map { row -> row.placeInWindow() to row.findViewById<ImageView>(R.id.iv_roadmap).drawable }.toList().toString(), drawn())
        lift()
        idleUntil { GameState.instance.currentCase.value?.tableId == 18 }
        assertEquals(18, GameState.instance.currentCase.value?.tableId)
        save(tableScreen.get(), "table-tier")
        tableScreen.pause().stop().destroy()
    }

    /** Saves the window of [screen] as target/[name].png. */
    private fun save(screen: XBBActivity, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val view = screen.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /** The connection mark's colours: good (an answer within 100 ms) and bad (over 200 ms). */
        private const val GOOD = 0xFF43A047.toInt()
        private const val BAD = 0xFFE53935.toInt()
        private val sicBo = JSONObject().put("tableID", 12).put("gameType", GameType.Belsator.code)
            .put("name", "SB 1").put("groupID", 1).put("round", "R-1").put("boots", 3).put("bootsRound", 12).put("status", 1).put("time", 20)
            .put("limit", JSONObject().put("min", 10).put("max", 500))
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b1").put("b2"))
                .put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("history", JSONArray().put("456").put("155"))
            .put("video", JSONObject("""{"primary": {"url": "https://feed.local/live/Direct/12"},
                "secondary": {"url": "https://cdn.local/live/Direct/12", "host": "edge.local"}}"""))
    }
}
