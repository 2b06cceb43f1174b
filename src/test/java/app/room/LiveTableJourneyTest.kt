package app.room

import activity.XBBActivity
import android.app.Notification
import android.app.NotificationManager
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.animation.toUpperFirstWord
import bbin.mobile.xbb.application.mvvm.views.message.ZenlarelSedieGameMsgView
import bbin.mobile.xbb.application.mvvm.views.message.ZenlarelSedieWinMsgView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.roadmap.core.GameState
import app.zenlarel.enummap.RoadmapDrawer
import bbin.mobile.xbb.application.mvvm.views.bet_dt.BetViewDragonTiger
import bbin.mobile.xbb.application.mvvm.views.roadmap_dragon_tiger.DragonTigerGameRoadMapView
import app.table.SessionRepository
import com.game6.`in`.r1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import bbin.mobile.fingerTap
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * From the live hall, whose banner row shows the session's banner, to a dragon tiger table: the
 * table's row counts its time down, a tap on it opens its screen, whose roadmap draws the table's
 * bead plate and big road and whose board shows, a chip picked
 * on the table's chip strip and bet is confirmed by the live-game server on this machine, the
 * table says it is placed, the round's result lights the winning bet, draws the new big-road column
 * and deals the cards, and the win's payoff comes back as credit, shows on the table and as the
 * hall's win notice. The statistic bar counts the shoe's results, the ask buttons light the roads'
 * next cells, and with the video switched on the dealt cards show small over it. The server's close of
 * the connection closes the table screen to the hall.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveTableJourneyTest : LiveJourney(JSONObject(dragonTigerTable.toString()).put("socket", false)
    .put("cards", JSONObject().put("d", "").put("t", "")), others = (13..19).map { JSONObject(dragonTigerTable.toString()).put("tableID", it).put("name", "DT ${it - 11}") }) {

    @Test
    fun aBetOnTheTableIsConfirmedWinsAndIsPaid() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        // The hall's banner row shows the banner of the session's answer, its picture loaded.
        val banner = RoomManager.fragment!!.requireView().findViewById<RecyclerView>(R.id.xbb_hall_rv).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(banner.height > 1)
        assertEquals(View.VISIBLE, banner.findViewById<View>(R.id.image).visibility)
        idleUntil { banner.findViewById<ImageView>(R.id.image).drawable != null }
        assertNotNull(banner.findViewById<ImageView>(R.id.image).drawable)
        // The table's row counts its 20 seconds down: its bar stands at 19 (a second on, 1900).
        val countDown = RoomManager.fragment!!.requireView().findViewById<RecyclerView>(R.id.xbb_hall_rv)
            .findViewHolderForAdapterPosition(2)!!.itemView.findViewById<ProgressBar>(R.id.hall_count_down)
        idleUntil { countDown.progress >= 19 }
        assertTrue(countDown.progress >= 19)
        // A tap on the table's row opens the table screen at that table.
        val tableScreen = openTable()
        assertEquals(12, tableScreen.get().tableViewModel.tableId)
        assertSame(GameState.instance.tables[12], GameState.instance.currentCase.value)
        // Its info reads its limit as it opens, and the round's shoe and place in it (the shoe's third round) and id, as the stand-in numbers them.
        fun info(id: Int) = XBBActivity.gameModel.gameView!!.findViewById<TextView>(id).text.toString()
        idleUntil { info(R.id.Limit).isNotEmpty() && info(R.id.roundInfo).endsWith("R-1") }
        assertEquals("Limit: 10~500" to "Shoe : 1-3\nRound ID : R-1", info(R.id.Limit) to info(R.id.roundInfo))
        // The table's dragon tiger bet panel: a 100 chip on the dragon (b1), confirmed, goes to the
        // server, whose answer moves it to the table's confirmed bets and takes it from the credit.
        shadowOf(Looper.getMainLooper()).idle()
        val bets = XBBActivity.gameModel.gameView!!.findViewById<BetViewDragonTiger>(R.id.bet_view)
        // The strip beside the chip menu lists the tier's tables: this one and the seven others.
        val strip = XBBActivity.gameModel.gameView!!.findViewById<RecyclerView>(R.id.quickTableChangeSmallRV)
        idleUntil { strip.isShown && strip.childCount > 1 }
        assertEquals((12..19).toList(), (strip.adapter as app.gamemap.TableListAdapter).dataList.map { it.tableUseCase.tableId })
        // Its roadmap is drawn from the table's history (two tiger wins).
        val canvas = XBBActivity.gameModel.gameView!!.findViewById<ImageView>(R.id.roadmapCanvas)
        idleUntil { canvas.drawable != null }
        val drawnBefore = (canvas.drawable as BitmapDrawable).bitmap
        // The statistic bar counts the shoe's results from the table's history: two tiger wins of two rounds.
        val stats = XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.statistic)
        fun counts() = listOf(R.id.player, R.id.banker, R.id.tie, R.id.total).map { stats.findViewById<TextView>(it).text.toString() }
        idleUntil { counts()[3].isNotEmpty() }
        assertEquals(listOf("D   0", "T   2", "Tie  0", "Total   2"), counts())
        // The ask buttons name the tiger and the dragon; a finger on Ask Dragon lights the big road's next dragon cell, a new column's top.
        val askDragon = XBBActivity.gameModel.gameView!!.findViewById<TextView>(R.id.askplayer)
        assertEquals("Ask\nTiger" to "Ask\nDragon", XBBActivity.gameModel.gameView!!.findViewById<TextView>(R.id.askbanker).text.toString() to askDragon.text.toString())
        val light = XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.askplayerBig)
        val road = XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.roadMapView).placeInWindow()
        var seen: Pair<Boolean, android.graphics.Rect>? = null
        app.roadmap.core.TableStateHolder.instance.tableActions.subscribe { seen = (light.isShown && light.animation != null) to light.placeInWindow() }
        askDragon.fingerTap()
        // It shows on the window as it starts to blink: a cell of the big road's top row, past the bead plate and the tigers' column.
        val (shown, place) = seen!!
        assertTrue(shown && place.top == road.top && place.left > road.left && place.width() > 0)
        // Two finger taps on the video's switch turn the video off and on again.
        XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.videoSwitch).run { fingerTap(); fingerTap() }
        // The board draws the bead plate (the two tigers' discs) and the big road in their slots.
        val roads = XBBActivity.gameModel.gameView!!.findViewById<DragonTigerGameRoadMapView>(R.id.roadMapView).viewModel.roadMapSubject.value!!
        assertEquals(listOf(listOf("0__", "0__")) to listOf("0", "0"), roads[0] to roads[1][0].take(2))
        assertTrue(RoadmapDrawer.bitmapCache.containsKey(R.drawable.pic_circlersolidtiger_en.toString()))
        // The board shows whole, and once the round opens the player picks the 100 chip on the table's chip strip.
        assertTrue(uncovered(bets))
        idleUntil { bets.viewModel.bettingLocked.value == true }
        pickChip(tableScreen, "100")
        bets.findViewById<View>(R.id.b1).performClick()
        bets.findViewById<View>(R.id.yes).performClick()
        val bet = awaitReceived("Bet")
        // The bet names the player by id, as the baccarat and sic bo bets do.
        assertEquals(7, bet.getInt("user"))
        assertEquals(listOf("b1" to 100L), bet.getJSONArray("bets").let { (0 until it.length()).map { i -> it.getJSONObject(i) } }
            .map { it.getString("name") to it.getLong("amount") })
        idleUntil { bets.viewModel.betSlots["b1"]!!.total == 100L && SessionRepository.instance.countStream.value == 900.0 }
        assertEquals(100L, bets.viewModel.betSlots["b1"]!!.total)
        assertEquals(900.0, SessionRepository.instance.countStream.value!!, 0.0)
        // The table's messages say the bet is placed.
        val game = XBBActivity.gameModel.gameView as ViewGroup
        val status = game.children.filterIsInstance<ZenlarelSedieGameMsgView>().single().findViewById<TextView>(R.id.gameStatusMsg)
        idleUntil { status.text.toString() == "Bet placed" }
        assertEquals("Bet placed", status.text.toString())
        // The round's result: the dragon's bet wins, and the big road gains a dragon column, drawn anew.
        idleUntil { bets.viewModel.winBetsSubject.value == listOf("b1") }
        assertEquals(listOf("b1"), bets.viewModel.winBetsSubject.value)
        idleUntil { bigRoad().size == 2 && (canvas.drawable as BitmapDrawable).bitmap !== drawnBefore }
        assertEquals(listOf(listOf("0", "0"), listOf("1")), bigRoad())
        assertNotSame(drawnBefore, (canvas.drawable as BitmapDrawable).bitmap)
        // The dealt cards show face up with their points: the dragon's (player1) nine, the tiger's (banker1) five.
        val cards = XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.pokerView)
        fun face(card: Int) = cards.findViewById<View>(card).findViewById<View>(R.id.card_front).visibility
        idleUntil { face(R.id.player1) == View.VISIBLE && face(R.id.banker1) == View.VISIBLE }
        assertEquals(View.VISIBLE to View.VISIBLE, face(R.id.player1) to face(R.id.banker1))
        assertEquals("D   9" to "5   T", cards.findViewById<TextView>(R.id.playerPoint).text.toString() to cards.findViewById<TextView>(R.id.bankerPoint).text.toString())
        // With the video on, the same cards show small over it, with their points; the shoe's counts take the round.
        val mini = XBBActivity.gameModel.gameView!!.findViewById<View>(R.id.pokerMiniView)
        fun miniFace(card: Int) = mini.findViewById<View>(card).findViewById<View>(R.id.card_front).visibility
        idleUntil { miniFace(R.id.player1) == View.VISIBLE && miniFace(R.id.banker1) == View.VISIBLE }
        assertEquals(listOf(View.VISIBLE, 1f), listOf(mini.visibility, mini.alpha))
        assertEquals(" D  9" to "5  T ", mini.findViewById<TextView>(R.id.playerPoint).text.toString() to mini.findViewById<TextView>(R.id.bankerPoint).text.toString())
        assertEquals(listOf("D   1", "Total   3"), counts().let { listOf(it[0], it[3]) })
        // The points, the dragon's win mark under the tiger's card and the video's Loading read whole, Loading clear of the small cards and the tiger's card.
        val loading = game.findViewById<View>(R.id.loading_text)
        assertTrue(listOf(R.id.playerPoint, R.id.bankerPoint, R.id.tv_PlayerWin).all { readsWhole(cards.findViewById(it)) } && readsWhole(loading) &&
            listOf(mini, cards.findViewById(R.id.banker1)).none { Rect.intersects(it.placeInWindow(), loading.placeInWindow()) })
        saveWindow(tableScreen, "dragon_tiger_table")
        // The win is paid: the credit label shows the balance the server sends after the payoff.
        idleUntil { SessionRepository.instance.countStream.value == 1100.0 }
        assertEquals("¥1,100", RoomManager.fragment!!.requireView().findViewById<TextView>(R.id.credit_tv).text.toString())
        // The table's info shows the new credit too.
        val credit = game.findViewById<View>(R.id.tableInfo).findViewById<TextView>(R.id.userCredit)
        idleUntil { credit.text.toString() == "Yuan 1,100" }
        assertEquals("Yuan 1,100", credit.text.toString())
        // The Payoff event reaches the table's payoff.
        assertEquals(true to 200.0, GameState.instance.tables[12]!!.payoff.value)
        // The table shows the win with its amount.
        val win = game.children.filterIsInstance<ZenlarelSedieWinMsgView>().single()
        idleUntil { win.findViewById<View>(R.id.win_message).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.common_win).toUpperFirstWord() + "200", win.findViewById<TextView>(R.id.payoffMsg).text.toString())
        // The hall tells of the win: the table's name and the amount won.
        val notices = shadowOf(activity.getSystemService(NotificationManager::class.java))
        idleUntil { notices.allNotifications.isNotEmpty() }
        assertEquals("DT 1  ${activity.getString(R.string.common_win)} ¥200.0",
            notices.allNotifications.last().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Held, the strip opens the list of the tier's 8 tables, more than the table holds; the finger slid onto a row, as the list scrolls under it, opens that row's table.
        slidOntoRows(R.id.quickTableChangeSmallRV, 8, "dragon-tiger-slid")
        // The server closes the player's connection: the table screen closes to the hall.
        server.closePlayer("1689301")
        idleUntil { tableScreen.get().isFinishing }
        assertEquals(true to true, tableScreen.get().isFinishing to RoomManager.fragment!!.isAdded)
        tableScreen.pause().stop().destroy()
    }
}
