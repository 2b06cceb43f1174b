/*
 * Checks DepositMainViewModel built from real deposit use cases and holders that share one
 * DepositRepository and the faked session u1/s1. Most tests back the repository with LocalApi,
 * which answers each request path from a mutable map and keeps what it received in
 * server.requests, so rewriting a map entry changes the next fetch. The tests cover the first load
 * with the CGPay account check, replacing kept pay data on refresh, how a failed pay-data fetch is
 * reported by its code, and republishing after the deposit info is fetched again.
 */
package bbin.mobile.viewmodel.deposit

import androidx.lifecycle.MutableLiveData
import app.LocalApi
import app.balance.BalanceInteractor
import app.balance.BalanceUseCase
import app.deposit.DepositInfoHolder
import app.deposit.DepositInfoUseCase
import app.deposit.DepositPayDataHolder
import app.deposit.DepositPayDataUseCase
import app.deposit.PayMsgListLoader
import app.deposit.api.DepositRepository
import app.deposit.api.DepositRepositoryImpl
import app.deposit.cgpay.CGPayAccountUseCase
import app.login.LoginRepository
import app.login2.LoginFlagSource
import app.member.usecase.MemberUseCase
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.api.retrofit.WrapperResponse
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.data.source.local.balance.BalanceEntity
import bbin.mobile.extension.exception.APIException
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.member.usecase.BalanceUseCase as MemberBalanceUseCase

@RunWith(RobolectricTestRunner::class)
class DepositMainViewModelTest {
    /**
     * Errors a view model passes on instead of handling end up in rule.errors, which the error
     * test reads.
     */
    @get:Rule val rule = ViewModelRule()

    /**
     * Each pair names a LoginRepository method and its answer; the u1/s1 session is what the first
     * test later finds on every request.
     */
    private val user: LoginRepository = fake(
        "getSessionInfo" to Single.just(SessionInfo("u1", "s1", "6")),
        "getUserDataLive" to MutableLiveData<UserData>(),
        "getUserId" to "u1",
        "getLoadingState" to MutableLiveData(false),
    )

    /**
     * Every use case and holder gets the same user and api, so data one loads through the
     * repository is visible to the others; collaborators outside deposits get fakes with no
     * answers, except an empty balance list.
     */
    private fun deposit(api: DepositRepository) = DepositMainViewModel(
        DepositInfoUseCase(user, api), DepositPayDataUseCase(user, api), MemberUseCase(user, fake()),
        BalanceUseCase(user, fake<BalanceInteractor>("observeBalancesLive" to MutableLiveData<List<BalanceEntity>>())),
        LoginFlagSource(user), MemberBalanceUseCase(user, fake()), DepositInfoHolder(api), DepositPayDataHolder(api),
        CGPayAccountUseCase(user, api), PayMsgListLoader(user, api)
    )

    /**
     * One bank under paybank, one under payqrcode, every other list empty; the cgPay text fills
     * the CGPay list, so "" gives no CGPay bank and one object gives one.
     */
    private fun payData(cgPay: String) = """{"paybank_bank_list":[{"id":"1","name":"ABC"}],"paycard_bank_list":[],
        "payphone_bank_list":[],"payqrcode_bank_list":[{"id":"2"}],"cgpayDeposit_bank_list":[$cgPay],
        "otherDeposit_bank_list":[],"payapp_bank_list":[],"cryptoDeposit_bank_list":[],"paydigital_bank_list":[],
        "epoints_bank_list":[]}"""

