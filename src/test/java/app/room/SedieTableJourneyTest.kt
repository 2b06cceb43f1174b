package app.room

import activity.XBBActivity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.game.GameType
import app.table.SessionRepository
import app.tables.model.TableUseCaseAdapter
import brinevo.mvvm.game.bet_sedie.SedieBetView
import com.rd7.xbb_game.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the live hall to a sedie table, whose board shows: the 100 chip picked on the table's chip
 * strip, a 100 chip on b1, confirmed by the live-game server on this machine; the round's disc
 * (three red: odd) shows in the table's result view.
 */
@RunWith(RobolectricTestRunner::class)
class SedieTableJourneyTest : LiveJourney(sedieTable, sedieRound, 200.0, TableUseCaseAdapter.GameType.SEDIE_TYPE.typeCode) {

    @Test
    fun aSedieBetIsConfirmedAndItsRoundsDiscShown() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        val tableScreen = openTable()
        shadowOf(Looper.getMainLooper()).idle()
        val game = XBBActivity.gameModel.gameView!!
        val bets = game.findViewById<SedieBetView>(R.id.bet_view)
        idleUntil { bets.viewModel.timeAlertSubject.value == true }
        // The board shows whole, and the player picks the 100 chip on the table's chip strip.
        assertTrue(uncovered(bets))
        pickChip(tableScreen, "100")
        bets.findViewById<View>(R.id.b1).performClick()
        bets.findViewById<View>(R.id.yes).performClick()
        val bet = awaitReceived("Bet")
        assertEquals("b1" to 100L, bet.getJSONArray("bets").getJSONObject(0).let { it.getString("name") to it.getLong("amount") })
        idleUntil { SessionRepository.instance.countStream.value == 900.0 }
        // The round's disc: three red, odd.
        val result = game.findViewById<View>(R.id.pokerView).findViewById<TextView>(R.id.result)
        val odd = activity.getString(R.string.sedie_odd).uppercase()
        idleUntil { result.text.toString() == odd }
        assertEquals(odd, result.text.toString())
        assertEquals(listOf(R.drawable.pic_payout_red, R.drawable.pic_payout_red, R.drawable.pic_payout_red, R.drawable.pic_payout_white),
            listOf(R.id.poker0, R.id.poker1, R.id.poker2, R.id.poker3).map { shadowOf(game.findViewById<android.widget.ImageView>(it).drawable).createdFromResId })
        tableScreen.pause().stop().destroy()
    }

    companion object {
        private val sedieTable = JSONObject().put("tableID", 12).put("gameType", GameType.Sedie.code)
            .put("name", "SD 1").put("round", "R-1").put("status", 1).put("time", 20).put("limit", JSONObject().put("min", 10).put("max", 500))
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b1").put("b2"))
                .put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
        // The round after the bet: its disc, three red (odd), which b1 wins.
        private val sedieRound = JSONObject().put("tableID", 12).put("status", 6).put("time", 0).put("winBets", JSONArray().put("b1"))
            .put("shoe", JSONArray().put(JSONObject().put("c", 3).put("i", 1)))
    }
}
