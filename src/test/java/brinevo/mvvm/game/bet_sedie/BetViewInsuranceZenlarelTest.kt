/*
 * Drives the insurance zenlarel bet view under Robolectric with the shared LiveBetRule and
 * helpers. A tap on b1 with the 100 chip and the time alert on stakes 100. Holding the banker
 * insurance info button shows the table's insurance panel until the finger lifts. A pool update
 * whose b1 entry has no amount still fills b2's pool text. The chip and pool tests build the view
 * through tapB1WithA100Chip with a binding lambda and a setup lambda. The panel test inflates the
 * table layout itself and adds the bet view to it, so both sit in one view tree.
 */
package brinevo.mvvm.game.bet_sedie

import app.room.liveCurrency
import androidx.appcompat.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bbin.mobile.xbb.application.mvvm.views.LiveBetRule
import app.game.GameType
import app.game.PoolInfo
import app.roadmap.core.UIStateHall
import bbin.mobile.xbb.application.mvvm.views.assertOneChipOf100OnB1AndConfirmShown
import bbin.mobile.xbb.application.mvvm.views.tapB1WithA100Chip
import com.rd7.xbb_game.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BetViewInsuranceZenlarelTest {

    @get:Rule
    val liveBet = LiveBetRule()

    @Test
    fun aTapWithAChipSelectedPlacesItsAmountAndShowsTheChip() {
        // Player pays 1:1 with stakes from 10 to 500; the player has 1000 and a 100 chip.
        val view = tapB1WithA100Chip<BetViewInsuranceZenlarel>(R.layout.bet_view_insurance, GameType.InsuranceZenlarel, { v, t -> v.viewModel.bindGame(t) }, {
            // Selects the 100 chip; the circle menu test shows that picking a chip puts its value
            // on this subject.
            UIStateHall.instance.timestamp.onNext(100L)
            // The time alert is on here, while the pool test passes an empty setup and leaves it
            // unset.
            it.viewModel.timeAlertSubject.onNext(true)
        })

        // tmpMoney holds the stake not yet confirmed: one tap of the 100 chip gives 100.
        assertEquals(100L, view.viewModel.bets["b1"]!!.tmpMoney)
        assertOneChipOf100OnB1AndConfirmShown(view)
    }

    @Test
    fun holdingTheBankersInsuranceInfoShowsTheTablesInsuranceOddsUntilLetGo() {
        // The block-chain zenlarel table's panel holds the insurance odds; the insurance bet view sits beside it.
        liveCurrency()
        // setup() takes the activity through create, start and resume, so the layouts inflate from
        // a live activity context.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val table = LayoutInflater.from(activity).inflate(R.layout.activity_lglive_bc_zenlarel, null) as ViewGroup
        // Passing the table as parent with attachToRoot false gives the bet view the table's
        // layout params; addView attaches it after.
        val bets = LayoutInflater.from(activity).inflate(R.layout.bet_view_insurance, table, false)
        table.addView(bets)
        activity.setContentView(table)
        val panel = table.findViewById<View>(R.id.insurance_info)
        fun touch(action: Int) {
            // One MotionEvent at (0, 0) with the given action goes straight to the info button;
            // idling the main looper runs anything the view posted before the panel is read.
            bets.findViewById<View>(R.id.insur_banker_info).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
            ShadowLooper.idleMainLooper()
        }
        touch(MotionEvent.ACTION_DOWN)
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(activity.getString(R.string.insurance_zenlarel_banker_insurance), panel.findViewById<TextView>(R.id.info_title).text.toString())
        touch(MotionEvent.ACTION_UP)
        // Lifting hides the panel with GONE, not INVISIBLE.
        assertEquals(View.GONE, panel.visibility)
    }

    @Test
    fun aPoolWithoutTheBankersAmountStillShowsTheOtherPools() {
        liveCurrency()
        val view = tapB1WithA100Chip<BetViewInsuranceZenlarel>(R.layout.bet_view_insurance, GameType.InsuranceZenlarel, { v, t -> v.viewModel.bindGame(t) }, {})
        // b1's PoolInfo has a null amount, and the check is only that b2 still renders as amount /
        // count, with 300.0 shown as 300.
        view.viewModel.poolInfoSubject.onNext(linkedMapOf("b1" to PoolInfo(null, 0), "b2" to PoolInfo(300.0, 2)))
        ShadowLooper.idleMainLooper()
        assertEquals("300 / 2", view.findViewById<TextView>(R.id.b2_PoolInfo).text.toString())
    }
}
