package app.room

import activity.XBBActivity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.commission.history.GameRuleDialog
import app.game.GameType
import app.tables.model.TableUseCaseAdapter
import bbin.mobile.fingerTap
import brinevo.mvvm.game.bet_belsator.ThaiFishPrawnCrabBetView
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

/**
 * From the live hall to a block-chain Thai fish prawn crab table (laid out as on a device: native graphics): it opens
 * with its board beside its side menu, whose chip opens the round chip menu; a 100 chip on the fish (b1) is sent as a
 * bet by the confirm button beside it, and the side menu's Rules opens the table's rules.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ThaiTableJourneyTest : LiveJourney(table, JSONObject().put("tableID", 12), 0.0, TableUseCaseAdapter.GameType.THAI_FishPrawnCrab_TYPE.typeCode) {

    @Test
    fun theBlockChainThaiTableTakesABetAndItsSideMenuOpensTheRules() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        val tableScreen = openTable()
        val game = XBBActivity.gameModel.gameView!!
        val bets = game.findViewById<ThaiFishPrawnCrabBetView>(R.id.constrainGroup)
        val side = game.findViewById<View>(R.id.new_side_menu)
        idleUntil { bets.viewModel.bettingOpenSubject.value == true && bets.width > 0 }
        // The board stands whole beside the side menu.
        assertTrue(bets.right <= side.left && bets.bottom <= game.height && side.width > 0)
        // The name marquee stands on the board's top, off it.
        game.findViewById<View>(R.id.marquee).let { assertTrue(it.top > 0 && it.bottom == bets.top) }
        // The side menu's chip opens the round chip menu, where the player picks 100; a finger on the fish bets it.
        pickRoundChip(game, "100")
        bets.findViewById<View>(R.id.b1).fingerTap()
        val yes = bets.findViewById<View>(R.id.yes)
        idleUntil { bets.viewModel.bets["b1"]!!.bet == 100L && yes.isShown }
        assertEquals(100L, bets.viewModel.bets["b1"]!!.bet)
        // The confirm button stands whole by the fish's chip.
        assertEquals(yes.height, Rect().also { yes.getGlobalVisibleRect(it) }.height())
        yes.fingerTap()
        assertEquals("b1" to 100L, awaitReceived("Bet").getJSONArray("bets").getJSONObject(0).let { it.getString("name") to it.getLong("amount") })
        // Rules opens the table's rules.
        val rules = side.findViewById<View>(R.id.gameplay_information)
        idleUntil { rules.visibility == View.VISIBLE }
        rules.fingerTap()
        val sheet = tableScreen.get().supportFragmentManager.findFragmentByTag("XbbCompleteShoeBottomSheetDialog") as GameRuleDialog
        assertEquals("1." + activity.getString(R.string.blockchain_roulette_result_encrypt),
            sheet.requireDialog().findViewById<TextView>(R.id.tv_index1_contant).text.toString())
        tableScreen.pause().stop().destroy()
    }

    companion object {
        private val table = JSONObject().put("tableID", 12).put("gameType", GameType.ThaiFishPrawnCrab.code)
            .put("tableType", GameType.BlockChainThaiFishPrawnCrab.code).put("name", "BC TFPC 1").put("round", "R-1").put("status", 1).put("time", 20)
            .put("limit", JSONObject().put("min", 10).put("max", 500))
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b1").put("b2"))
                .put("odds", 1.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("history", JSONArray().put("123"))
    }
}
