package app.room

import activity.XBBActivity
import activity.XBBNewHallFragment
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import app.commission.history.CompleteHistoryDialog
import app.common.ShortcutRoute
import app.game.GameType
import app.roadmap.bigroad.BigRoadPresenter
import app.roadmap.core.GameState
import app.roadmap.core.ViewModelHost
import app.roadmap.core.UIStateHall
import app.roulette.bets.RouletteBetState
import app.table.TableManager
import app.table.TableState2
import app.tier.TableTierManager
import app.tables.model.TableUseCaseAdapter
import androidx.recyclerview.widget.RecyclerView
import bbin.mobile.Journey
import bbin.mobile.fingerTap
import bbin.mobile.journey
import bbin.mobile.ui.fragment.live.XbbLiveFragment
import brinevo.mvvm.game.circleMenu.XbbCircleMenuLayout
import brinevo.mvvm.game.quickTableChange.QuickTableChangeRV
import com.game6.`in`.r1.R
import com.obverio.aio6.v6.ui.activity.MainActivity
import org.json.JSONArray
import org.json.JSONObject
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import server.live.LiveGameServer
import java.net.ServerSocket
import java.time.Duration

/**
 * The set-up the live journeys share: the live platform's login and session on the lobby API's
 * stand-in, the live-game server on this machine, and the way from the app's launcher into the
 * live hall.
 */
