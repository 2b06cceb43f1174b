/*
 * Tests the blockchain bull bull bet view. The first test uses the shared helper: after bindCase,
 * a tap on b1's "btn" places a 100 chip, and betClasses and the chip on screen must both show it.
 * The second test builds the view by hand and checks how b1's odds text is formatted for 1.05.
 */
package bbin.mobile.xbb.application.mvvm.views.bet_bullbull

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import bbin.mobile.xbb.application.mvvm.views.LiveBetRule
import app.game.GameType
import app.table.TableState2
import bbin.mobile.xbb.application.mvvm.views.assertOneChipOf100OnB1AndConfirmShown
import bbin.mobile.xbb.application.mvvm.views.tapB1WithA100Chip
import app.roadmap.core.UIStateHall
import com.rd7.xbb_game.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BetViewBCBullBullTest {

    @get:Rule
    val liveBet = LiveBetRule()

    @Test
    fun aTapWithAChipSelectedPlacesItsAmountAndShowsTheChip() {
        // Player 1 equal pays 1:1 with stakes from 10 to 500; the player has 1000 and a 100 chip.
        val view = tapB1WithA100Chip<BetViewBCBullBull>(R.layout.bet_view_bc_bull_bull, GameType.BlockChainBullBull, { v, t -> v.viewModel.bindCase(t) }, {
            // The timestamp 100 selects the chip. For this view, pushing true to limitSubject is
            // the step that opens betting.
            UIStateHall.instance.timestamp.onNext(100L)
            it.viewModel.limitSubject.onNext(true)
        }, tapTarget = { it.findViewById(R.id.btn) })

        // The stake is read from betClasses["b1"].
        assertEquals(100L, view.viewModel.betClasses["b1"]!!.bet)
        assertOneChipOf100OnB1AndConfirmShown(view)
    }

    @Test
    fun oddsWithAZeroAfterThePointReadWhole() {
        // Player 1 equal pays 1.05.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The view is inflated with no parent and then set as the activity's content, as the
        // helper does by default.
        val view = LayoutInflater.from(activity).inflate(R.layout.bet_view_bc_bull_bull, null) as BetViewBCBullBull
        activity.setContentView(view)
        val table = TableState2(9, GameType.BlockChainBullBull)
        view.viewModel.bindCase(table)
        // Only the odds differ from the helper's gameplay: 1.05 instead of 1.0.
        table.applyJson(JSONObject().put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b1"))
            .put("odds", 1.05).put("limit", JSONObject().put("min", 10).put("max", 500)))))
        // Runs the posted UI updates so the odds text is set before it is read.
        ShadowLooper.idleMainLooper()

        // The odds text is "1:" followed by the odds: 1.05 gives "1:1.05".
        assertEquals("1:1.05", view.findViewById<View>(R.id.b1).findViewById<TextView>(R.id.betOdds).text.toString())
    }
}
