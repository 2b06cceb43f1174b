package app.room

import activity.XBBActivity
import androidx.appcompat.app.AppCompatActivity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import org.robolectric.Robolectric
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.commission.history.BlockChainVerificationDialog
import app.game.GameType
import app.table.SessionRepository
import app.tables.model.TableUseCaseAdapter
import bbin.mobile.fingerTap
import com.rd7.xbb_game.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import kotlin.math.roundToInt

/**
 * From the live hall to the three card tables (laid out as on a device). The block-chain one draws its big road from the history, the
 * player picks a 100 chip on the chip strip, its info reads its limit and its Shoe sheet lists the shoe's cards, a 100 chip on the dragon is sent, confirmed and paid, and a tap on a card of the round opens its verification. The normal table reads its limit, draws its roadmap, counts its history's wins, and its Ask Phoenix lights the roads' next cells for a while; its strip, held, lists the tier's two tables, and the finger slid onto a row opens its table.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ThreeCardTableJourneyTest : LiveJourney(bcTable, round, 200.0, TableUseCaseAdapter.GameType.ThreeCard_TYPE.typeCode, others = listOf(table)) {

    @Test
    fun theBlockChainTablesCardsOpenTheirVerificationAndTheNormalTableCountsItsHistory() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        // In list mode (the hall's switch tapped) the hall's row draws the table's roads from its history.
        val list = RoomManager.fragment!!.requireView().findViewById<RecyclerView>(R.id.xbb_hall_rv)
        list.findViewById<View>(R.id.btnChangeMode).fingerTap()
        fun hallRoad() = list.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<ImageView>(R.id.roadmapCanvas)
        idleUntil { hallRoad()?.drawable != null }
        assertTrue(hallRoad()!!.drawable is BitmapDrawable && hallRoad()!!.height > 0)
        savePng("threecard-hall", list.rootView)
        list.findViewById<View>(R.id.btnChangeMode).fingerTap()
        val bcScreen = openTable()
        val game = XBBActivity.gameModel.gameView!!
        val canvas = game.findViewById<ImageView>(R.id.roadmapCanvas)
        idleUntil { canvas.drawable != null }
        // The board's big road from the history; the player picks the 100 chip on the chip strip.
        assertEquals(listOf(listOf("0", "0")), bigRoad())
        pickChip(bcScreen, "100")
        // The table's info reads its limit; the Shoe button opens the shoe's sheet, listing the cards of the stand-in's shoe; its switch's arrow stands on its label and a finger on it flips the label.
        idleUntil { game.findViewById<TextView>(R.id.Limit).text.isNotEmpty() }
        assertEquals("Limit: 10~500", game.findViewById<TextView>(R.id.Limit).text.toString())
        shoeSheet(bcScreen, R.id.bcThreeCardHistoryRvView, 6) { assertEquals(6, it.childCount); shoeSwitch(it, "bc_threecard_shoe") }
        // A 100 chip on the dragon (b1) is sent, confirmed and paid.
        val bets = game.findViewById<View>(R.id.bet_view)
        val yes = bets.findViewById<View>(R.id.yes)
        fun stage() = idleUntil { yes.isShown || bets.findViewById<View>(R.id.b1).findViewById<View>(R.id.btn).fingerTap().let { Thread.sleep(300); false } }
        // OK reads whole and takes a finger; a finger on X clears the staged chip (the bet sent is one chip).
        clearThenConfirm(bets, "bc_threecard_staged") { stage() }
        assertEquals("b1" to 100L, awaitReceived("Bet").getJSONArray("bets").getJSONObject(0).let { it.getString("name") to it.getLong("amount") })
        idleUntil { SessionRepository.instance.countStream.value == 1100.0 }
        savePng("bc_threecard")
        // The round's result line, both hands and the info's shoe and round line read whole, clear of the info box, the member header and the names' marquee.
        assertTrue(listOf(R.id.tv_DragonWin, R.id.tv_PhoenixWin, R.id.dragonCard, R.id.phoenixCard, R.id.roundInfo).all { readsWhole(game.findViewById(it)) })
        // A tap on a card of the round (numbered by its place in the shoe) opens its verification.
        val card = game.findViewById<View>(R.id.dragonCard).findViewById<View>(R.id.card_1)
        idleUntil { card.isShown }
        card.fingerTap()
        idleUntil { bcScreen.get().supportFragmentManager.findFragmentByTag("XbbCompleteShoeBottomSheetDialog") is BlockChainVerificationDialog }
        assertTrue(bcScreen.get().supportFragmentManager.findFragmentByTag("XbbCompleteShoeBottomSheetDialog") is BlockChainVerificationDialog)
        bcScreen.pause().stop().destroy()

        // The normal table: its roadmap drawn and its history's wins counted.
        val screen = openTable(3)
        val normal = XBBActivity.gameModel.gameView!!
        idleUntil { normal.findViewById<ImageView>(R.id.roadmapCanvas).drawable != null && normal.findViewById<TextView>(R.id.total).text.isNotEmpty() }
        assertEquals("Limit: 10~500", normal.findViewById<TextView>(R.id.Limit).text.toString())
        assertEquals(listOf("D   2", "P   1", "Tie  1", "Total   4"), listOf(R.id.player, R.id.banker, R.id.tie, R.id.total)
            .map { normal.findViewById<TextView>(it).text.toString() })
        // Held a second, the strip beside the side menu opens the list of the tier's tables, each row's road drawn above its countdown bar.
        heldStripRoads(normal, 2, "threecard-quick")
        // The ask buttons stand below the roads. A finger on Ask Phoenix lights the big road's next cell (a new column's top, past the
        // bead plate's nine and the three columns) and the big eye road's (below its first red), each light a cell of its road, counted in
        // derived cells (1/66 of the roadmap's width); the lights blink, then go.
        val askPhoenix = normal.findViewById<TextView>(R.id.askbanker)
        assertEquals("Ask\nPhoenix" to "Ask\nDragon", askPhoenix.text.toString() to normal.findViewById<TextView>(R.id.askplayer).text.toString())
        val cell = normal.findViewById<View>(R.id.roadMapView).width / 66f
        assertTrue(normal.findViewById<View>(R.id.roadMapAskView).top >= 6 * 2 * cell)
        val (big, bigEye) = listOf(R.id.askbankerBig, R.id.askbankerBigEye).map { normal.findViewById<ImageView>(it) }
        // Frames wait meanwhile, so that the test's clock alone runs the light.
        ShadowChoreographer.setPaused(true)
        askPhoenix.fingerTap()
        // Each shows on the window at its cell, counted from the roadmap's place.
        val road = normal.findViewById<View>(R.id.roadMapView).placeInWindow()
        val (bigAt, bigEyeAt) = big.placeInWindow() to bigEye.placeInWindow()
        assertTrue(big.isShown && bigEye.isShown)
        assertEquals(listOf(24, 0, 2, 42, 1, 1), listOf(bigAt.left - road.left, bigAt.top - road.top, bigAt.width(), bigEyeAt.left - road.left, bigEyeAt.top - road.top, bigEyeAt.width())
            .map { (it / cell).roundToInt() })
        val blink = big.animation
        fun lit(after: Long) = ShadowSystemClock.advanceBy(Duration.ofMillis(after))
            .let { Transformation().let { blink.getTransformation(AnimationUtils.currentAnimationTimeMillis(), it) to it.alpha } }
        assertTrue(lit(0).first && lit(150).second < 0.6f && big.drawable != null && bigEye.animation != null)
        // Frames a tenth of a second apart: within three seconds the blinking has ended, the cell unlit.
        assertEquals(false to View.INVISIBLE, (1..30).map { lit(100).first }.last() to big.visibility)
        ShadowChoreographer.setPaused(false)
        // Each cell's name reads in whole words: its lines break only at spaces; its odds and pool stand inside the cell.
        val names = listOf(R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7)
            .map { normal.findViewById<View>(R.id.bet_view).findViewById<View>(it).findViewById<TextView>(R.id.betText) }
        assertTrue(names.all { name -> (0 until name.layout.lineCount - 1).all { name.text[name.layout.getLineEnd(it) - 1] == ' ' } })
        assertTrue(names.all { name -> (name.parent as View).let { cell -> listOf(R.id.betOdds, R.id.poolInfo).all { cell.placeInWindow().contains(cell.findViewById<View>(it).placeInWindow()) } } })
        savePng("threecard")
        // Held, the strip opens the list of the tier's two tables; the finger slid onto a row opens that row's table.
        slidOntoRows(R.id.quickTableChangeSmallRV, 2, "threecard-slid")
        screen.pause().stop().destroy()
    }

    /** The big road's button tapped before the roadmap's first drawing still turns the buttons to the big road's. */
    @Test
    fun theBigRoadTappedBeforeTheFirstDrawingSwitchesTheButtons() {
        liveCurrency()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val game = LayoutInflater.from(activity).inflate(R.layout.activity_lglive_main_three_card, ConstraintLayout(activity), false)
        idleUntil { game.findViewById<View>(R.id.scaleImg_3_cl).isVisible || game.findViewById<View>(R.id.scaleImg_1_cl).performClick().let { Thread.sleep(100); false } }
        assertTrue(game.findViewById<View>(R.id.scaleImg_3_cl).isVisible)
    }

    companion object {
        private val table = JSONObject().put("tableID", 13).put("gameType", GameType.ThreeCard.code).put("name", "3C 1").put("round", "R-1")
            .put("status", 1).put("time", 20).put("limit", JSONObject().put("min", 10).put("max", 500))
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray(listOf("b1", "b2", "b3", "b4", "b5", "b6", "b7")))
                .put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("history", JSONArray(listOf("d", "p", "n", "d")))
        private val bcTable = JSONObject(table.toString()).put("tableID", 12).put("tableType", GameType.BlockChainThreeCard.code).put("name", "BC 3C 1")
            .put("history", JSONArray(listOf("p", "p"))).put("shoe", JSONArray().put(JSONArray((0..5).map { JSONObject().put("i", it).put("c", "h${it + 2}").put("h", "h$it").put("s", "s$it") })))
        // The round after the bet: the dragon's three kings beat the phoenix's high card; the win pays 200.
        private val round = JSONObject().put("tableID", 12).put("status", 6).put("time", 0).put("winBets", JSONArray().put("b1"))
            .put("history", JSONArray(listOf("p", "p", "d"))).put("socket", false)
            .put("cards", JSONObject().put("d", JSONArray(listOf("s13", "h13", "d13"))).put("p", JSONArray(listOf("s2", "h5", "d9"))))
    }
}
