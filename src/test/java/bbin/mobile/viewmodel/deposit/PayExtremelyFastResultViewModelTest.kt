/*
 * Checks PayExtremelyFastResultViewModel running PayFastDepositFlow with a faked user, a
 * maintenance repository over a fake API, and a deposit fake. screen sets only the
 * deposit-maintenance answer, so the two cases differ in nothing else. When deposits are open the
 * response becomes the result; under maintenance an error event appears instead, and in both cases
 * loading ends false without passing errors on.
 */
package bbin.mobile.viewmodel.deposit

import app.deposit.api.DepositRepository
import app.deposit.payfast.PayFastDepositFlow
import app.login.LoginRepository
import app.maintain.MaintainRepository
import bbin.mobile.data.api.deposit.PayFastDepositResponse
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.api.member.maintain.DepositMaintainResponse
import bbin.mobile.data.api.member.maintain.GMEmergencyMaintainResponse
import bbin.mobile.data.api.member.maintain.MaintainApi
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test

class PayExtremelyFastResultViewModelTest {
    @get:Rule val rule = ViewModelRule()

    /**
     * The emergency-maintenance answer is N in both cases, so only deposit maintenance decides.
     */
    private fun screen(depositMaintained: String): PayExtremelyFastResultViewModel {
        val user = fake<LoginRepository>(
            "getSessionInfo" to Single.just(SessionInfo("u1", "s1", "6")),
            "getCurrentUserDirectly" to UserData("amy", "", false).apply { state = "N" },
        )
        val maintain = MaintainRepository(fake<MaintainApi>(
            "getEmergencyMaintain" to Observable.just(GMEmergencyMaintainResponse("N", null)),
            "getDepositMaintain" to Observable.just(DepositMaintainResponse(depositMaintained)),
        ))
        val deposit = fake<DepositRepository>("payFastDeposit" to Observable.just(PayFastDepositResponse()))
        return PayExtremelyFastResultViewModel(PayFastDepositFlow(user, deposit, maintain),
            SharedPreferenceDataSource(fake("getString" to { _: Any? -> """{"account":"amy"}""" })))
    }

    @Test
    fun theDepositAnswerIsShownUnlessDepositsAreUnderMaintenance() {
        val open = screen(depositMaintained = "N")
        assertEquals("amy", open.getAccount())
        open.requestPayFastDeposit()
        assertEquals(PayFastDepositResponse(), open.result.value)
        assertNull(open.error.value)
        // The open case ends with the response as result, no error and loading false.
        assertEquals(false, open.loadingState.value!!.peekContent())

        val closed = screen(depositMaintained = "Y")
        closed.requestPayFastDeposit()
        assertNull(closed.result.value)
        assertEquals("state", closed.error.value!!.peekContent())
        assertEquals(false, closed.loadingState.value!!.peekContent())
        // Maintenance sets the error event to "state" and passes nothing on to the rule.
        assertEquals(emptyList<Throwable>(), rule.errors)
    }
}
