package brinevo.mvvm.game.blockchain

import activity.XBBActivity
import androidx.appcompat.app.AppCompatActivity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.game.Card
import app.game.CardData
import app.game.PokerResult
import app.game.Suit
import org.robolectric.Robolectric
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.game.GameType
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.room.LiveJourney
import app.room.liveCurrency
import app.room.placeInWindow
import bbin.mobile.fingerTap
import bbin.mobile.fingerSwipe
import androidx.recyclerview.widget.RecyclerView
import app.commission.history.CompleteHistoryDialog
import app.table.TableState2
import bbin.mobile.xbb.application.mvvm.views.bet_dt.BetViewDragonTiger
import bbin.mobile.xbb.application.mvvm.views.roadmap_dragon_tiger.DragonTigerGameRoadMapView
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * A block-chain dragon tiger table opened from the hall shows its roadmap of the table's history and
 * its block-chain panel from the table's shoe: the next round's card numbers, the cards burnt at the
 * shoe's start, and, from the last-result button, the last round the server sends; its board shows, and a chip picked on its
 * chip strip is bet with its value, and the round's result turns its cards up on the panel; before play
 * passes the burnt cards that button leaves the last round closed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class BlockChainDragonTigerTest : LiveJourney(table, result) {

    @After
    fun resetShoe() {
        TableStateHolder.instance.level.onNext(-1)
        TableStateHolder.instance.soundEffects.onNext(false)
    }

    @Test
    fun theTablesPanelShowsItsShoeAndItsLastRound() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        server.lastRounds = mapOf(12 to JSONObject().put("tableID", 12)
            .put("cards", JSONObject().put("d", card(4, "h9")).put("t", card(5, "s5"))))
        val tableScreen = openTable()
        val game = XBBActivity.gameModel.gameView!!
        fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
        // Its roadmap draws the table's history: one tiger on the bead plate.
        idleUntil { game.findViewById<ImageView>(R.id.roadmapCanvas).drawable != null }
        assertEquals(listOf(listOf("0__")), game.findViewById<DragonTigerGameRoadMapView>(R.id.roadMapView).viewModel.roadMapSubject.value!![0])
        // A finger on Ask Dragon lights the big road's next dragon cell, a new column's top past the tiger (a cell 1/33 of the
        // roadmap's width); the other roads have no cell yet and light none. The light blinks and goes; the roads read as before.
        val roadMap = game.findViewById<DragonTigerGameRoadMapView>(R.id.roadMapView)
        val roadsBefore = roadMap.viewModel.roadMapSubject.value.toString()
        val lights = listOf(R.id.askplayerBig, R.id.askplayerBigEye, R.id.askplayerSmall, R.id.askplayerCockroach).map { game.findViewById<ImageView>(it) }
        // The round's status ("Place your bets") stands clear of the Ask buttons.
        val status = game.findViewById<TextView>(R.id.gameStatusMsg)
        idleUntil { status.text.isNotEmpty() }
        assertTrue(listOf(R.id.askbanker, R.id.askplayer).none { Rect.intersects(status.placeInWindow(), game.findViewById<View>(it).placeInWindow()) })
        ShadowChoreographer.setPaused(true)
        game.findViewById<View>(R.id.askplayer).fingerTap()
        val (place, road) = lights[0].placeInWindow() to roadMap.placeInWindow()
        assertEquals(listOf(true, false, false, false), lights.map { it.isShown })
        assertEquals(listOf(10, 0, 1), listOf(place.left - road.left, place.top - road.top, place.width()).map { Math.round(it * 33f / road.width()) })
        val blink = lights[0].animation
        val alphas = (0..30).map { Transformation().also { ShadowSystemClock.advanceBy(Duration.ofMillis(100))
            blink.getTransformation(AnimationUtils.currentAnimationTimeMillis(), it) }.alpha }
        assertTrue(alphas.min() < 0.2f && alphas.max() > 0.8f && lights[0].visibility == View.INVISIBLE)
        ShadowChoreographer.setPaused(false)
        assertEquals(roadsBefore, roadMap.viewModel.roadMapSubject.value.toString())
        // Six cards are out (0 to 5): the next round's discard, dragon and tiger are cards 7, 8 and 9.
        val round = game.findViewById<View>(R.id.blockChainPokerView)
        idleUntil { round.text(R.id.player1_num) == "008" }
        assertEquals(listOf("007", "008", "009"), listOf(R.id.discard_num, R.id.player1_num, R.id.banker1_num).map { round.text(it) })
        // The three burnt cards: the first turned up (its face), the two after it face down; no fourth slot.
        val burnt = game.findViewById<View>(R.id.blockChainDiscardView)
        fun shown(slot: Int, part: Int) = burnt.findViewById<View>(slot).findViewById<View>(part).visibility == View.VISIBLE
        idleUntil { burnt.findViewById<View>(R.id.discard_0).visibility == View.VISIBLE }
        assertEquals(listOf(true, false, false), listOf(R.id.discard_0, R.id.discard_1, R.id.discard_2).map { shown(it, R.id.card_front) })
        assertEquals(listOf(false, true, true), listOf(R.id.discard_0, R.id.discard_1, R.id.discard_2).map { shown(it, R.id.card_back) })
        assertEquals(listOf("001", "002", "003", ""), listOf(R.id.discard_0_num, R.id.discard_1_num, R.id.discard_2_num, R.id.discard_3_num).map { burnt.text(it) })
        assertEquals(View.INVISIBLE, burnt.findViewById<View>(R.id.discard_3).visibility)
        // Play is past the burnt cards, so the last-result button opens the last round: the dragon's nine, the tiger's five.
        val lastResult = game.findViewById<Button>(R.id.lastResultBtn)
        idleUntil { lastResult.isEnabled }
        lastResult.performClick()
        val last = game.findViewById<View>(R.id.lastResult)
        idleUntil { last.visibility == View.VISIBLE && last.text(R.id.playerPoint).isNotEmpty() }
        assertEquals(View.VISIBLE, last.visibility)
        assertEquals("D 9" to "5 T", last.text(R.id.playerPoint) to last.text(R.id.bankerPoint))
        assertEquals("005" to "006", last.text(R.id.player1_index) to last.text(R.id.banker1_index))
        // It opens over the round's cards, below the panel's Shoe button, which stays uncovered.
        assertTrue(Rect().also { last.getGlobalVisibleRect(it) }.top >= Rect().also { game.findViewById<View>(R.id.watchBoot).getGlobalVisibleRect(it) }.bottom)
        last.findViewById<View>(R.id.cancelBtn).fingerTap()
        // The panel's Shoe opens the shoe's sheet: its cards by number, the list laid out and swiped by a finger; its close shuts it.
        game.findViewById<View>(R.id.watchBoot).fingerTap()
        val sheets = tableScreen.get().supportFragmentManager
        idleUntil { sheets.fragments.any { it is CompleteHistoryDialog } }
        val sheet = sheets.fragments.filterIsInstance<CompleteHistoryDialog>().single().requireDialog()
        val shoe = sheet.findViewById<RecyclerView>(R.id.completeShoeView)
        idleUntil { shoe.childCount == 7 }
        shoe.fingerSwipe(-100)
        assertEquals(listOf("001", "002", "003", "004", "005", "006"), (0 until shoe.childCount).map { shoe.getChildAt(it).findViewById<TextView>(R.id.card_index) }
            .filter { it.isShown }.map { it.text.toString() })
        sheet.findViewById<View>(R.id.cancelBtn).fingerTap()
        idleUntil { sheets.fragments.none { it is CompleteHistoryDialog } }
        // Its board shows whole, and the 50 chip picked on the table's chip strip is bet on the dragon (b1).
        val bets = game.findViewById<BetViewDragonTiger>(R.id.bet_view)
        assertTrue(uncovered(bets))
        pickChip(tableScreen, "50")
        bets.findViewById<View>(R.id.b1).performClick()
        bets.findViewById<View>(R.id.yes).performClick()
        assertEquals("b1" to 50L, awaitReceived("Bet").getJSONArray("bets").getJSONObject(0).let { it.getString("name") to it.getLong("amount") })
        // The round's result turns its cards up on the panel: the dragon's nine beats the tiger's five.
        fun face(card: Int) = round.findViewById<View>(card).findViewById<View>(R.id.card_front).visibility
        idleUntil { face(R.id.player1) == View.VISIBLE && face(R.id.banker1) == View.VISIBLE }
        assertEquals(View.VISIBLE to View.VISIBLE, face(R.id.player1) to face(R.id.banker1))
        assertEquals("D   9" to "5   T", round.text(R.id.playerPoint) to round.text(R.id.bankerPoint))
        // The panel's dragon reads blue and its tiger red, like their cells on the board.
        fun blue(color: Int) = Color.blue(color) > Color.red(color)
        assertEquals(listOf(true, false, true, false), listOf(R.id.playerPoint, R.id.bankerPoint, R.id.player1_num, R.id.banker1_num)
            .map { blue(round.findViewById<TextView>(it).currentTextColor) })
        assertEquals(listOf(true, false), listOf(R.id.b1, R.id.b2).map { blue((bets.findViewById<View>(it).background as ColorDrawable).color) })
        tableScreen.pause().stop().destroy()
    }

    @Test
    fun aShoeStillAtItsBurntCardsKeepsTheLastRoundClosed() {
        // No card after the three burnt ones carries a seed: none is dealt yet (-1).
        val shoe = TableState2(12, GameType.DragonTiger)
        shoe.applyJson(JSONObject().put("shoe", JSONObject().put("ci", 416).put("dc", 3)
            .put("cs", JSONArray(listOf(card(0, "h2"), card(1, JSONObject.NULL), card(2, JSONObject.NULL), card(3, JSONObject.NULL))))))
        assertEquals(-1, shoe.pokers.progress.count.value)
        GameState.instance.currentCase.onNext(shoe)
        TableStateHolder.instance.soundEffects.onNext(true)
        BlockChainDragonTiger.BlockChainDragonTigerLastResultListener.onClick(null)
        assertEquals(false, TableStateHolder.instance.soundEffects.value)
    }

    /** A last round the server sends without its tiger card still shows the dragon's point. */
    @Test
    fun aLastRoundWithoutItsTigerCardShowsTheDragonsPoint() {
        liveCurrency()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val game = LayoutInflater.from(activity).inflate(R.layout.activity_lglive_bc_dragontiger, ConstraintLayout(activity), false)
        val last = game.findViewById<BlockChainDragonTigerLastRoudView>(R.id.lastResult)
        last.viewModel.lastRound.onNext(PokerResult(cardD = CardData(4, "seed4", "hash4", Card(Suit.Heart.value, 9))))
        idleUntil { last.findViewById<TextView>(R.id.playerPoint).text.isNotEmpty() }
        assertEquals("D 9", last.findViewById<TextView>(R.id.playerPoint).text.toString())
    }

    companion object {
        /** The round after the bet: the dragon's nine (card 6) beats the tiger's five (card 7). */
        private val result = JSONObject().put("tableID", 12).put("status", 6).put("time", 0).put("winBets", JSONArray().put("b1"))
            .put("history", JSONArray().put("t").put("d")).put("cards", JSONObject().put("d", card(6, "h9")).put("t", card(7, "s5")))

        private fun card(index: Int, face: Any) = JSONObject().put("i", index).put("h", "hash$index")
            .put("s", if (face == JSONObject.NULL) JSONObject.NULL else "seed$index").put("c", face)

        /** A dragon tiger table of the block-chain kind; its shoe of 416 cards has burnt three (a two, then two face down) and dealt one round. */
        private val table = JSONObject().put("tableID", 12).put("gameType", GameType.DragonTiger.code)
            .put("tableType", GameType.BlockchainDragonTiger.code).put("name", "BC DT 1").put("round", "R-1").put("status", 1).put("time", 20)
            .put("limit", JSONObject().put("min", 10).put("max", 500))
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b1").put("b2"))
                .put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("history", JSONArray().put("t"))
            .put("shoe", JSONObject().put("ci", 416).put("dc", 3).put("cs", JSONArray(listOf(card(0, "h2"),
                card(1, JSONObject.NULL), card(2, JSONObject.NULL), card(3, "c4"), card(4, "h9"), card(5, "s5")))))
    }
}
