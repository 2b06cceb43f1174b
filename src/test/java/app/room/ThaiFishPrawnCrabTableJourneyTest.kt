package app.room

import activity.XBBActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.game.GameType
import bbin.mobile.xbb.application.mvvm.views.video.FishPrawnCrabVideoView
import app.roadmap.core.UIStateHall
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * From the live hall to a Thai fish prawn crab table (laid out as on a device): its roadmap shows each face's share of the history, its
 * info its limit; the side menu's Video plays the source chosen on its CDN list in place of the dice reveal and turns off; the side menu's chip opens the round chip menu, a 100 chip on the fish (b1) is sent and confirmed, with the video off the dice reveal's cup
 * goes off the round's dice and comes back, the round's dice count in the roadmap's shares and the win is paid.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ThaiFishPrawnCrabTableJourneyTest : LiveJourney(table, round, 200.0, TableUseCaseAdapter.GameType.THAI_FishPrawnCrab_TYPE.typeCode) {

    @Test
    fun aBetIsPaidAndTheRoundsDiceCountInTheRoadmap() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        // The hall's row shows the table's results in grid and in list mode, newest first, each die whole in the row: tiger, crab, rooster, then fish, prawn, gourd.
        val hall = RoomManager.fragment!!.requireView().findViewById<RecyclerView>(R.id.xbb_hall_rv)
        val latest = listOf(listOf(R.drawable.pic_dicetiger, R.drawable.pic_dicecrab, R.drawable.pic_dicerooster),
            listOf(R.drawable.pic_dicefish, R.drawable.pic_diceprawn, R.drawable.pic_dicegourd), listOf(null, null, null))
        fun hallDice(list: Boolean) = hall.findViewHolderForAdapterPosition(2)?.itemView?.takeIf { (it.findViewById<View>(R.id.statisticBanker) != null) == list }?.let { row ->
            listOf(R.id.his0, R.id.his1, R.id.his2).map { cell -> listOf(R.id.dice1, R.id.dice2, R.id.dice3).map { row.findViewById<View>(cell).findViewById<ImageView>(it) }
                .map { die -> die.drawable?.takeIf { die.isShown && die.height > 0 && row.placeInWindow().contains(die.placeInWindow()) }?.let { shadowOf(it).createdFromResId } } }
        }
        val switch = hall.findViewById<View>(R.id.btnChangeMode)
        for (list in listOf(false, true)) {
            if (list) switch.fingerTap()
            idleUntil { hallDice(list) == latest }
            assertEquals(latest, hallDice(list))
            savePng("thai-hall-${if (list) "list" else "grid"}", hall.rootView)
        }
        switch.fingerTap()
        idleUntil { hallDice(false) == latest }
        val tableScreen = openTable()
        val game = XBBActivity.gameModel.gameView!!
        val road = game.findViewById<View>(R.id.roadMapView)
        fun share(face: Int) = road.findViewById<View>(face).findViewById<TextView>(R.id.percent).text.toString()
        idleUntil { share(R.id.percent_fish) == "16%" }
        assertEquals(List(6) { "16%" }, listOf(R.id.percent_fish, R.id.percent_prawn, R.id.percent_gourd, R.id.percent_tiger, R.id.percent_crab,
            R.id.percent_rooster).map { share(it) })
        // The table's info reads its limit, the lowest minimum and highest maximum of its bets.
        idleUntil { game.findViewById<TextView>(R.id.Limit).text.isNotEmpty() }
        assertEquals("Limit: 10~500", game.findViewById<TextView>(R.id.Limit).text.toString())
        // Tables, held, lists the table's row: its road's first cell shows the latest dice whole above the row's countdown bar, which stands in the row.
        heldStripRoads(game, 1, "thai-tables-held", { list -> latestDice(list).all { it?.first?.get(0) != null } }, R.id.change_table) { list ->
            assertEquals(listOf(latest[0] to null), latestDice(list))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The side menu's Video turns the video on over the dice reveal, its CDN list's source chosen plays; again, it turns it off.
        val reveal = game.findViewById<View>(R.id.pokerAnimationView)
        val videoButton = game.findViewById<View>(R.id.videoSwitchCam)
        fun videoOn(on: Boolean) = idleUntil { UIStateHall.instance.processing.value == on || videoButton.fingerTap().let { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); false } }
        videoOn(true)
        val cdn = game.findViewById<View>(R.id.roulette_cdnSelect)
        idleUntil { reveal.alpha == 0f && cdn.isShown }
        cdn.fingerTap()
        val rows = game.findViewById<View>(R.id.cdnlinkView).findViewById<ViewGroup>(R.id.cdnSelectLayout)
        idleUntil { rows.childCount == 2 }
        rows.getChildAt(0).fingerTap()
        val video = game.findViewById<FishPrawnCrabVideoView>(R.id.video)
        idleUntil { video.viewModel.playVideo.value == "https://feed.local/live/Direct/12" }
        assertEquals(0f to "https://feed.local/live/Direct/12", reveal.alpha to video.viewModel.playVideo.value)
        savePng("thai_video")
        videoOn(false)
        val bets = game.findViewById<View>(R.id.constrainGroup)
        pickRoundChip(game, "100")
        bets.findViewById<View>(R.id.b1).fingerTap()
        val yes = bets.findViewById<View>(R.id.yes)
        idleUntil { yes.isShown }
        // Frames wait meanwhile, so that the test's clock alone runs the dice reveal's cup.
        ShadowChoreographer.setPaused(true)
        yes.fingerTap()
        assertEquals("b1" to 100L, awaitReceived("Bet").getJSONArray("bets").getJSONObject(0).let { it.getString("name") to it.getLong("amount") })
        // With the video off, the dice reveal shows the round's three fish: the cup goes off them (the window shows the first die at its
        // middle), stays off for 5 s and comes back.
        fun dice() = listOf(R.id.iv_dice1, R.id.iv_dice2, R.id.iv_dice3).map { reveal.findViewById<ImageView>(it).drawable?.let { d -> shadowOf(d).createdFromResId } }
        val cup = reveal.findViewById<View>(R.id.iv_dice_clock)
        // The cup's alpha at a frame of the clock's time (taken twice: an animation that the first one's end starts begins then).
        fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)).let {
            (1..2).map { Transformation().also { cup.animation?.getTransformation(AnimationUtils.currentAnimationTimeMillis(), it) }.alpha }.last() }
        idleUntil { frame(); dice().all { it == R.drawable.dicefish } }
        assertEquals(List(3) { R.drawable.dicefish }, dice())
        assertEquals(1f, reveal.alpha)
        val die = reveal.findViewById<View>(R.id.iv_dice1).placeInWindow()
        fun seenAfter(ms: Long) = repeat((ms / 50).toInt()) { frame() }.let {
            Bitmap.createBitmap(game.rootView.width, game.rootView.height, Bitmap.Config.ARGB_8888).also { game.rootView.draw(Canvas(it)) }
                .getPixel(die.centerX(), die.centerY())
        }
        assertEquals(0xFF29B6F6.toInt(), seenAfter(400))
        savePng("thai")
        // The dice odds read as separate words, before the board's info button.
        val odds = listOf(R.id.textOdd, R.id.textEven, R.id.textTriple, R.id.textTwoCombination).map { bets.findViewById<TextView>(it) }
        assertTrue(apart(*odds.toTypedArray()) && odds.last().placeInWindow().right <= bets.findViewById<View>(R.id.infoBtn).placeInWindow().left)
        assertEquals(0xFF29B6F6.toInt(), seenAfter(4500))
        assertEquals(1f, (1..20).map { frame() }.last())
        ShadowChoreographer.setPaused(false)
        // The round's three fish count in the roadmap's shares (four fish of nine dice); the win is paid.
        idleUntil { share(R.id.percent_fish) != "16%" }
        assertEquals("44%" to "11%", share(R.id.percent_fish) to share(R.id.percent_prawn))
        idleUntil { SessionRepository.instance.countStream.value == 1100.0 }
        assertEquals(1100.0, SessionRepository.instance.countStream.value!!, 0.0)
        assertTrue(road.isShown)
        tableScreen.pause().stop().destroy()
    }

    companion object {
        private val table = JSONObject().put("tableID", 12).put("gameType", GameType.ThaiFishPrawnCrab.code).put("name", "TFPC 1").put("round", "R-1")
            .put("status", 1).put("time", 20).put("limit", JSONObject().put("min", 10).put("max", 500))
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray(listOf("b1", "b2", "b3", "b4", "b5", "b6")))
                .put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("history", JSONArray(listOf("123", "456"))).put("video", JSONObject("""{"primary": {"url": "https://feed.local/live/Direct/12"},
                "secondary": {"url": "https://cdn.local/live/Direct/12", "host": "edge.local"}}"""))
        // The round after the bet: three fish; the bet on the fish pays 200.
        private val round = JSONObject().put("tableID", 12).put("status", 6).put("time", 0).put("winBets", JSONArray().put("b1"))
            .put("history", JSONArray(listOf("123", "456", "111")))
    }
}
