/*
 * Checks that on the fantan bet panel, a tap on b1 with a 100 chip selected records 100 on b1 and
 * shows the chip and the confirm control. Setup goes through the shared tapB1WithA100Chip helper,
 * as in the other bet panel tests. Here the binding step makes the table current, sets its status
 * to NewGameBegin and binds. The step before the tap sends true on betStateSubject. The panel is
 * added full width in a ConstraintLayout holding the video and a horizontal guideline.
 */
package brinevo.mvvm.game.bet_belsator

import bbin.mobile.xbb.application.mvvm.views.LiveBetRule
import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.game.GameType
import app.protocol.BetState
import app.roadmap.core.GameState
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
class FantanBetViewTest {

    @get:Rule
    val liveBet = LiveBetRule()

    /** The game screen's frame the panel moves in, full width (the panel sizes its chips from b37's width). */
    private fun onGameScreen(activity: Activity, panel: View) = ConstraintLayout(activity).apply {
        addView(View(activity).apply { id = R.id.video })
        addView(Guideline(activity).apply { id = R.id.guildline_2 }, ConstraintLayout.LayoutParams(0, 0).apply { orientation = ConstraintLayout.LayoutParams.HORIZONTAL })
        addView(panel, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
    }

    @Test
    fun aTapWithAChipSelectedPlacesItsAmountAndShowsTheChip() {
        // 1 fan pays 1:1 with stakes from 10 to 500; the player has 1000 and a 100 chip.
        val view = tapB1WithA100Chip<FantanBetView>(R.layout.bet_view_fantan, GameType.Fantan, { v, t ->
            GameState.instance.currentCase.onNext(t)
            // The table's status is set to NewGameBegin before the model binds, so the model binds
            // a table already in that state.
            t.status.onNext(BetState.NewGameBegin)
            v.viewModel.bind(t)
        }, {
            UIStateHall.instance.timestamp.onNext(100L)
            // The fantan model takes true on betStateSubject, where the belsator model uses
            // timeOverSubject.
            it.viewModel.betStateSubject.onNext(true)
        }, show = { a, v -> a.setContentView(onGameScreen(a, v)) })

        // Fantan's placed amount is read from tmpAmount in the bets map, not from a bet field.
        assertEquals(100L, view.viewModel.bets["b1"]!!.tmpAmount)
        assertOneChipOf100OnB1AndConfirmShown(view)
    }
}
