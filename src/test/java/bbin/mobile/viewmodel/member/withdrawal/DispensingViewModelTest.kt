/*
 * Tests that the withdrawal-audit view model loads the audit for the payment method set
 * beforehand. It also checks that the loaded response survives a Bundle round trip. The local
 * server answers with one audit holding one deposit. The test reads that deposit's nested normal,
 * preferential and bet fields to check they were parsed, and reads the request path to check the
 * method was sent as payType.
 */
package bbin.mobile.viewmodel.member.withdrawal

import androidx.core.os.bundleOf
import app.LocalApi
import app.deposit.api.DepositRepositoryImpl
import app.deposit.dispensing.AuditDepositUseCase
import app.dispensing.dialog.PaymentMethod
import app.sessionOf
import bbin.mobile.data.api.deposit.AuditDepositResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DispensingViewModelTest {
    @get:Rule val rule = ViewModelRule()

    @Test
    fun theAuditOfTheChosenMethodIsLoadedWithEachDepositsChecksAndCanBeHandedToTheDetailScreen() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/DepositManage/Audit" to """{"give_back":"20","gov_money":"5","audit_data":[{"order":"3",
            "deposit_amount":"100","normal":{"pass":"N","gov_money":"5"},"preferential":{"pass":"Y","live_pass":"Y"},
            "bet":[{"game_name":"Live","bet_amount":"80"}]}]}""",
    )).use { server ->
        val vm = DispensingViewModel(AuditDepositUseCase(sessionOf("u1", "s1"), DepositRepositoryImpl(server.api(), fake(), fake())),
            SharedPreferenceDataSource(RuntimeEnvironment.getApplication().getSharedPreferences("wd", 0)))
        // as the audit screen starts it: the method first, then the request
        vm.setPaymentMethod(PaymentMethod.GouBauPay)
        // This makes the single request that the next line inspects.
        vm.requestAudit(false)

        // GouBauPay is sent as payType=GouBau; if the check fails, the path is shown as the
        // assertion message.
        assertTrue(server.requests.single().path, "payType=GouBau" in server.requests.single().path)
        // Loading is switched back off once the audit has arrived.
        assertEquals(false, vm.mutableLoading.value!!.peekContent())
        val audit = vm.audit.value!!
        val deposit = audit.audit_data.single()
        assertEquals(listOf("3", "N", "5", "Y", "Y", "80"), listOf(deposit.order, deposit.normal.pass, deposit.normal.gov_money,
            deposit.preferential.pass, deposit.preferential.live_pass, deposit.bet.single().bet_amount))
        // The response is read back through getSerializable under the dispensingInfo key, as the
        // detail screen would read it; give_back "20" comes through.
        val handed = bundleOf("dispensingInfo" to audit).getSerializable("dispensingInfo") as AuditDepositResponse
        assertEquals("20", handed.give_back)
    }
}
