/*
 * Checks the three card bet view with the shared tapB1WithA100Chip helper. The view model is bound
 * with bindCase, and tapping the b1 area's "btn" child places the 100 chip. The test then asserts
 * the stake held in betItems and the chip and confirm button on the screen. LiveBetRule keeps io
 * work synchronous and resets the hall's chip state around the test.
 */
package bbin.mobile.xbb.application.mvvm.views.bet_bullbull

import bbin.mobile.xbb.application.mvvm.views.LiveBetRule
import app.game.GameType
import app.roadmap.core.UIStateHall
import bbin.mobile.xbb.application.mvvm.views.assertOneChipOf100OnB1AndConfirmShown
import bbin.mobile.xbb.application.mvvm.views.tapB1WithA100Chip
import com.rd7.xbb_game.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BetThreeCardViewTest {

    @get:Rule
    val liveBet = LiveBetRule()

    @Test
    fun aTapWithAChipSelectedPlacesItsAmountAndShowsTheChip() {
        // Dragon pays 1:1 with stakes from 10 to 500; the player has 1000 and a 100 chip.
        val view = tapB1WithA100Chip<BetThreeCardView>(R.layout.bet_view_three_card, GameType.ThreeCard, { v, t -> v.viewModel.bindCase(t) }, {
            // Publishing 100 on the hall's timestamp is how the helper's 100 chip gets selected;
            // making the view model visible opens betting.
            UIStateHall.instance.timestamp.onNext(100L)
            it.viewModel.visible.onNext(true)
        }, tapTarget = { it.findViewById(R.id.btn) })

        // The tap records the chip's 100 as b1's stake.
        assertEquals(100L, view.viewModel.betItems["b1"]!!.bet)
        assertOneChipOf100OnB1AndConfirmShown(view)
    }
}
