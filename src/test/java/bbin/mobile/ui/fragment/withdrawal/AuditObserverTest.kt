/*
 * Feeds audit responses straight into an AuditObserver bound to a real DispensingFragment's
 * binding, then checks the texts and visibilities it sets. The IO scheduler is replaced, so the
 * fragment's own audit request cannot overwrite the summary between the two onChanged calls.
 */
package bbin.mobile.ui.fragment.withdrawal

import android.view.View
import bbin.mobile.data.api.deposit.AuditDepositResponse
import com.game6.`in`.r1.R
import com.obverio.aio6.v6.ui.activity.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuditObserverTest {

    /**
     * Restores RxJava's default schedulers after each test, so the replaced IO scheduler does not
     * carry over into other tests.
     */
    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun theAuditSummaryShowsWhatIsStillNeededAndWhatIsDeducted() {
        // the screen's own audit request is queued, never run
        RxJavaPlugins.setIoSchedulerHandler { TestScheduler() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = DispensingFragment()
        // commitNow creates the fragment's view and binding before the observer is built on them.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val summary = screen.viewDataBinding
        val observer = AuditObserver(summary, screen)

        // This is one audit entry with normality passed and 500 still needed. Both checks must
        // read as approved, and the need must show as -500 with the not-enough text. Only the need
        // row stays visible.
        observer.onChanged(AuditDepositResponse(audit_data = listOf(AuditDepositResponse.AuditData()),
            pass_normality = "Y", auditNeedLive = "500", total_minus = "0"))
        val passed = screen.getString(R.string.dispensing_approved)
        assertEquals(listOf(passed, passed, "-500", screen.getString(R.string.dispensing_not_enough_valid)),
            listOf(summary.tvCheckOffer, summary.tvNormalCheck, summary.tvAuditNeedBet, summary.tvAuditValid).map { it.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf(summary.llAuditNeedBet, summary.llAuditNeedNormality, summary.clCutOfferInfo).map { it.visibility })

        // no audit open but bonus to give back: the deduction row shows it
        observer.onChanged(AuditDepositResponse(give_back = "20.50", gov_money = "3"))
        // With no audit entries, give_back 20.50 must show as 20.5, with the trailing zero
        // dropped, and gov_money 3 as 3. The deduction and cost rows show, and the audit-need
        // block is hidden.
        assertEquals(listOf(screen.getString(R.string.dispensing_disapproved), "20.5", "3"), listOf(summary.tvCheckOffer, summary.tvOffer, summary.tvGovSum).map { it.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(summary.clCutOfferInfo, summary.clAdCostSumInfo, summary.clAuditNeed).map { it.visibility })
    }
}
