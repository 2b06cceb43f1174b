/*
 * Checks the fast-pay deposit view model end to end against a local HTTP server that answers the
 * InitialV2 and DepositV2 paths. The initial answer sets check_rmcode to "Y", so the screen
 * demands a code. A first submit without a password raises only a validation event and sends
 * nothing. A second submit, after the password is set, posts the form. Both maintenance checks
 * answer "N", so neither one holds the flow back.
 */
package bbin.mobile.viewmodel.deposit

import android.preference.PreferenceManager
import app.LocalApi
import app.common.CurrencyHelper
import app.deposit.api.DepositRepositoryImpl
import app.deposit.payfast.DepositPayFastUseCase
import app.deposit.payfast.PayFastDepositFlow
import app.login2.VerifyImageLoader
import app.register.check.VerifyCodeFetch
import app.maintain.MaintainRepository
import app.sessionOf
import app.unused
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.api.member.maintain.DepositMaintainResponse
import bbin.mobile.data.api.member.maintain.GMEmergencyMaintainResponse
import bbin.mobile.data.api.member.maintain.MaintainApi
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PayExtremelyFastViewModelTest {
    @get:Rule val rule = ViewModelRule()

    @Test
    fun aRequiredCodeHoldsTheDepositBackThenTheFormIsSent() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/RemitManage/PayFast/InitialV2" to """{"currency":"RMB","check_rmcode":"Y"}""",
        "/elibomApi/WebService/AIO6/RemitManage/PayFast/DepositV2" to "{}",
    )).use { server ->
        val app = RuntimeEnvironment.getApplication()
        val prefs = SharedPreferenceDataSource(PreferenceManager.getDefaultSharedPreferences(app))
        val session = sessionOf("u1", "s1", "6", "getCurrentUserDirectly" to UserData("amy", "", false).apply { state = "N" })
        val deposits = DepositRepositoryImpl(server.api(), unused(), unused())
        val maintain = MaintainRepository(fake<MaintainApi>(
            "getEmergencyMaintain" to Observable.just(GMEmergencyMaintainResponse("N", null)),
            "getDepositMaintain" to Observable.just(DepositMaintainResponse("N")),
        ))
        val vm = PayExtremelyFastViewModel(app, PayFastDepositFlow(session, deposits, maintain),
            DepositPayFastUseCase(session, deposits), VerifyImageLoader(session), VerifyCodeFetch(unused()), prefs, CurrencyHelper(app, prefs))
        // Loading the InitialV2 answer first is what lets the later submits see check_rmcode "Y"
        // and the currency.
        vm.fetchPayFastDeposit()
        vm.bankId = "12"; vm.way = "1"; vm.amount = "500"; vm.bankCode = "N"; vm.username = "Amy"; vm.remark = "Taipei"

        vm.submitDeposit()
        // With the password still unset, the submit stops at validation: the event carries true
        // and no request path contains DepositV2.
        assertEquals(true, vm.validationEvent.value!!.peekContent())
        assertTrue(server.requests.none { it.path.contains("DepositV2") })

        vm.password = "8888"
        vm.submitDeposit()
        // The last request is the DepositV2 post. The asserts show how fields are renamed: way
        // goes out as pay_method, bankCode as abandon, password as check_code and remark as
        // branch.
        val sent = server.requests.last().body
        assertTrue(sent, sent.contains("\"bank_id\":\"12\"") && sent.contains("\"pay_method\":\"1\"") && sent.contains("\"amount\":\"500\"") &&
            sent.contains("\"abandon\":\"N\"") && sent.contains("\"check_code\":\"8888\"") && sent.contains("\"branch\":\"Taipei\""))
        assertNotNull(vm.depositPayFast.value)
        // An empty errors list means that no error reached the rule during either submit.
        assertEquals(emptyList<Throwable>(), rule.errors)
    }
}
