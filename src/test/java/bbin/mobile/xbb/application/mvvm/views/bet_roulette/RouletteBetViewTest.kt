/*
 * Two Robolectric tests of RouletteBetView, which works through shared singletons:
 * RouletteBetState, GameState, TableStateHolder and SessionRepository. Each test publishes a table
 * with cells b17 and b5 on GameState.currentCase. It then inflates the view into a full-size
 * ConstraintLayout and waits for layout before acting. The first test places a chip by touch, then
 * uses remove mode to take it back. The second pushes a restored bet detail. tearDown clears every
 * singleton and the Rx hooks so no state reaches the next test.
 */
package bbin.mobile.xbb.application.mvvm.views.bet_roulette

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.game.GameType
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.roulette.bets.RouletteBetState
import app.table.SessionRepository
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouletteBetViewTest {

    @After
    fun tearDown() {
        // Drops the trampoline io scheduler that each test installs.
        RxJavaPlugins.reset()
        RouletteBetState.clearInstance()
        GameState.clearInstance()
        TableStateHolder.clearInstance()
        SessionRepository.reset()
    }

    /**
     * In remove mode a tap on the map places nothing and a pending chip, tapped, is taken back;
     * with no pending chip left remove mode closes and confirm and cancel go.
     */
    @Test
    fun removeModeTakesBackAPendingChipAndPlacesNone() {
        // Io work runs on the calling thread, so its results are posted before the main looper is
        // idled.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Cleared again at the start in case an earlier test class left these singletons filled.
        GameState.clearInstance()
        RouletteBetState.clearInstance()
        TableStateHolder.clearInstance()
        val table = TableState2(12, GameType.Roulette)
        table.applyJson(JSONObject().put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b17").put("b5"))
            .put("odds", 35).put("limit", JSONObject().put("min", 10).put("max", 500)))))
        // The view takes its table from currentCase, so the table is published before the view is
        // inflated.
        GameState.instance.currentCase.onNext(table)
        // A credit of 1000 covers the 100 stake.
        SessionRepository.instance.credit.onNext(1000.0)
        // Sets the chip amount the taps place, the 100 asserted below.
        RouletteBetState.instance.setBetMode(100)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = ConstraintLayout(activity)
        val bets = LayoutInflater.from(activity).inflate(R.layout.bet_view_roulette, page, false) as RouletteBetView
        page.addView(bets, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        activity.setContentView(page)
        fun chips() = bets.children.filterIsInstance<ChipViewRoulette>().toList()
        // tap() aims at the view's centre, which is (0, 0) until layout gives b17 a size.
        idleUntil { bets.findViewById<View>(R.id.b17).width > 0 }
        // Betting opens (the round's countdown runs).
        bets.viewModel.bettingState.onNext(true)
        shadowOf(Looper.getMainLooper()).idle()

        tap(bets.findViewById(R.id.b17))
        // The chip appears asynchronously, so the test polls rather than idling once.
        idleUntil { chips().size == 1 }
        assertEquals(listOf("b17" to 100L), chips().map { it.tag to it.betMoney })
        assertEquals(View.VISIBLE, bets.findViewById<View>(R.id.yes).visibility)

        // Remove mode opens once a pending chip stands.
        TableStateHolder.instance.IS_REMOVE_MODE_OPEN.onNext(true)
        // In remove mode the pending chip becomes clickable; the test waits for that before
        // tapping.
        idleUntil { chips().single().isClickable }
        tap(bets.findViewById(R.id.b5))
        // A tap on an empty cell in remove mode puts no b5 entry in the bets for key "0".
        assertEquals(null, RouletteBetState.instance.getTableBets("0")["b5"])
        // The pending chip shows its cancel mark while remove mode is open.
        assertEquals(View.VISIBLE, chips().single().findViewById<View>(R.id.btn_cancel).visibility)
        chips().single().performClick()
        idleUntil { chips().isEmpty() }
        // After removal the b17 entry stays, at 0 rather than absent.
        assertEquals(0L, RouletteBetState.instance.getTableBets("0")["b17"])
        // Once no pending chip is left, remove mode closes by itself, and the confirm button
        // hides.
        assertEquals(false, TableStateHolder.instance.IS_REMOVE_MODE_OPEN.value)
        assertEquals(View.INVISIBLE, bets.findViewById<View>(R.id.yes).visibility)
    }

    /**
     * The round's bet detail restored with an entry of 0 beside a bet: the bet's confirmed chip
     * stands on its cell and the 0 entry stands none.
     */
    @Test
    fun aRestoredBetDetailWithAZeroEntryStandsTheBetsChipOnly() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val table = TableState2(12, GameType.Roulette)
        table.applyJson(JSONObject().put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b17").put("b5"))
            .put("odds", 35).put("limit", JSONObject().put("min", 10).put("max", 500)))))
        GameState.instance.currentCase.onNext(table)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = ConstraintLayout(activity)
        val bets = LayoutInflater.from(activity).inflate(R.layout.bet_view_roulette, page, false) as RouletteBetView
        page.addView(bets, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        activity.setContentView(page)
        idleUntil { bets.findViewById<View>(R.id.b17).width > 0 }

        // The restored detail holds a 0 entry for b5 beside 100 for b17; only the non-zero entry
        // should stand a chip.
        bets.viewModel.betDetail.onNext(JSONObject().put("b5", 0).put("b17", 100))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("b17" to 100L), bets.children.filterIsInstance<ChipViewRoulette>().map { it.tag to it.betMoney }.toList())
    }

    /**
     * Polls up to 5 s, sleeping 20 ms per pass for other threads and then running the main
     * looper's queue. It returns quietly on timeout, so the caller's next assertion is what fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Sends a down and an up 50 ms apart at the view's centre through dispatchTouchEvent. This
     * runs the view's own touch handling, which performClick would bypass, and idles the looper
     * after.
     */
    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