abstract class LiveJourney(
    table: JSONObject = dragonTigerTable,
    round: JSONObject = dragonTigerRound,
    /** The win the server pays after the bet; none: a bull bull table's return of the bets by its round. */
    payoff: Double? = 200.0,
    /** The hall's row type of the table. */
    private val rowType: Int = TableUseCaseAdapter.GameType.DRAGON_TIGER_TYPE.typeCode,
    /** The table's message that closes its bets, which the server sends right after taking a bet. */
    closing: JSONObject? = null,
    /** The hall's other tables, after the table. */
    others: List<JSONObject> = emptyList(),
    /** The table's results that the server answers GetHistory with. */
    results: JSONArray = JSONArray()
) {

    private val port = ServerSocket(0).use { it.localPort }
    protected val server = LiveGameServer(port, listOf(table) + others, mapOf(12 to round), payoff?.let { mapOf(12 to it) } ?: emptyMap(),
        closings = closing?.let { mapOf(12 to it) } ?: emptyMap(), results = mapOf(12 to results)).apply { isReuseAddr = true; start() }

    /** What other tests leave of the live statics (see resetLive) goes before the journey too. */
    @Before
    fun clean() = resetLive()

    @After
    fun stop() {
        resetLive()
        server.stop(1000)
    }

    protected fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    protected fun awaitReceived(cmd: String): JSONObject {
        idleUntil { synchronized(server.received) { server.received.any { it.optString("cmd") == cmd } } }
        return synchronized(server.received) { server.received.first { it.optString("cmd") == cmd } }
    }

    private val tableIds = (listOf(table) + others).map { it.getInt("tableID") }
    private lateinit var lobby: Journey

    /**
     * Logs in from the launcher, with the setting naming the lobby API's stand-in (and so the live
     * platform) and the live-game server on this machine, and runs [block] on the main activity.
     */
    protected fun liveEntry(block: (MainActivity) -> Unit) = journey("ws://127.0.0.1:$port") {
        // the shortcut map an earlier test's default data left, so that the live entry waits for this run's
        ShortcutRoute.clearCache()
        // the row offset an earlier test's slide left in the list's static subject, which a fresh app starts without
        QuickTableChangeRV.relativePosition = BehaviorSubject.create()
        // the roulette bet limits an earlier test's game state held (a fresh app's follow its own tables)
        RouletteBetState.clearInstance()
        lobby = start()
        logIn()
        block(activity)
    }

    /**
     * The lobby's live game, tapped in the home page's menu, opens the live page; the business sid
     * is empty, so the hall logs in to the live platform itself. Waits for the hall to be ready
     * with its table.
     */
    protected fun openLiveAndAwaitTable(activity: MainActivity): TableState2 {
        // the entry, once the default data that maps its item to the live kind has come, and the live kind's own
        // domain, which the main tab stores after the site's config (a tap before it opens nothing)
        lobby.runUntil { lobby.menuEntry("Live") != null && ShortcutRoute.lookupCache("live") == "3" &&
            runCatching { lobby.graph.database.independentDao().getIndependent("3").blockingGet() }.isSuccess }
        lobby.menuEntry("Live")!!.performClick()
        lobby.runUntil(R.id.xbbLiveFragment)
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
        assertEquals(tableIds, TableTierManager.instance.getAvailableTableIds(1, -1))
        // The credit label: the player's currency sign and balance from the session answer.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("¥1,000", RoomManager.fragment!!.requireView().findViewById<TextView>(R.id.credit_tv).text.toString())
        // The hall's list: its banner and header rows, then a row per table.
        val list = RoomManager.fragment!!.requireView().findViewById<RecyclerView>(R.id.xbb_hall_rv)
        while (list.adapter?.itemCount != 2 + tableIds.size && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals(rowType, list.adapter!!.getItemViewType(2))
        val state = GameState.instance.tables[12]!!
        assertSame(state, TableManager.instance.findTableById(12))
        return state
    }

    /** The table's big road, its columns without the ask marks. */
    protected fun bigRoad() = GameState.instance.tables[12]!!.roadMap.bigRoad.value!!
        .map { column -> column.filterNot { it.startsWith("ask") } }.filter { it.isNotEmpty() }

    /**
     * Taps the hall's table row at [position] with a finger on its middle (a second after the last
     * tap), opens the table screen it starts and waits for its game view on the screen.
     */
    protected fun openTable(position: Int = 2, closeHint: Boolean = true): ActivityController<XBBActivity> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        RoomManager.fragment!!.requireView().findViewById<RecyclerView>(R.id.xbb_hall_rv)
            .findViewHolderForAdapterPosition(position)!!.itemView.fingerTap()
        val tableScreen = Robolectric.buildActivity(XBBActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        idleUntil { XBBActivity.gameModel.gameView?.isAttachedToWindow == true }
        // The gesture hint over a table (not a block-chain one) until the player opts out: a finger on its button closes it.
        fun hint() = XBBActivity.gameModel.gameView?.findViewById<View>(com.rd7.xbb_game.R.id.gestureHint)
        if (closeHint && hint() != null && GameState.instance.currentCase.value?.isBlockchain() != true) {
            idleUntil { hint()?.visibility == View.VISIBLE }
            // (a tap where none shows would land on the board under it)
            hint()?.takeIf { it.isShown }?.findViewById<View>(com.rd7.xbb_game.R.id.buttonText)?.fingerTap()
        }
        return tableScreen
    }

    /**
     * A finger on the table's Shoe opens the shoe's sheet; [check] reads its [list] once that holds [rows] rows,
     * then the sheet's close shuts it.
     */
    protected fun shoeSheet(tableScreen: ActivityController<XBBActivity>, list: Int, rows: Int, check: (RecyclerView) -> Unit) {
        XBBActivity.gameModel.gameView!!.findViewById<View>(com.rd7.xbb_game.R.id.watchBoot).fingerTap()
        val sheets = tableScreen.get().supportFragmentManager
        idleUntil { sheets.fragments.any { it is CompleteHistoryDialog } }
        val sheet = sheets.fragments.filterIsInstance<CompleteHistoryDialog>().single().requireDialog()
        val shoe = sheet.findViewById<RecyclerView>(list)
        idleUntil { shoe.childCount == rows }
        check(shoe)
        sheet.findViewById<View>(com.rd7.xbb_game.R.id.cancelBtn).fingerTap()
        idleUntil { sheets.fragments.none { it is CompleteHistoryDialog } }
    }

    /**
     * On a block-chain Shoe sheet (its card [list] given), once the shoe switch is enabled: saves the sheet as [png]; the switch's arrow
     * stands in the sheet on its label, apart from its words; a finger on the arrow flips the label, the arrow turned at its end, and
     * again flips it back, the arrow at its start; [flipped] reads the sheet after each (true: flipped).
     */
    protected fun shoeSwitch(list: View, png: String, flipped: (Boolean) -> Unit = {}) {
        val (label, arrow) = listOf(com.rd7.xbb_game.R.id.changeRound, com.rd7.xbb_game.R.id.changeRoundArrow).map { list.rootView.findViewById<TextView>(it) }
        idleUntil { label.isEnabled }
        savePng(png, list.rootView)
        val first = label.text.toString()
        assertTrue(list.rootView.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet).placeInWindow().contains(label.placeInWindow()) &&
            label.placeInWindow().contains(arrow.placeInWindow()) && apart(arrow, label))
        listOf(true, false).forEach { turned ->
            arrow.fingerTap((arrow.layout.getLineLeft(0) + arrow.layout.getLineRight(0)) / 2 / arrow.width)
            idleUntil { (label.text.toString() != first) == turned }
            assertTrue((label.text.toString() != first) == turned && if (turned) arrow.text == "》" && apart(label, arrow) else arrow.text == "《" && apart(arrow, label))
            flipped(turned)
        }
    }

    /**
     * With a chip put down by [stage], the bet panel's OK reads whole and takes a finger, and a finger
     * on X clears the chip; put down again, a finger on OK sends it.
     */
    protected fun clearThenConfirm(bets: View, png: String, stage: () -> Unit) {
        val yes = bets.findViewById<TextView>(com.rd7.xbb_game.R.id.yes)
        stage()
        savePng(png)
        assertTrue(yes.paint.measureText("OK") <= yes.width - yes.totalPaddingLeft - yes.totalPaddingRight && yes.height >= 40)
        bets.findViewById<View>(com.rd7.xbb_game.R.id.cancel).fingerTap()
        assertTrue(!yes.isShown)
        stage()
        yes.fingerTap()
    }

    /**
     * Answers the first table's chip dialog by finger, where it shows, keeping the chip strip open, and
     * picks the [label] chip on the table's strip by finger.
     */
    protected fun pickChip(tableScreen: ActivityController<XBBActivity>, label: String) {
        val dialog = (tableScreen.get().supportFragmentManager.findFragmentByTag("ChipDefaultSelectDialog") as? DialogFragment)?.requireDialog()
        listOf(R.id.settingExtend, R.id.btn_yes).forEach { dialog?.findViewById<View>(it)?.fingerTap() }
        val strip = XBBActivity.gameModel.gameView!!.findViewById<ViewGroup>(R.id.scrollViewLayout)
        fun chip() = strip.children.firstOrNull { it.findViewById<TextView>(R.id.id_circle_menu_item_text).text == label }
        idleUntil { dialog?.isShowing != true && chip() != null }
        holdChip(label.toLong()) { chip()!!.fingerTap() }
    }

    /** Chooses the [amount] chip by [choose] until the choice holds, and returns once the bet panels can have it. */
    protected fun holdChip(amount: Long, choose: () -> Unit) {
        // The table's opening may still set its minimum chip on a slow machine: pick again until the pick holds.
        idleUntil {
            choose()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
            UIStateHall.instance.timestamp.value == amount
        }
        // The bet panels take the chosen chip on an io thread; a reader there scheduled after them has it too.
        UIStateHall.instance.timestamp.observeOn(Schedulers.io()).filter { it == amount }.blockingFirst()
    }

    /**
     * Opens the side menu's round chip menu on the [game] view by finger and picks the [label] chip on it; returns once the
     * bet panels can have it (they take the chip on the main thread after an io hop).
     */
    protected fun pickRoundChip(game: View, label: String) {
        game.findViewById<View>(R.id.new_side_menu).findViewById<View>(R.id.selectChipIV).fingerTap()
        val menu = (game as ViewGroup).children.filterIsInstance<XbbCircleMenuLayout>().single()
        fun chip() = menu.findViewById<ViewGroup>(R.id.xbbCircleMenuLayout).children
            .firstOrNull { (it as ViewGroup).children.filterIsInstance<TextView>().single().text == label }
        idleUntil { menu.visibility == View.VISIBLE && chip() != null }
        chip()!!.fingerTap()
        idleUntil { UIStateHall.instance.timestamp.value == label.toLong() }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether the pending chip that [board] shows for [cell] stands on the cell, in the window. */
    protected fun chipOn(board: ViewGroup, cell: View): Boolean {
        val chip = board.children.singleOrNull { it.tag == board.resources.getResourceEntryName(cell.id) } ?: return false
        return cell.placeInWindow().contains(chip.placeInWindow().centerX(), chip.placeInWindow().centerY())
    }

    /** Saves the table screen's window (or the [window] given, a sheet's) as target/[name].png. */
    protected fun savePng(name: String, window: View = XBBActivity.gameModel.gameView!!.rootView) {
        val bitmap = android.graphics.Bitmap.createBitmap(window.width, window.height, android.graphics.Bitmap.Config.ARGB_8888)
        window.draw(android.graphics.Canvas(bitmap))
        java.io.File("target/$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Whether [board] shows: the table screen's roadmap area covers none of it. */
    protected fun uncovered(board: View): Boolean {
        val shown = Rect().also { board.getGlobalVisibleRect(it) }
        val area = Rect().also { XBBActivity.roadmapContainer!!.getGlobalVisibleRect(it) }
        return shown.height() > 0 && XBBActivity.roadmapContainer!!.visibility == View.VISIBLE && !Rect.intersects(shown, area)
    }

    /** Whether [part] reads whole: it stands in the window, and none of the table's info box, member header, names' marquee and site name (but one that holds it) stands over it. */
    protected fun readsWhole(part: View): Boolean {
        val game = XBBActivity.gameModel.gameView!!
        val at = part.placeInWindow()
        val holders = generateSequence(part) { it.parent as? View }.map { it.id }.toSet()
        return Rect(0, 0, game.rootView.width, game.rootView.height).contains(at) && at.width() > 0 &&
            listOf(com.rd7.xbb_game.R.id.tableInfo, com.rd7.xbb_game.R.id.menuHeader, com.rd7.xbb_game.R.id.marquee, com.rd7.xbb_game.R.id.tv_site).filterNot { it in holders }
                .none { Rect.intersects(at, game.findViewById<View>(it).placeInWindow()) }
    }

    /** Whether the [words] (side by side, left to right) are drawn whole in their boxes, each at least 2 px before the next. */
    protected fun apart(vararg words: TextView): Boolean {
        fun drawn(text: TextView) = text.placeInWindow().let { at ->
            val x = at.left + text.totalPaddingLeft - text.scrollX
            val lines = 0 until text.layout.lineCount
            Triple(x + lines.minOf { text.layout.getLineLeft(it) }, x + lines.maxOf { text.layout.getLineRight(it) }, at)
        }
        return words.map { drawn(it) }.let { all ->
            all.all { (left, right, at) -> left >= at.left && right <= at.right } && all.zipWithNext().all { (a, b) -> a.second + 2 <= b.first }
        }
    }

    /**
     * A finger put down on [view]'s middle and held there; the function returned slides it [dy] px down and [dx] px across (if any, read then),
     * runs [slid], which may slide it on (to a number of px below the middle, [dx] across), and lifts it.
     */
    protected fun hold(view: View, dy: () -> Int = { 0 }, dx: Int = 0, slid: (slide: (Int) -> Unit) -> Unit = {}): () -> Unit {
        val place = view.placeInWindow()
        val time = android.os.SystemClock.uptimeMillis()
        var (x, y) = place.exactCenterX() to place.exactCenterY()
        fun touch(action: Int) = view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, android.os.SystemClock.uptimeMillis(), action, x, y, 0))
            .also { shadowOf(Looper.getMainLooper()).idle() }
        touch(android.view.MotionEvent.ACTION_DOWN)
        fun slide(down: Int) { x = place.exactCenterX() + dx; y = place.exactCenterY() + down; touch(android.view.MotionEvent.ACTION_MOVE) }
        return {
            dy().let { if (it != 0 || dx != 0) slide(it) }
            slid(::slide)
            touch(android.view.MotionEvent.ACTION_UP)
        }
    }

    private fun rest(slide: (Int) -> Unit, down: Int) {
        // the list scrolls to the finger 50 ms after it moves, on a timer of its own
        slide(down); Thread.sleep(60); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * A finger held a second on the table's [held] view opens the list of its tier's tables ([rows] of them); slid in moves of 5 px at most onto
     * its last, first and a middle row, straight and slanted, it follows the row as the list scrolls under it, rests on the row's upper part,
     * middle or lower part (3 px inside the edges the list shows of it) with moves of 1 px and lifts: each time the table of the row under the finger opens (the first
     * case's window saved as [png]); with more rows than the table's view holds, held again and slid on until the list scrolls under it, lifted
     * at once, the row now under it opens.
     */
    protected fun slidOntoRows(held: Int, rows: Int, png: String) {
        /** Holds [held] (once its table's view shows; [slanted]: sliding a finger's width across), lets [slid] slide it from its [top] and give how far down it rests, lifts, and checks the table of the row then under it opens. */
        fun holdAndLift(case: String, slanted: Boolean, slid: (list: RecyclerView, under: (Int) -> Int?, top: Int, slide: (Int) -> Unit) -> Int) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            idleUntil { XBBActivity.gameModel.gameView?.findViewById<View>(held)?.isShown == true }
            val game = XBBActivity.gameModel.gameView!!
            val list = game.findViewById<RecyclerView>(com.rd7.xbb_game.R.id.quickTableChangeRV)
            val from = game.findViewById<View>(held).placeInWindow()
            fun under(down: Int) = list.findChildViewUnder(list.width / 2f, from.exactCenterY() + down - list.placeInWindow().top)
                ?.let { list.getChildAdapterPosition(it) }
            var opened = -1
            val lift = hold(game.findViewById(held), dx = if (slanted) -from.width() else 0) { slide ->
                opened = (list.adapter as app.gamemap.QuickTableChangeAdapter).tableItems[under(slid(list, ::under, from.centerY(), slide))!!].tableUseCase.tableId
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            idleUntil { list.isShown && list.childCount > 1 }
            lift()
            idleUntil { GameState.instance.currentCase.value?.tableId == opened }
            assertEquals(case, opened, GameState.instance.currentCase.value?.tableId)
        }
        // (each row and its part: 0 upper, 1 middle, 2 lower)
        for ((case, aimed) in listOf(rows - 1 to 1, 0 to 0, rows / 2 to 0, rows - 1 to 2, 0 to 1, rows / 2 to 2).withIndex()) holdAndLift("case $case", case >= 3) { list, under, top, slide ->
            val (target, part) = aimed
            var (down, step) = 0 to if (target > (under(0) ?: 0)) 5 else -5
            for (moves in 0 until 400) {
                // towards the part of the row that the list shows, once it shows, else on (back at the window's edge), the list scrolling with the finger
                val row = list.findViewHolderForAdapterPosition(target)?.itemView?.placeInWindow()?.takeIf { it.intersect(list.placeInWindow()) }
                    ?.let { listOf(it.top + 3, it.centerY(), it.bottom - 5)[part] }
                if (row == top + down && under(down) == target) break
                if (row == null && top + down + step !in 0 until list.rootView.height) step = -step
                down += row?.let { (it - top - down).coerceIn(-5, 5) } ?: step
                rest(slide, down)
            }
            listOf(1, 0, 1, 0).forEach { rest(slide, down + it) }
            if (case == 0) savePng(png)
            assertEquals(target, under(down))
            down
        }
        // Held again and slid on until the list (one longer than the table's view) scrolls under the finger, then let go at once: the row now under it opens.
        val game = XBBActivity.gameModel.gameView!!
        if (game.findViewById<View>(com.rd7.xbb_game.R.id.quickTableChangeRV).height < rows * 65 * game.resources.displayMetrics.density) holdAndLift("scrolled", false) { list, _, top, slide ->
            fun first() = (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition()
            val start = first()
            var (down, step) = 0 to if (start > 0) -5 else 5
            for (moves in 0 until 400) {
                if (first() != start) break
                if (top + down + step !in 0 until list.rootView.height) step = -step
                down += step; rest(slide, down)
            }
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
            down
        }
    }

    /** The texts that [v]'s text views show (shown, with a width, not empty). */
    protected fun shownTexts(v: View): List<String> = (v as? ViewGroup)?.children?.flatMap { shownTexts(it) }?.toList()
        ?: listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.width > 0 }?.text?.toString()?.takeIf { it.isNotEmpty() })

    /**
     * A finger held a second on [game]'s strip of tables (or its [held] view) opens the list of its tier's tables; once it shows [rows] rows
     * whose roads show texts (shown, with a width) or are [drawn], saves [png], checks that each row's countdown bar is seen ([countBarSeen]), runs [check]
     * on the list and lifts the finger. Gives the texts of each row's road.
     */
    protected fun heldStripRoads(game: View, rows: Int, png: String, drawn: ((RecyclerView) -> Boolean)? = null, held: Int = com.rd7.xbb_game.R.id.quickTableChangeSmallRV,
                                 check: (RecyclerView) -> Unit = {}): List<List<String>> {
        val lift = hold(game.findViewById(held))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val list = game.findViewById<RecyclerView>(com.rd7.xbb_game.R.id.quickTableChangeRV)
        fun roads() = list.children.map { shownTexts(it.findViewById(com.rd7.xbb_game.R.id.roadmap) ?: it.findViewById(com.rd7.xbb_game.R.id.roadmap_fenrevex)) }.toList()
        idleUntil { list.isShown && list.childCount == rows && drawn?.invoke(list) ?: roads().all { it.isNotEmpty() } }
        savePng(png)
        assertTrue(list.children.all { countBarSeen(it) })
        check(list)
        return roads().also { lift() }
    }

    /** Whether the [row]'s countdown bar stands whole in the row, 4 dp high or more. */
    protected fun countBarSeen(row: View): Boolean = row.findViewById<View>(com.rd7.xbb_game.R.id.CountBar).placeInWindow().let { bar ->
        bar.height() >= (4 * row.resources.displayMetrics.density).toInt() && row.placeInWindow().contains(bar)
    }

    /** Whether each of the [list]'s rows draws its table's big road (not empty) as its road's picture, sized and whole in the row. */
    protected fun bigRoadsDrawn(list: RecyclerView): Boolean = list.children.all { row ->
        ((row.findViewById<View>(com.rd7.xbb_game.R.id.roadmap) as ViewModelHost).viewModel as BigRoadPresenter).bigRoadSubject.value!!.isNotEmpty() &&
            row.findViewById<ImageView>(com.rd7.xbb_game.R.id.smallRoadMap).let { it.drawable is BitmapDrawable && it.height > 0 && row.placeInWindow().contains(it.placeInWindow()) }
    }

    /** Whether each hand (his0 to his3) of each of the [list]'s rows shows its lines whole in the row, its words apart from the next hand's. */
    protected fun handsWhole(list: RecyclerView): Boolean = list.children.filter { it.findViewById<View>(com.rd7.xbb_game.R.id.his0) != null }.all { row ->
        val lines = listOf(com.rd7.xbb_game.R.id.bankerPoint, com.rd7.xbb_game.R.id.player1Point, com.rd7.xbb_game.R.id.player2Point, com.rd7.xbb_game.R.id.player3Point)
        val hands = listOf(com.rd7.xbb_game.R.id.his0, com.rd7.xbb_game.R.id.his1, com.rd7.xbb_game.R.id.his2, com.rd7.xbb_game.R.id.his3).map { hand -> lines.map { row.findViewById<View>(hand).findViewById<TextView>(it) } }
        hands.flatten().filter { it.text.isNotEmpty() }.all { it.isShown && row.placeInWindow().contains(it.placeInWindow()) && it.layout.height <= it.height - it.totalPaddingTop - it.totalPaddingBottom } &&
            lines.indices.all { line -> apart(*hands.map { it[line] }.filter { it.text.isNotEmpty() }.toTypedArray()) }
    }

    /**
     * The first cell (his0, the latest result) of the road that each of the [list]'s dice rows shows (of its three, the one shown): its dice's
     * drawables and its sum (null: the cell has none); null for a row where the cell's dice or sum do not stand whole in the row above its countdown
     * bar, or the bar is not seen ([countBarSeen]).
     */
    protected fun latestDice(list: RecyclerView): List<Pair<List<Int?>, String?>?> = list.children.map { row ->
        val road = listOf(com.rd7.xbb_game.R.id.roadmap, com.rd7.xbb_game.R.id.roadmap_fish, com.rd7.xbb_game.R.id.roadmap_thai_fish)
            .map { row.findViewById<View>(it) }.single { it.isShown }
        val cell = road.findViewById<View>(com.rd7.xbb_game.R.id.his0)
        val dice = listOf(com.rd7.xbb_game.R.id.dice1, com.rd7.xbb_game.R.id.dice2, com.rd7.xbb_game.R.id.dice3).map { cell.findViewById<ImageView>(it) }
        val sum = cell.findViewById<TextView>(com.rd7.xbb_game.R.id.sumValue)
        val (at, bar) = row.placeInWindow() to row.findViewById<View>(com.rd7.xbb_game.R.id.CountBar).placeInWindow()
        (dice.map { it.drawable?.let { d -> shadowOf(d).createdFromResId } } to sum?.text?.toString()).takeIf {
            countBarSeen(row) && (dice + listOfNotNull(sum)).all { it.height > 0 && at.contains(it.placeInWindow()) && it.placeInWindow().bottom <= bar.top }
        }
    }.toList()

    /** The table screen's window as drawn now (native graphics), saved as target/[name].png. */
    protected fun saveWindow(tableScreen: ActivityController<XBBActivity>, name: String): android.graphics.Bitmap {
        shadowOf(Looper.getMainLooper()).idle()
        val window = tableScreen.get().window.decorView
        val bitmap = android.graphics.Bitmap.createBitmap(window.width, window.height, android.graphics.Bitmap.Config.ARGB_8888)
        window.draw(android.graphics.Canvas(bitmap))
        java.io.File("target/$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return bitmap
    }

    companion object {
        val dragonTigerTable = JSONObject().put("tableID", 12).put("gameType", GameType.DragonTiger.code)
            .put("name", "DT 1").put("round", "R-1").put("status", 1).put("time", 20).put("limit", JSONObject().put("min", 10).put("max", 500))
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b1").put("b2"))
                .put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("history", JSONArray().put("t").put("t"))
        // The round after the bet: the dragon's nine of hearts beats the tiger's five of spades; the win pays 200.
        private val dragonTigerRound = JSONObject().put("tableID", 12).put("status", 6).put("time", 0).put("winBets", JSONArray().put("b1"))
            .put("history", JSONArray().put("t").put("t").put("d")).put("socket", false).put("cards", JSONObject().put("d", "h9").put("t", "s5"))
    }
}

/** The view's place in its window. */
fun View.placeInWindow() = IntArray(2).also { getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
