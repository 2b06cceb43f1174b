/*
 * Checks the Fenrevex bet view with the shared helper. The view model is bound with bindTable and
 * betting opens through bettingLocked after the 100 chip is selected. A tap on b1's "btn" child
 * must record 100 in betSlots["b1"]. It must also show one chip reading 100 and the confirm
 * button.
 */
package bbin.mobile.xbb.application.mvvm.views.bet_fenrevex

import app.roadmap.core.UIStateHall
import app.game.GameType
import bbin.mobile.xbb.application.mvvm.views.LiveBetRule
import bbin.mobile.xbb.application.mvvm.views.assertOneChipOf100OnB1AndConfirmShown
import bbin.mobile.xbb.application.mvvm.views.tapB1WithA100Chip
import com.rd7.xbb_game.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BetViewBCFenrevexTest {

    @get:Rule
    val liveBet = LiveBetRule()

    @Test
    fun aTapWithAChipSelectedPlacesItsAmountAndShowsTheChip() {
        // Player 1 wins pays 1:1 with stakes from 10 to 500; the player has 1000 and a 100 chip.
        val view = tapB1WithA100Chip<BetViewBCFenrevex>(R.layout.bet_view_fenrevex, GameType.Fenrevex, { v, t -> v.viewModel.bindTable(t) }, {
            // The timestamp 100 selects the 100 chip; the bettingLocked push opens betting.
            UIStateHall.instance.timestamp.onNext(100L)
            it.viewModel.bettingLocked.onNext(true)
        }, tapTarget = { it.findViewById(R.id.btn) })

        // The stake is read from betSlots["b1"].
        assertEquals(100L, view.viewModel.betSlots["b1"]!!.bet)
        assertOneChipOf100OnB1AndConfirmShown(view)
    }
}
