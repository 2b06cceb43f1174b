/*
 * Exercises the roulette auto-bet button against table 5 in a real activity. Setup registers a
 * currency for the session, inflates and attaches the view, binds the table, sets the rate, and
 * opens round R1, in that order, so the view model sees an open round. The singletons BetCache,
 * TableManager and SessionRepository hold state across tests, so tearDown clears the cached bets
 * and the auto-bet state. The tests cover a run with chips on the table, counting rounds down, and
 * a tap with no chips.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import app.game.CurrencyInfo
import app.game.GameType
import app.roadmap.core.TableManager
import app.roulette.bets.BetCache
import app.table.SessionRepository
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouletteAutoBetViewTest {

    private lateinit var view: RouletteAutoBetView
    /**
     * The id 5 is the key that BetCache calls use in the test and in tearDown.
     */
    private val table = TableState2(5, GameType.Roulette)

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Registers a CurrencyInfo under the session's current currency, so lookups for the prize
        // currency find an entry.
        SessionRepository.instance.map[SessionRepository.instance.prizeInfo.currency] = CurrencyInfo(flag = "$")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        view = LayoutInflater.from(activity).inflate(R.layout.roulette_auto_bet_view, null) as RouletteAutoBetView
        activity.setContentView(view)
        // The table is bound before the round is applied, so the view model receives the R1
        // update.
        view.viewModel.onNewCase(table)
        SessionRepository.instance.setRate(1000.0)
        // Betting is open on the table's round R1.
        table.applyJson(JSONObject().put("round", "R1").put("time", 20))
    }

    @After
    fun tearDown() {
        // The main bets for table 5 are cleared, and the view's auto-bet state reset, because both
        // outlive the test in shared singletons.
        BetCache.clearMainBets(5)
        view.resetAutoBetState()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aStartedRunUsesARoundAtOnceAndAnotherAtEachNewRound() {
        // A 100 stake on b3 gives the run chips to repeat.
        BetCache.restoreMainBets(5, JSONObject().put("b3", 100))

        // The first option runs five rounds.
        view.findViewById<View>(R.id.autoBtn).performClick()
        assertTrue(TableManager.instance.IS_AUTO_BETTING.value!!)
        // Five rounds with one used at once leaves 5 - 1 = 4.
        assertEquals(4, TableManager.instance.AUTO_BET_COUNT.value)

        // A new round id, R2, with time open, counts as a new round and takes one more: 4 - 1 = 3.
        table.applyJson(JSONObject().put("round", "R2").put("time", 20))
        assertEquals(3, TableManager.instance.AUTO_BET_COUNT.value)
    }

    @Test
    fun withNoChipsOnTheTableOnlyTheHintShows() {
        // With nothing cached for table 5, the tap shows the please-bet hint instead of starting a
        // run.
        view.findViewById<View>(R.id.autoBtn).performClick()

        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.text_please_bet).visibility)
        assertFalse(TableManager.instance.IS_AUTO_BETTING.value!!)
        assertEquals(0, TableManager.instance.AUTO_BET_COUNT.value)
    }
}
