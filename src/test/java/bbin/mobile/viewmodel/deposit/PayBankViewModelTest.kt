/*
 * Checks PayBankViewModel's bank-deposit submit, its handling of a changed amount limit, and
 * loading of the bank list, with every use case sharing one session and repository. payBank
 * presets pay type, bank, channel and amount, and those presets are what appear in the request
 * body. Requests go either to LocalApi, which records the bodies it receives, or to a fake
 * repository whose error code is read from a variable at call time.
 */
package bbin.mobile.viewmodel.deposit

import app.LocalApi
import app.common.PayType
import app.deposit.CryptoWalletBindUseCase
import app.deposit.DepositInfoHolder
import app.deposit.DepositPayDataHolder
import app.deposit.DepositPayDataUseCase
import app.deposit.DepositQuickUseCase
import app.deposit.DigitalExchangeUseCase
import app.deposit.PaymentChannelLoader
import app.deposit.api.DepositRepository
import app.deposit.api.DepositRepositoryImpl
import app.deposit.cgpay.CGGBPayQrCodeUseCase
import app.deposit.cgpay.CGPayDigitalExchangeUseCase
import app.deposit.cgpay.GBBindStatusUseCase
import app.deposit.crypto.CryptoExchange
import app.deposit.payment.AppPayDeposit
import app.deposit.payment.PaymentChannelList
import app.login2.UserSessionStore
import app.login2.VerifyImageLoader
import app.member.usecase.GameConfigUseCase
import app.register.check.VerifyCodeFetch
import app.sessionOf
import app.unused
import bbin.mobile.data.api.deposit.DepositQuickResponse
import bbin.mobile.data.api.deposit.PaymentChannel
import bbin.mobile.data.api.deposit.PaymentChannelResponse
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.api.retrofit.WrapperResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.extension.exception.APIException
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PayBankViewModelTest {
    @get:Rule val rule = ViewModelRule()

    /**
     * The extra answer supplies the account that userAccount shows.
     */
    private val user = sessionOf("u1", "s1", "6", "getUserDataSingle" to Single.just(UserData("member7", "", false)))
    private val deposit = "/elibomApi/WebService/AIO6/DepositManage"

    /**
     * Every use case gets the same user and api, so pay data loaded through one is seen by the
     * view model.
     */
    private fun payBank(api: DepositRepository) = PayBankViewModel(
        RuntimeEnvironment.getApplication(), DepositInfoHolder(api), DepositPayDataHolder(api), PaymentChannelLoader(user, api),
        DepositQuickUseCase(user, api), UserSessionStore(user), VerifyImageLoader(user), VerifyCodeFetch(unused()),
        PaymentChannelList(user, api), AppPayDeposit(user, api), CGGBPayQrCodeUseCase(user, api), GBBindStatusUseCase(user, api),
        GameConfigUseCase(user, unused()), CryptoExchange(user, api), CGPayDigitalExchangeUseCase(user, api),
        DigitalExchangeUseCase(user, api), CryptoWalletBindUseCase(user, api), DepositPayDataUseCase(user, api),
        SharedPreferenceDataSource(RuntimeEnvironment.getApplication().getSharedPreferences("pay", 0))
    ).apply {
        payType = PayType.PayBank
        selectBankId.value = "1"
        selectedChannel.value = PaymentChannel(id = "c1")
        // Bank id 1, channel c1 and amount 300 come back in the request as pay_method_id,
        // merchant_id and a numeric amount.
        inputAmount.value = "300"
    }

    @Test
    fun aBankDepositAsksForTheRemittanceCodeTheMethodNeedsThenSendsIt() {
        LocalApi(mapOf("$deposit/DepositPayData" to """{"paybank_bank_list":[{"id":"1","name":"ABC"}],"checkRmcode":"Y"}""",
            "$deposit/DepositQuick" to "{}")).use { server ->
            val repository = DepositRepositoryImpl(server.api(), fake(), fake())
            val vm = payBank(repository)
            assertEquals("member7", vm.userAccount.value)
            // Loads the pay data, with checkRmcode Y, into the shared repository before the first
            // submit.
            DepositPayDataUseCase(user, repository).getDepositPayData().blockingFirst()

            vm.submitDeposit()
            assertEquals(true, vm.getQuickFlagLive.value!!.peekContent())
            // Without a remittance code the submit only asks for one and sends nothing.
            assertTrue(server.requests.none { it.path.startsWith("$deposit/DepositQuick") })

            vm.rmCode = "R1"
            vm.submitDeposit()
            val body = server.requests.single { it.path.startsWith("$deposit/DepositQuick") }.body
            assertTrue(listOf("\"pay_method_id\":\"1\"", "\"merchant_id\":\"c1\"", "\"check_code\":\"R1\"", "\"amount\":300").all { it in body })
            assertTrue(vm.depositquickLive.value != null)
            // After the request goes out, rmCode is cleared, so the next submit must ask again.
            assertNull(vm.rmCode)
        }
    }

    @Test
    fun changedAmountLimitsReloadTheChannelsAndUnknownErrorsArePassedOn() {
        // A var read inside the depositQuick lambda, so changing it changes the next failure.
        var failWith = DepositQuickResponse.Hint.DEPOSIT_AMOUNT_MAX_LIMIT_CHANGED.strCode
        val channels = PaymentChannelResponse(listOf(100), listOf(PaymentChannel(id = "c1")), null, null, null)
        val api = fake<DepositRepository>(
            "observeDepositPayData" to androidx.lifecycle.MutableLiveData(null), "getDepositInfo" to null,
            "depositQuick" to { _: Any? -> Observable.error<Any>(APIException(WrapperResponse("400", "01", failWith, "Limit is 200", Any(), "1"))) },
            "getPaymentChannelResponse" to { _: Any? -> Observable.just(channels) })
        val vm = payBank(api)
        vm.submitDeposit()
        assertEquals("Limit is 200", vm.amountLimitChanged.value!!.peekContent())
        assertEquals(true, vm.amountLimitRefresh.value!!.peekContent())
        // The max-limit-changed code shows the server's message, raises the refresh event and
        // reloads the channels.
        assertEquals(channels, vm.getPaymentChannelRespLive.value!!.peekContent())

        failWith = "999"
        vm.submitDeposit()
        // An unknown code is passed on; being the only error shows the limit case passed nothing.
        assertEquals("999", (rule.errors.single() as APIException).error.code)
        assertEquals(false, vm.loadingState.value!!.peekContent())
    }

    @Test
    fun aPayPageLoadsItsBankListFromTheServer() {
        LocalApi(mapOf("$deposit/DepositPayData" to """{"paybank_bank_list":[{"id":"1","name":"ABC"}]}""")).use { server ->
            val vm = payBank(DepositRepositoryImpl(server.api(), fake(), fake()))
            // An observer keeps bankListBank active while loadBankData runs.
            vm.bankListBank.observeForever { }
            vm.loadBankData()
            assertEquals(listOf("ABC"), vm.bankListBank.value!!.map { it.name })
            assertEquals(false, vm.cryptoBinding.value)
        }
    }
}
