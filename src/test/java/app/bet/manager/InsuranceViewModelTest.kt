/*
 * Checks when InsuranceViewModel opens and closes the banker insurance panel and how it sizes the
 * offer. Computation work runs on a TestScheduler, so nothing timed happens until advanceTimeBy is
 * called. IO and main-thread work run inline.
 */
package app.bet.manager

import app.game.GameType
import app.table.TableState2
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class InsuranceViewModelTest {

    private val clock = TestScheduler()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun bankerInsuranceIsOfferedOnlyForABankerBetAndSizedByTheOddsAndTheTableMinimum() {
        val table = TableState2(8, GameType.Zenlarel)
        // The limits and the round id arrive before binding, and the view model is expected to
        // have them when insurance opens.
        table.applyJson(JSONObject("""{"limit":{"min":10,"max":5000},"round":"R-1"}"""))
        val insurance = InsuranceViewModel(RuntimeEnvironment.getApplication())
        insurance.bindCase(table)

        table.applyJson(JSONObject("""{"status":5,"insurance":{"area":"BankerInsurance","odds":2.0},"betRestore":{"b1":1000}}"""))
        // Moves the virtual clock 500 ms so timed work on the computation scheduler gets to run.
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        assertTrue(insurance.insuranceShown.value!!)
        val info = insurance.insuranceInfo.value!!
        // The bet amount is the b1 stake from betRestore, as text.
        assertEquals("1000", info.betAmount)
        // The largest insurance is the bet over the odds less one; the unit is the minimum over the odds.
        assertEquals(499, info.maxBet)
        assertEquals(5, info.unitBet)
        assertEquals("R-1", insurance.roundId)

        // Once banker insurance is bought (b16) or the round moves on, the panel closes.
        table.applyJson(JSONObject("""{"status":6,"betRestore":{"b1":1000,"b16":100}}"""))
        // The clock is advanced again before the check, as it was for the opening.
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        assertFalse(insurance.insuranceShown.value!!)
    }
}
