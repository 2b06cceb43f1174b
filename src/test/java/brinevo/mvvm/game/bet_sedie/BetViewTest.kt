/*
 * Checks the plain zenlarel bet view on the lucky six layout, bound through bindTable. A tap on b1
 * with the 100 chip while the timer runs stakes 100. Stopping the timer takes back the unconfirmed
 * stake and its chips, and later taps stake nothing. A cancelled press on the description button
 * hides the description just as a lift does. Each case builds its view through tapB1WithA100Chip;
 * the last passes an empty setup.
 */
package brinevo.mvvm.game.bet_sedie

import bbin.mobile.xbb.application.mvvm.views.LiveBetRule
import android.view.MotionEvent
import android.view.View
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
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BetViewTest {

    @get:Rule
    val liveBet = LiveBetRule()

    @Test
    fun aTapWithAChipSelectedPlacesItsAmountAndShowsTheChip() {
        // Player pays 1:1 with stakes from 10 to 500; the player has 1000 and a 100 chip.
        val view = tapB1WithA100Chip<BetView>(R.layout.bet_view_lucky_six, GameType.Zenlarel, { v, t -> v.viewModel.bindTable(t) }, {
            // 100 becomes the selected chip value.
            UIStateHall.instance.timestamp.onNext(100L)
            // True is the open-betting state; the second test sends false to close it.
            it.viewModel.timerRunningSubject.onNext(true)
        })

        assertEquals(100L, view.viewModel.bets["b1"]!!.tmpMoney)
        assertOneChipOf100OnB1AndConfirmShown(view)
    }

    @Test
    fun closingBettingTakesBackTheUnconfirmedChipAndLaterTapsStakeNothing() {
        val view = tapB1WithA100Chip<BetView>(R.layout.bet_view_lucky_six, GameType.Zenlarel, { v, t -> v.viewModel.bindTable(t) }, {
            UIStateHall.instance.timestamp.onNext(100L)
            it.viewModel.timerRunningSubject.onNext(true)
        })

        // Betting closes while the 100 is placed but not confirmed.
        view.viewModel.timerRunningSubject.onNext(false)
        ShadowLooper.idleMainLooper()
        // A tap after closing must not stake again, so tmpMoney stays 0 rather than going back to
        // 100.
        view.findViewById<View>(R.id.b1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0L, view.viewModel.bets["b1"]!!.tmpMoney)
        assertEquals(emptyList<Any>(), view.tableChips)
        // The yes confirm button goes INVISIBLE once nothing is pending.
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.yes).visibility)
    }

    @Test
    fun aCancelledPressOnTheDescriptionButtonHidesTheDescriptionAsALiftDoes() {
        val view = tapB1WithA100Chip<BetView>(R.layout.bet_view_lucky_six, GameType.Zenlarel, { v, t -> v.viewModel.bindTable(t) }, {})
        val button = view.findViewById<View>(R.id.luckySixDescriptionButton)
        val description = view.findViewById<View>(R.id.textDescription)
        // The press alone shows the description; nothing has lifted yet.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertEquals(View.VISIBLE, description.visibility)
        // A parent taking the gesture (or a dialog coming up) cancels it instead of lifting.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0))
        assertEquals(View.INVISIBLE, description.visibility)
    }
}
