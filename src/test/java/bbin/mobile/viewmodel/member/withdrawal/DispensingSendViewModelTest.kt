/*
 * Tests the withdrawal-sending view model for a bank withdrawal and a crypto withdrawal.
 * dispensing builds it with every use case sharing one session and one DepositRepository, so each
 * test picks the backend. The bank test uses DepositRepositoryImpl over a local server, and the
 * crypto test uses a fake repository. Each test sets the payment method first and then runs the
 * flow: display, check and apply for bank, and a single apply for crypto, whose refusal turns into
 * an error pair. The values entered through the setters are checked in the bodies the server
 * receives.
 */
package bbin.mobile.viewmodel.member.withdrawal

import androidx.lifecycle.MutableLiveData
import app.LocalApi
import app.deposit.BalanceRecycleUseCase
import app.deposit.CryptoWalletBindUseCase
import app.deposit.EPointsDispensingLoader
import app.deposit.EpointsDispensingUseCase
import app.deposit.api.DepositRepository
import app.deposit.api.DepositRepositoryImpl
import app.deposit.cgpay.ApplyCGPayDispensingUseCase
import app.deposit.cgpay.CGPayAccountUseCase
import app.deposit.cgpay.CGPayDigitalExchangeUseCase
import app.deposit.cgpay.CGPayDispensingDisplayUseCase
import app.deposit.cgpay.CheckCGPayRealNameUseCase
import app.deposit.crypto.CryptoDispensingApply
import app.deposit.crypto.CryptoDispensingDisplay
import app.deposit.crypto.CryptoExchange
import app.deposit.dispensing.ApplyDispensingUseCase
import app.deposit.dispensing.CheckDispensingUseCase
import app.deposit.dispensing.DispensingDisplayUseCase
import app.dispensing.dialog.PaymentMethod
import app.login2.UserSessionStore
import app.maintain.EmergencyMaintain
import app.maintain.MaintainRepository
import app.member.usecase.GameConfigUseCase
import app.sessionOf
import app.unused
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.api.retrofit.WrapperResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.extension.exception.APIException
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DispensingSendViewModelTest {
    @get:Rule val rule = ViewModelRule()

    /**
     * getUserDataLive yields member7, which memberInfoLiveData later reports as the account.
     */
    private val user = sessionOf("u1", "s1", "6", "getUserDataLive" to MutableLiveData(UserData("member7", "", false)))
    private val manage = "/elibomApi/WebService/AIO6/DepositManage"

    /**
     * Every use case gets the same user and api; only the two MaintainRepository instances are
     * built on unused().
     */
    private fun dispensing(api: DepositRepository) = DispensingSendViewModel(
        DispensingDisplayUseCase(user, api), CGPayDispensingDisplayUseCase(user, api), EPointsDispensingLoader(user, api),
        CryptoDispensingDisplay(user, api), CheckDispensingUseCase(user, api), ApplyDispensingUseCase(user, api),
        ApplyCGPayDispensingUseCase(user, api), CryptoDispensingApply(user, api), EpointsDispensingUseCase(user, api),
        CheckCGPayRealNameUseCase(user, api), CGPayAccountUseCase(user, api), CGPayDigitalExchangeUseCase(user, api),
        CryptoExchange(user, api), BalanceRecycleUseCase(user, api, MaintainRepository(unused())), EmergencyMaintain(user, MaintainRepository(unused())),
        GameConfigUseCase(user, unused()), UserSessionStore(user),
        SharedPreferenceDataSource(RuntimeEnvironment.getApplication().getSharedPreferences("wd", 0)), CryptoWalletBindUseCase(user, api)
    )

    @Test
    fun aBankWithdrawalLoadsTheFormIsCheckedAndIsAppliedWithTheEnteredFields() {
        LocalApi(mapOf("$manage/Display" to """{"withdrawal_person":"Lee","withdrawal_min":"100"}""",
            "$manage/CheckWithdrawal" to """{"status":"Y","pass":"Y"}""",
            "$manage/Withdrawal" to """{"cash_mem":"900","cash":"100"}""")).use { server ->
            val vm = dispensing(DepositRepositoryImpl(server.api(), fake(), fake()))
            // The method is set before fetching, and the check request below then carries
            // payType=Bank.
            vm.setDispensingMethod(PaymentMethod.Bank)
            vm.fetchDispensingDisplay()
            assertEquals("Lee", vm.dispensingDisplayLiveData.value!!.withdrawal_person)
            // Loading is switched back off once the display has arrived.
            assertEquals(false, vm.loadingLiveData.value!!.peekContent())

            // As the body check below shows, these values are sent as bank_id, password and cash.
            vm.setBankId("b3"); vm.setAccountNo("pw9"); vm.setPhoneNo("100")
            vm.checkDispensing()
            assertEquals("Y", vm.checkDispensing.value!!.peekContent().pass)
            vm.applyDispensing()
            assertEquals("900", vm.applyDispensingLiveData.value!!.peekContent().cash_mem)
            // The check goes out as a request whose path carries the chosen method as payType.
            assertTrue(server.requests.any { it.path.startsWith("$manage/CheckWithdrawal?payType=Bank") })
            // Exactly one request goes to the Withdrawal path.
            val body = server.requests.single { it.path.startsWith("$manage/Withdrawal") }.body
            assertTrue(listOf("\"bank_id\":\"b3\"", "\"password\":\"pw9\"", "\"cash\":\"100\"").all { it in body })
            // observeForever makes memberInfoLiveData active before its value is read; currency is
            // compared with the view model's own value.
            assertEquals(mapOf("account" to "member7", "currency" to vm.currency), vm.memberInfoLiveData.also { it.observeForever {} }.value)
        }
    }

    @Test
    fun aCryptoWithdrawalGoesToTheCryptoServiceAndARefusalIsShownWithItsCode() {
        // Records any argument that reaches the bank applyDispensing; it must still be null after
        // a crypto apply.
        var applied: Any? = null
        val api = fake<DepositRepository>(
            "applyCryptoDispensing" to { _: Any? -> io.reactivex.Single.error<Any>(APIException(WrapperResponse("400", "01", "1101", "Wallet locked", Any(), "1"))) },
            "applyDispensing" to { r: Any? -> applied = r; Observable.never<Any>() })
        val vm = dispensing(api)
        vm.setDispensingMethod(PaymentMethod.Crypto)
        // The wallet ID is set directly on the view model before applying.
        vm.cryptoWalletId = "w1"
        vm.applyDispensing()
        assertEquals(null, applied)
        // The refusal arrives as a pair: the kind "error" and a message that includes the server's
        // text.
        val (kind, message) = vm.bundleLiveData.value!!.peekContent()
        assertEquals("error", kind)
        assertTrue((message as String).contains("Wallet locked"))
        // Loading is switched back off after the refusal too.
        assertEquals(false, vm.loadingState.value!!.peekContent())
    }
}