    @Test
    fun depositInfoAndPayDataLoadFromTheServerAndTheCgPayBindingIsRead() {
        val answers = mutableMapOf(
            "/elibomApi/WebService/AIO6/DepositManage/Default" to
                """{"bank_bind":"Y","has_epoints_account":"N","pay_method_list":[{"key":"bank","target":"paybank","title":"Bank","url":""}]}""",
            "/elibomApi/WebService/AIO6/DepositManage/DepositPayData" to payData("""{"id":"9","name":"CGPay"}"""),
            "/elibomApi/WebService/AIO6/DepositManage/CGGB/Account" to """{"bindStatus":"Y"}""")
        LocalApi(answers).use { server ->
            val vm = deposit(DepositRepositoryImpl(server.api(), fake(), fake()))
            // Because the pay data lists a CGPay bank, this one refresh also asks for the CGGB
            // account.
            vm.refreshDepositInfo()
            assertEquals(listOf("bank"), vm.getPayMethods()!!.map { it.key })
            assertTrue(vm.cgPayBinding.value!!.bindStatus && vm.cgPayBinding.value!!.canBinding)
            assertEquals(false, vm.loading.value!!.peekContent())
            assertTrue(vm.payBankAvailable && vm.payQRCodeAvailable)
            // Availability follows the lists: paybank and payqrcode have entries, while paycard,
            // otherDeposit and cryptoDeposit are empty.
            assertFalse(vm.payCardAvailable || vm.otherBankAvailable || vm.cryptoDepositAvailable)
            // distinct leaves one (userId, sid) pair, so every request carried the user fake's
            // session.
            assertEquals(listOf("u1" to "s1"), server.requests.map { it.userId to it.sid }.distinct())

            // without CGPay banks the account is not asked, and a method once found empty stays unavailable
            fun fetched() = DepositPayDataUseCase(user, DepositRepositoryImpl(server.api(), fake(), fake()))
                .getDepositPayData().blockingFirst()
            // fetched() loads through a separate use case on the same server, and applyPayData
            // takes the result without a refresh.
            answers["/elibomApi/WebService/AIO6/DepositManage/DepositPayData"] = payData("")
            vm.applyPayData(fetched())
            assertFalse(vm.cgPayAvailable || vm.cgPayBinding.value!!.bindStatus || vm.cgPayBinding.value!!.canBinding)
            answers["/elibomApi/WebService/AIO6/DepositManage/DepositPayData"] = payData("""{"id":"9"}""")
            vm.applyPayData(fetched())
            assertFalse(vm.cgPayAvailable)
            // A count of one means neither applyPayData call asked for the account again, even
            // once a CGPay bank returned.
            assertEquals(1, server.requests.count { it.path.contains("CGGB") })
        }
    }

    @Test
    fun aRefreshAppliesTheServersNewPayDataOverTheKeptOne() {
        val pay = "/elibomApi/WebService/AIO6/DepositManage/DepositPayData"
        val answers = mutableMapOf(
            "/elibomApi/WebService/AIO6/DepositManage/Default" to
                """{"bank_bind":"Y","has_epoints_account":"N","pay_method_list":[{"key":"bank","target":"paybank","title":"Bank","url":""}]}""",
            pay to payData(""))
        LocalApi(answers).use { server ->
            val vm = deposit(DepositRepositoryImpl(server.api(), fake(), fake()))
            vm.refreshDepositInfo()
            assertTrue(vm.payBankAvailable)
            // the site stops its bank deposits: the next refresh shows them gone
            answers[pay] = payData("").replace("""[{"id":"1","name":"ABC"}]""", "[]")
            vm.refreshPayData()
            // The newly fetched pay data replaced what the first refresh kept.
            assertFalse(vm.payBankAvailable)
        }
    }

    @Test
    fun aGatewayTimeoutShowsItsMessageWhileOtherErrorsPassOn() {
        // The plain fetch answers null, while the fetch by params fails with an APIException
        // carrying the given code and the message Busy.
        fun failing(code: String): DepositRepository = fake(
            "getDepositPayData" to null,
            "getDepositPayDataByParams" to Observable.error<Any>(APIException(WrapperResponse("504", "02", code, "Busy", Any(), "1"))))
        val vm = deposit(failing("111030119"))
        vm.refreshPayData()
        assertEquals(true, vm.payFailed.value!!.peekContent())
        // With this code the failure is handled: payFailed fires and the message is the text
        // followed by the code in parentheses.
        assertEquals("Busy(111030119)", vm.errorMessage.value!!.peekContent())

        val other = deposit(failing("1"))
        other.refreshPayData()
        assertEquals(null, other.payFailed.value)
        // One Busy in the list shows that only the second view model passed its error on.
        assertEquals(listOf("Busy"), rule.errors.map { it.message })
    }

    @Test
    fun aBoundEPointsAccountIsSeenOnceTheDepositInfoIsFetchedAgainAndThePagesAreRebuilt() {
        val info = "/elibomApi/WebService/AIO6/DepositManage/Default"
        val answers = mutableMapOf(
            info to """{"bank_bind":"Y","has_epoints_account":"N","pay_method_list":[{"key":"epoints","target":"epoints","title":"E","url":""}]}""",
            "/elibomApi/WebService/AIO6/DepositManage/DepositPayData" to payData(""))
        LocalApi(answers).use { server ->
            val vm = deposit(DepositRepositoryImpl(server.api(), fake(), fake()))
            vm.refreshDepositInfo()
            assertFalse(vm.hasEpointsAccountInfo())
            var published = 0
            // LiveData hands an already set value to a new observer at once, so counting starts
            // with that delivery.
            vm.cgPayBinding.observeForever { published++ }

            answers[info] = answers[info]!!.replace("\"has_epoints_account\":\"N\"", "\"has_epoints_account\":\"Y\"")
            vm.reloadDepositInfo()
            assertTrue(vm.hasEpointsAccountInfo())
            // Two is that first delivery plus one publication from the reload.
            assertEquals(2, published)
        }
    }
}
