package app.room

import activity.XBBActivity
import androidx.appcompat.app.AppCompatActivity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import org.robolectric.Robolectric
import android.os.Looper
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.view.children
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bbin.mobile.xbb.application.mvvm.views.roadmap.ZenlarelSmallHallRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.SedieFullRoadMapView
import app.game.GameType
import app.table.SessionRepository
import app.tables.model.TableUseCaseAdapter
import bbin.mobile.fingerTap
import brinevo.mvvm.game.bet_sedie.SedieBetView
import com.rd7.xbb_game.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/**
 * From the live hall, whose sedie row draws the table's big road, to a sedie table, whose roadmap
 * draws its history and whose board shows: the 100 chip picked on the table's chip
 * strip, a 100 chip on b1, confirmed by the live-game server on this machine; the round's disc
 * (three red: odd) shows in the table's result view.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class SedieTableJourneyTest : LiveJourney(sedieTable, sedieRound, 200.0, TableUseCaseAdapter.GameType.SEDIE_TYPE.typeCode) {

    @Test
    fun aSedieBetIsConfirmedAndItsRoundsDiscShown() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        // The hall's row draws the table's big road: a column of its two odd results.
        val row = RoomManager.fragment!!.requireView().findViewById<RecyclerView>(R.id.xbb_hall_rv).findViewHolderForAdapterPosition(2)!!.itemView
        val hallRoad = row.findViewById<ZenlarelSmallHallRoadMapView>(R.id.roadmap).viewModel.bigRoadSubject
        idleUntil { hallRoad.value!!.isNotEmpty() && row.findViewById<ImageView>(R.id.smallRoadMap).drawable != null }
        assertEquals(listOf("1", "1"), hallRoad.value!![0].take(2))
        val tableScreen = openTable()
        shadowOf(Looper.getMainLooper()).idle()
        val game = XBBActivity.gameModel.gameView!!
        // Its roadmap draws the table's history, two odd rounds (3 and 1 red): the bead plate and the big road.
        idleUntil { game.findViewById<ImageView>(R.id.roadmapCanvas).drawable != null }
        val roads = game.findViewById<SedieFullRoadMapView>(R.id.roadMapView).viewModel.roadMapSubject.value!!
        assertEquals(listOf(listOf("1__3", "1__1")) to listOf("1", "1"), roads[0] to roads[1][0].take(2))
        // Its statistics count the history: two odd rounds (one of 1 red, one of 3), no even one.
        val counts = listOf(R.id.countOdd, R.id.odd1_count, R.id.odd2_count, R.id.countEven)
        idleUntil { game.findViewById<TextView>(R.id.countOdd).text.isNotEmpty() }
        assertEquals(listOf("2", "1", "1", "0"), counts.map { game.findViewById<TextView>(it).text.toString() })
        // The video starts off: the round's discs stand in its place.
        val video = game.findViewById<View>(R.id.videoView)
        val inVideo = video.findViewById<View>(R.id.sedie_poker_in_video)
        assertTrue(inVideo.isShown)
        val bets = game.findViewById<SedieBetView>(R.id.bet_view)
        idleUntil { bets.viewModel.timeAlertSubject.value == true }
        // The board shows whole, and the player picks the 100 chip on the table's chip strip.
        assertTrue(uncovered(bets))
        pickChip(tableScreen, "100")
        // Held a second, the strip of tables opens the list of the tier's tables: its row draws the table's big road, whole in the row.
        heldStripRoads(game, 1, "sedie-quick", ::bigRoadsDrawn) { assertTrue(bigRoadsDrawn(it)) }
        bets.findViewById<View>(R.id.b1).performClick()
        // The pending chip is as large as the board's names and shows its whole amount; OK reads whole.
        idleUntil { bets.children.any { it.tag == "b1" && it.width > 0 } }
        val chip = bets.children.single { it.tag == "b1" }
        val amount = chip.findViewById<TextView>(R.id.chipAmount)
        assertTrue(chip.width >= 20 && amount.paint.measureText("100") <= amount.width)
        val ok = bets.findViewById<TextView>(R.id.yes)
        assertTrue(ok.paint.measureText("OK") <= ok.width - ok.totalPaddingLeft - ok.totalPaddingRight)
        bets.findViewById<View>(R.id.yes).performClick()
        val bet = awaitReceived("Bet")
        assertEquals("b1" to 100L, bet.getJSONArray("bets").getJSONObject(0).let { it.getString("name") to it.getLong("amount") })
        idleUntil { SessionRepository.instance.countStream.value == 900.0 }
        // The round's disc: three red, odd.
        val result = game.findViewById<View>(R.id.pokerView).findViewById<TextView>(R.id.result)
        val odd = activity.getString(R.string.sedie_odd).uppercase()
        idleUntil { result.text.toString() == odd }
        assertEquals(odd, result.text.toString())
        // Bets closed: the buttons hide, and each cell's colour stays under its name (4 White's black on grey).
        assertEquals(0f to 0xFF607D8B.toInt(), bets.findViewById<View>(R.id.b4).alpha to (bets.findViewById<View>(R.id.b4_colour).background as ColorDrawable).color)
        assertEquals(listOf(R.drawable.pic_payout_red, R.drawable.pic_payout_red, R.drawable.pic_payout_red, R.drawable.pic_payout_white),
            listOf(R.id.poker0, R.id.poker1, R.id.poker2, R.id.poker3).map { shadowOf(game.findViewById<View>(R.id.pokerView).findViewById<ImageView>(it).drawable).createdFromResId })
        // Over the video the same discs: three red, odd.
        assertEquals(listOf(R.drawable.sed_pic_dealing_red, R.drawable.sed_pic_dealing_red, R.drawable.sed_pic_dealing_red, R.drawable.sed_pic_dealing_white),
            listOf(R.id.poker0, R.id.poker1, R.id.poker2, R.id.poker3).map { shadowOf(inVideo.findViewById<ImageView>(it).drawable).createdFromResId })
        assertEquals(odd, inVideo.findViewById<TextView>(R.id.result).text.toString())
        // The discs and the word read whole, as does the video's switch.
        savePng("sedie")
        assertTrue(readsWhole(inVideo) && readsWhole(video.findViewById(R.id.videoSwitch)))
        // A finger on the switch selects it (off), another turns the video on: the discs over it give way to the round's result panel.
        val videoSwitch = video.findViewById<View>(R.id.videoSwitch)
        videoSwitch.fingerTap()
        assertTrue(videoSwitch.isSelected && inVideo.isShown)
        videoSwitch.fingerTap()
        idleUntil { !inVideo.isShown }
        assertEquals(true to false, game.findViewById<View>(R.id.pokerView).isShown to videoSwitch.isSelected)
        videoSwitch.fingerTap()
        idleUntil { inVideo.isShown }
        assertTrue(videoSwitch.isSelected)
        tableScreen.pause().stop().destroy()
    }

    /** The big road's button tapped before the roadmap's first drawing still turns the buttons to the big road's. */
    @Test
    fun theBigRoadTappedBeforeTheFirstDrawingSwitchesTheButtons() {
        liveCurrency()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val game = LayoutInflater.from(activity).inflate(R.layout.activity_lglive_main_sedie, ConstraintLayout(activity), false)
        idleUntil { game.findViewById<View>(R.id.scaleImg_3_cl).isVisible || game.findViewById<View>(R.id.scaleImg_1_cl).performClick().let { Thread.sleep(100); false } }
        assertTrue(game.findViewById<View>(R.id.scaleImg_3_cl).isVisible)
    }

    companion object {
        private val sedieTable = JSONObject().put("tableID", 12).put("gameType", GameType.Sedie.code)
            .put("name", "SD 1").put("round", "R-1").put("status", 1).put("time", 20).put("limit", JSONObject().put("min", 10).put("max", 500))
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b1").put("b2"))
                .put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("history", JSONArray().put("3").put("1"))
        // The round after the bet: its disc, three red (odd), which b1 wins.
        private val sedieRound = JSONObject().put("tableID", 12).put("status", 6).put("time", 0).put("winBets", JSONArray().put("b1"))
            .put("shoe", JSONArray().put(JSONObject().put("c", 3).put("i", 1)))
    }
}
