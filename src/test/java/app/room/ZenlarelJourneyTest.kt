package app.room

import activity.XBBActivity
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import app.animation.toUpperFirstWord
import app.game.GameType
import android.widget.ToggleButton
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.roadmap2.RoadmapRenderer
import app.table.RoadmapBuilder
import app.table.SessionRepository
import app.tables.model.TableUseCaseAdapter
import bbin.mobile.fingerTap
import brinevo.mvvm.game.bet_sedie.BetView
import brinevo.mvvm.game.bet_sedie.ChipViewZenlarel
import bbin.mobile.xbb.application.mvvm.views.message.ZenlarelSedieGameMsgView
import bbin.mobile.xbb.application.mvvm.views.message.ZenlarelSedieWinMsgView
import bbin.mobile.xbb.application.mvvm.views.roadmap.ZenlarelGameRoadMapView
import com.game6.`in`.r1.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * From the live hall to a zenlarel (baccarat) table: the 100 chip picked on the table's chip strip,
 * a chip bet on the player is confirmed by the live-game server on this machine (the table says it
 * is placed), the round's result lights it, grows the big road and deals the cards with their
 * points, and the win's payoff comes back as credit and shows on the table; a chip not confirmed
 * is taken back by the panel's cancel button, a finger on lucky six's middle puts a chip there, and a banker chip on the untouched table (its no-commission switch off) goes as
 * the banker and stands on its cell. The statistic bar counts the shoe's results, the ask
 * buttons light the roads' next cells, the no-commission switch, off at first, turns on while the commission can be
 * chosen (a banker bet then goes without commission, its chip standing on the banker's cell), lucky six's rule text shows while its Info button is held, and the dealt cards show small
 * over the playing video (in the big card view with the video off). Held, the strip lists the baccarat tables of both tiers, and the finger slid onto a row opens its table.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ZenlarelJourneyTest : LiveJourney(table, round, 200.0, TableUseCaseAdapter.GameType.ZENLAREL_TYPE.typeCode,
    others = (13..14).map { JSONObject(table.toString()).put("tableID", it).put("name", "BAC ${it - 11}").put("tier", "VIP") }) {

    private fun openBetPanel(activity: com.obverio.aio6.v6.ui.activity.MainActivity) = run {
        openLiveAndAwaitTable(activity)
        val tableScreen = openTable()
        val bets = XBBActivity.gameModel.gameView!!.findViewById<BetView>(R.id.bet_view)
        idleUntil { bets.viewModel.timerRunningSubject.value == true }
        // On the first table the player keeps the chip strip open, and picks the 100 chip on it.
        pickChip(tableScreen, "100")
        val strip = XBBActivity.gameModel.gameView!!.findViewById<ViewGroup>(R.id.scrollViewLayout)
        assertEquals(listOf("min", "20", "50", "100", "max"), strip.children.map { it.findViewById<TextView>(R.id.id_circle_menu_item_text).text.toString() }.toList())
        assertEquals(100L, UIStateHall.instance.timestamp.value)
        tableScreen to bets
    }

    @After
    fun unselectChip() = UIStateHall.instance.timestamp.onNext(-1L)

    @Test
    fun aPlayerBetIsConfirmedWinsAndIsPaid() = liveEntry { activity ->
        val (tableScreen, bets) = openBetPanel(activity)
        // Its roadmap is drawn from the table's history (banker and player wins in turn).
        val canvas = XBBActivity.gameModel.gameView!!.findViewById<ImageView>(R.id.roadmapCanvas)
        idleUntil { canvas.drawable != null }
        val drawnBefore = (canvas.drawable as BitmapDrawable).bitmap
        // The bead plate draws each result as its disc: the last, the banker's 7, a red one.
        val bead = activity.resources.getIdentifier("pic_circlersolidnum_07", "drawable", activity.packageName)
        assertTrue(bead != 0 && RoadmapRenderer.bitmapCache.containsKey(bead.toString()))
        // The board's derived roads from the big road: the big eye road compares its columns one
        // apart, the small road two, the cockroach road three.
        val board = XBBActivity.gameModel.gameView!!.findViewById<ZenlarelGameRoadMapView>(R.id.roadMapView).viewModel.roadMapSubject.value!!
        val big = GameState.instance.tables[12]!!.roadMap.bigRoad.value!!
        assertEquals((1..3).map { RoadmapBuilder.instance.formatBigEyeRoad(big, it, 6) }, board.subList(2, 5))
        // The board names each bet as its code does: b1 the banker, b2 the player, b12 lucky six.
        assertEquals(listOf(R.string.zenlarel_331001, R.string.zenlarel_331002, R.string.zenlarel_lucky_six).map { activity.getString(it).lowercase() },
            listOf(R.id.b1, R.id.b2, R.id.b12).map { bets.findViewById<View>(it).findViewById<TextView>(R.id.nameString).text.toString().lowercase() })
        // The banker without commission (b10) breaks its name between words, each whole on its line.
        val noCommission = bets.findViewById<View>(R.id.b10).findViewById<TextView>(R.id.nameString)
        assertTrue(noCommission.text.split(" ").all { noCommission.paint.measureText(it) <= noCommission.width })
        // The roadmap's mode buttons show their words: a finger on Big gives the big road, with Back and Less.
        // In each mode they stand below the roads' six rows (2/11 of the roadmap's width tall).
        val game = XBBActivity.gameModel.gameView!!
        fun belowRoads(vararg buttons: Int) = buttons.all { game.findViewById<View>(it).top >= game.findViewById<View>(R.id.roadMapView).width * 2 / 11 }
        assertTrue(belowRoads(R.id.scaleImg_1_cl, R.id.scaleImg_2_cl))
        // The statistic bar counts the shoe's results from the table's history: two player wins, three banker wins, no pairs.
        val stats = game.findViewById<View>(R.id.statistic)
        fun counts() = (1..6).map { stats.findViewById<TextView>(activity.resources.getIdentifier("text$it", "id", activity.packageName)).text.toString() }
        assertEquals(listOf("P  2", "B  3", "T  0", "PP  0", "BP  0", "Total  5"), counts())
        // The ask buttons stand below the roads. A finger on Ask Banker lights the big road's cell below the last
        // banker win (its fifth column's second row, a cell being 1/33 of the roadmap's width); the light goes after its time.
        val askBanker = game.findViewById<TextView>(R.id.askbanker)
        assertEquals("Ask\nBanker" to "Ask\nPlayer", askBanker.text.toString() to game.findViewById<TextView>(R.id.askplayer).text.toString())
        assertTrue(belowRoads(R.id.roadMapAskView))
        val light = game.findViewById<View>(R.id.askbankerBig)
        val cell = game.findViewById<View>(R.id.roadMapView).width / 33f
        // Frames wait meanwhile, so that the test's clock alone runs the light.
        ShadowChoreographer.setPaused(true)
        askBanker.fingerTap()
        // The light shows on the window at that cell, lit; then it blinks (its alpha at each frame, a
        // tenth of a second apart, as the clock runs) and within three seconds goes.
        val (place, road) = light.placeInWindow() to game.findViewById<View>(R.id.roadMapView).placeInWindow()
        assertTrue(light.isShown)
        assertEquals(listOf(13, 1, 1), listOf(place.left - road.left, place.top - road.top, place.width()).map { Math.round(it / cell) })
        val blink = light.animation
        val frames = (1..30).map { android.view.animation.Transformation().let {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100))
            blink.getTransformation(android.view.animation.AnimationUtils.currentAnimationTimeMillis(), it) to it.alpha } }
        assertTrue(frames.any { it.first && it.second < 0.2f } && frames.any { it.first && it.second > 0.8f })
        assertEquals(false to View.INVISIBLE, frames.last().first to light.visibility)
        ShadowChoreographer.setPaused(false)
        // The no-commission switch shows while the commission can be chosen (betting open, no banker bet); a finger turns it
        // over, and the table's state follows it.
        val commission = game.findViewById<ToggleButton>(R.id.commissionBtn)
        idleUntil { commission.isEnabled }
        assertEquals(View.VISIBLE, commission.visibility)
        val wasOn = commission.isChecked
        commission.fingerTap()
        assertEquals(!wasOn to !wasOn, commission.isChecked to TableStateHolder.instance.getTableState("12").value)
        // Lucky six's rule text shows while a finger holds its Info button, and goes when the finger lifts.
        val rules = bets.findViewById<View>(R.id.textDescription)
        val lift = hold(bets.findViewById(R.id.luckySixDescriptionButton))
        assertEquals(View.VISIBLE, rules.visibility)
        assertEquals(activity.getString(R.string.zenlarel_banker_2c_6p_win).toUpperFirstWord(), rules.findViewById<TextView>(R.id.text1).text.toString())
        saveWindow(tableScreen, "zenlarel_lucky_six_rules")
        lift()
        assertEquals(View.INVISIBLE, rules.visibility)
        game.findViewById<View>(R.id.scaleImg_1_cl).fingerTap()
        idleUntil { game.findViewById<View>(R.id.scaleImg_3_cl).visibility == View.VISIBLE }
        assertTrue(game.findViewById<View>(R.id.scaleImg_3_cl).background is BitmapDrawable && game.findViewById<ImageView>(R.id.scaleImg_2).drawable is BitmapDrawable)
        assertTrue(belowRoads(R.id.scaleImg_3_cl, R.id.scaleImg_2_cl))
        // A 100 chip on the player (b2), confirmed, goes to the server; its answer confirms it and takes it from the credit.
        bets.findViewById<View>(R.id.b2).performClick()
        bets.findViewById<View>(R.id.yes).performClick()
        val bet = awaitReceived("Bet")
        assertEquals("b2" to 100L, bet.getJSONArray("bets").getJSONObject(0).let { it.getString("name") to it.getLong("amount") })
        idleUntil { bets.viewModel.bets["b2"]!!.betMoney == 100L && SessionRepository.instance.countStream.value == 900.0 }
        assertEquals(100L to 900.0, bets.viewModel.bets["b2"]!!.betMoney to SessionRepository.instance.countStream.value)
        // The table's messages say the bet is placed.
        val status = (XBBActivity.gameModel.gameView as ViewGroup).children.filterIsInstance<ZenlarelSedieGameMsgView>().single().findViewById<TextView>(R.id.gameStatusMsg)
        idleUntil { status.text.toString() == "Bet placed" }
        assertEquals("Bet placed", status.text.toString())
        // The round's result: the player's bet wins, and the big road gains a player column, drawn anew.
        idleUntil { bets.viewModel.winBetsSubject.value == listOf("b2") }
        assertEquals(1f, bets.findViewById<View>(R.id.b2).findViewById<View>(R.id.light).alpha)
        idleUntil { bigRoad().size == 6 && (canvas.drawable as BitmapDrawable).bitmap !== drawnBefore }
        assertEquals(List(3) { listOf(listOf("0"), listOf("1")) }.flatten(), bigRoad())
        assertNotSame(drawnBefore, (canvas.drawable as BitmapDrawable).bitmap)
        // The cards show face up with their points: the player's nine and king (9), the banker's three and two (5).
        val cards = XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.pokerView)
        fun face(card: Int) = cards.findViewById<View>(card).findViewById<View>(R.id.card_front).visibility
        idleUntil { face(R.id.player2) == View.VISIBLE && face(R.id.banker2) == View.VISIBLE }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE), listOf(R.id.player1, R.id.player2, R.id.player3).map { face(it) })
        assertEquals("P   9" to "5   B", cards.findViewById<TextView>(R.id.playerPoint).text.toString() to cards.findViewById<TextView>(R.id.bankerPoint).text.toString())
        // A second later the player's win shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, cards.findViewById<View>(R.id.tv_PlayerWin).visibility)
        // The video plays: the same cards show small over it, with their points, and the big cards hide.
        val mini = game.findViewById<View>(R.id.pokerMiniView)
        fun miniFace(card: Int) = mini.findViewById<View>(card).findViewById<View>(R.id.card_front).visibility
        idleUntil { miniFace(R.id.banker2) == View.VISIBLE && mini.findViewById<View>(R.id.playerWin).visibility == View.VISIBLE }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE), listOf(R.id.player1, R.id.player2, R.id.player3).map { miniFace(it) })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.banker1, R.id.banker2).map { miniFace(it) })
        assertEquals(" P  9 " to " 5  B ", mini.findViewById<TextView>(R.id.playerPoint).text.toString() to mini.findViewById<TextView>(R.id.bankerPoint).text.toString())
        assertEquals(listOf(View.VISIBLE, 1f, View.INVISIBLE), listOf(mini.visibility, mini.alpha, cards.visibility))
        assertEquals(View.VISIBLE, mini.findViewById<View>(R.id.playerWin).visibility)
        // The shoe's counts take the round: a third player win, six rounds.
        assertEquals(listOf("P  3", "Total  6"), counts().let { listOf(it[0], it[5]) })
        saveWindow(tableScreen, "zenlarel_table")
        // The small cards stand whole over the video: above the bet panel and the member header, beside the table's info.
        assertTrue(listOf(bets, game.findViewById<View>(R.id.tableInfo), game.findViewById<View>(R.id.menuHeader)).none { Rect.intersects(it.placeInWindow(), mini.placeInWindow()) }
            && game.findViewById<View>(R.id.videoView).placeInWindow().contains(mini.placeInWindow()))
        // Their points and the win's mark read whole, and so does the video's Loading, clear of the small cards.
        val loading = game.findViewById<View>(R.id.loading_text)
        assertTrue(listOf(R.id.playerPoint, R.id.bankerPoint, R.id.playerWin).all { readsWhole(mini.findViewById(it)) } && readsWhole(loading) && !Rect.intersects(loading.placeInWindow(), mini.placeInWindow()))
        // A finger on the video's switch turns it off: the big cards show and the small ones go; another turns it on again.
        val videoSwitch = game.findViewById<View>(R.id.videoSwitch)
        videoSwitch.fingerTap()
        idleUntil { cards.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE to 0f, cards.visibility to mini.alpha)
        assertTrue(listOf(R.id.player1, R.id.player2, R.id.playerPoint).none { Rect.intersects(cards.findViewById<View>(it).placeInWindow(), game.findViewById<View>(R.id.tableInfo).placeInWindow()) })
        // The points and the win's mark read whole above the bet panel, clear of the side menu, the mark apart before the banker's point.
        assertTrue(listOf(R.id.playerPoint, R.id.bankerPoint, R.id.tv_PlayerWin).map { cards.findViewById<View>(it) }.all { readsWhole(it) &&
            it.placeInWindow().bottom <= bets.placeInWindow().top && !Rect.intersects(it.placeInWindow(), game.findViewById<View>(R.id.new_side_menu).placeInWindow()) } &&
            apart(cards.findViewById(R.id.tv_PlayerWin), cards.findViewById(R.id.bankerPoint)))
        saveWindow(tableScreen, "zenlarel_video_off")
        videoSwitch.fingerTap()
        idleUntil { mini.alpha == 1f }
        assertEquals(View.INVISIBLE to 1f, cards.visibility to mini.alpha)
        // Betting closed, the no-commission switch can't be turned and hides.
        assertEquals(false to View.INVISIBLE, commission.isEnabled to commission.visibility)
        // The win is paid: the credit label shows the balance the server sends after the payoff.
        idleUntil { SessionRepository.instance.countStream.value == 1100.0 }
        assertEquals("¥1,100", RoomManager.fragment!!.requireView().findViewById<TextView>(R.id.credit_tv).text.toString())
        assertEquals(true to 200.0, GameState.instance.tables[12]!!.payoff.value)
        // The table shows the win with its amount.
        val win = (XBBActivity.gameModel.gameView as ViewGroup).children.filterIsInstance<ZenlarelSedieWinMsgView>().single()
        idleUntil { win.findViewById<View>(R.id.win_message).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.common_win).toUpperFirstWord() + "200", win.findViewById<TextView>(R.id.payoffMsg).text.toString())
        tableScreen.pause().stop().destroy()
    }

    @Test
    fun aChipNotConfirmedIsCancelled() = liveEntry { activity ->
        val (tableScreen, bets) = openBetPanel(activity)
        bets.findViewById<View>(R.id.b2).performClick()
        idleUntil { chips(bets).isNotEmpty() }
        assertEquals(100L to listOf("b2"), bets.viewModel.bets["b2"]!!.tmpMoney to chips(bets).map { it.tag })
        bets.findViewById<View>(R.id.cancel).performClick()
        idleUntil { chips(bets).isEmpty() }
        assertEquals(0L to emptyList<View>(), bets.viewModel.bets["b2"]!!.tmpMoney to chips(bets))
        assertEquals(View.INVISIBLE, bets.findViewById<View>(R.id.yes).visibility)
        assertTrue(synchronized(server.received) { server.received.none { it.optString("cmd") == "Bet" } })
        // A finger on lucky six's middle, beside its Info button, puts the chip there.
        bets.findViewById<View>(R.id.b12).fingerTap()
        idleUntil { chips(bets).isNotEmpty() }
        assertEquals(listOf("b12"), chips(bets).map { it.tag })
        saveWindow(tableScreen, "zenlarel_lucky_six_chip")
        bets.findViewById<View>(R.id.cancel).fingerTap()
        // The table untouched, its no-commission switch is off: a banker chip goes as the banker (b1) and, confirmed, stands on its cell.
        assertEquals(false, XBBActivity.gameModel.gameView!!.findViewById<ToggleButton>(R.id.commissionBtn).isChecked)
        assertEquals("b1" to 100L, bankerBetStands(bets))
        tableScreen.pause().stop().destroy()
    }

    @Test
    fun aBankerBetWithNoCommissionOnGoesWithoutCommission() = liveEntry { activity ->
        val (tableScreen, bets) = openBetPanel(activity)
        val commission = XBBActivity.gameModel.gameView!!.findViewById<ToggleButton>(R.id.commissionBtn)
        idleUntil { commission.isEnabled }
        // The switch shows off until a finger turns it on.
        assertEquals(false, commission.isChecked)
        commission.fingerTap()
        assertTrue(commission.isChecked)
        // It goes as the banker without commission (b10); confirmed, its chip stands on the banker's cell.
        assertEquals("b10" to 100L, bankerBetStands(bets))
        saveWindow(tableScreen, "zenlarel_no_commission_banker")
        // Held, the strip opens the list of the baccarat tables of both tiers; the finger slid onto a row opens that row's table.
        slidOntoRows(R.id.quickTableChangeSmallRV, 3, "zenlarel-slid")
        tableScreen.pause().stop().destroy()
    }

    /** A finger's banker chip sent by OK: its answer confirms it, standing on the banker's cell. Gives the bet sent. */
    private fun bankerBetStands(bets: BetView): Pair<String, Long> {
        val banker = bets.findViewById<View>(R.id.b1)
        banker.fingerTap()
        bets.findViewById<View>(R.id.yes).fingerTap()
        val sent = awaitReceived("Bet").getJSONArray("bets").getJSONObject(0).let { it.getString("name") to it.getLong("amount") }
        idleUntil { bets.viewModel.bets["b1"]!!.betMoney == 100L && bets.confirmedChips.isNotEmpty() }
        val chip = bets.confirmedChips.single().placeInWindow()
        assertTrue(banker.placeInWindow().contains(chip.centerX(), chip.centerY()))
        return sent
    }

    /** The chips shown on the panel. */
    private fun chips(group: ViewGroup): List<ChipViewZenlarel> = (0 until group.childCount).map { group.getChildAt(it) }
        .flatMap { if (it is ChipViewZenlarel) listOf(it) else if (it is ViewGroup) chips(it) else emptyList() }

    companion object {
        private val table = JSONObject().put("tableID", 12).put("gameType", GameType.Zenlarel.code)
            .put("name", "BAC 1").put("round", "R-1").put("status", 1).put("time", 20).put("limit", JSONObject().put("min", 10).put("max", 500))
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b1").put("b2").put("b12"))
                .put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("history", JSONArray().put("bn5").put("pn1").put("bn6").put("pn2").put("bn7"))
            .put("video", JSONObject("""{"primary": {"url": "https://feed.local/live/Direct/12"},
                "secondary": {"url": "https://cdn.local/live/Direct/12", "host": "edge.local"}}"""))
        // The round after the bet: the player's nine and king (9) beat the banker's three and two (5); the win pays 200.
        private val round = JSONObject().put("tableID", 12).put("status", 6).put("time", 0).put("winBets", JSONArray().put("b2"))
            .put("history", JSONArray().put("bn5").put("pn1").put("bn6").put("pn2").put("bn7").put("pn9")).put("socket", false)
            .put("cards", JSONObject().put("p1", "h9").put("p2", "s13").put("p3", "").put("b1", "c3").put("b2", "d2").put("b3", ""))
    }
}
