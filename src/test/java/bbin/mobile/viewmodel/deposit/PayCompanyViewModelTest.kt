/*
 * Checks PayCompanyViewModel from its display answer through a deposit and branch update, the stop
 * when a code is required, the bind prompt for an unbound card, and the choice of a remit account
 * by bank and amount. Requests go to LocalApi, while recently used banks come from a fake local
 * store. The display JSON sets the order number, banks, remit accounts and deposit limits that the
 * assertions later test.
 */
package bbin.mobile.viewmodel.deposit

import app.LocalApi
import app.deposit.BankListUseCase
import app.deposit.DepositInfoHolder
import app.deposit.api.DepositRepository
import app.deposit.api.DepositRepositoryImpl
import app.deposit.paycompany.PayCompanyDepositUseCase
import app.deposit.paycompany.PayCompanyDisplayUseCase
import app.deposit.paycompany.PayCompanySetBranchUseCase
import app.deposit.paycompany.PayCompanyUserDataUseCase
import app.deposit.paycompany.RecentBankSaveUseCase
import app.login2.VerifyImageLoader
import app.register.check.VerifyCodeFetch
import app.sessionOf
import app.unused
import bbin.mobile.data.api.retrofit.WrapperResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.payCompany.PayCompanyUserDataEntity
import bbin.mobile.extension.exception.APIException
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PayCompanyViewModelTest {
    @get:Rule val rule = ViewModelRule()

    private val user = sessionOf("u1", "s1")
    private val base = "/elibomApi/WebService/AIO6/DepositManage/PayCompany"

    private fun payCompany(api: DepositRepository) = PayCompanyViewModel(
        RuntimeEnvironment.getApplication(), PayCompanyDisplayUseCase(user, api), PayCompanySetBranchUseCase(user, api),
        PayCompanyDepositUseCase(user, api), BankListUseCase(user, api), PayCompanyUserDataUseCase(user, api),
        RecentBankSaveUseCase(user, api), VerifyImageLoader(user), VerifyCodeFetch(unused()), DepositInfoHolder(api),
        SharedPreferenceDataSource(RuntimeEnvironment.getApplication().getSharedPreferences("pay", 0))
    )

    /**
     * The third dependency supplies recent bank ids for u1, holding only bank 3, and accepts
     * saves.
     */
    private fun repository(server: LocalApi) = DepositRepositoryImpl(server.api(), fake(), fake(
        "getPayCompanyUserData" to Single.just(PayCompanyUserDataEntity("u1", listOf("3"))),
        "savePayCompanyUserData" to { _: Any? -> Single.just(1L) }))

    /**
     * Banks 3 and 4, remit 5 under bank 3, and limits of 100 to 5000 with a discount amount of
     * 1000; checkRmCode is set per test.
     */
    private fun display(checkRmCode: String) = """{"orderNumber":"ORD7","checkRmCode":"$checkRmCode",
        "bankList":[{"id":3,"name":"ABC"},{"id":4,"name":"XYZ"}],"remitList":[{"id":5,"bankId":3,"payee":"P"}],
        "payMethod":[{"id":"1","name":"ATM"}],"paySet":{"depositMin":"100","depositMax":"5000","discountAmount":"1000"}}"""

    /**
     * Deposits 300 to the given remit; the three place names are the ones the branch text at the
     * end of the first test is built from.
     */
    private fun PayCompanyViewModel.depositTo(remitId: Int) = deposit(
        300.0, remitId, "Lee", "2026-12-15", "N", 3, 1, "", "Guangdong", "Shenzhen", "Futian",
        true, false, "", "", "", "", "", "")

    @Test
    fun theDisplayFillsTheFormAndADepositSendsItsOrderAndThenItsBranch() {
        LocalApi(mapOf("$base/Display" to display("N"), "$base/Deposit" to """{"entryId":"E9"}""",
            "$base/SetBranch" to "true",
            "/elibomApi/WebService/AIO6/BankManage/BankList" to """{"data":[{"strId":"3","strImgUrl":"http://img/3"}]}"""))
            .use { server ->
                val vm = payCompany(repository(server))
                vm.fetchPayCompanyDisplay()
                assertEquals(listOf(5), vm.remits.map { it.id })
                // the recently used bank is offered, with the image the bank list gives
                assertEquals(listOf(3 to "http://img/3"), vm.getFilteredBanks().map { it.id to it.img })
                assertFalse(vm.isAboveDepositMin("99") || vm.isBelowDepositMax("5000.01"))
                // The minimum counts as reached at exactly 100; 999 is below the discount amount
                // of 1000.
                assertTrue(vm.isAboveDepositMin("100") && vm.isBelowDiscountAmount("999"))

                vm.depositTo(5)
                assertTrue(vm.getDepositResult().value != null)
                val sent = server.requests.map { it.path.substringBefore('?') to it.body }
                // The deposit carries the order number from the display answer.
                assertTrue(sent.single { it.first == "$base/Deposit" }.second.contains("\"orderNumber\":\"ORD7\""))
                assertTrue(sent.single { it.first == "$base/SetBranch" }.second
                    .let { it.contains("E9") && it.contains("Guangdong Province, Shenzhen City, Futian Branch") })
                // Paths are cut at the query string before matching, and every pay-company request
                // carried u1/s1.
                assertEquals(listOf("u1" to "s1"), server.requests.filter { it.path.startsWith(base) }.map { it.userId to it.sid }.distinct())
            }
    }

    @Test
    fun aMissingVerifyCodeStopsTheDepositAndAnUnboundCardAsksToBindOne() {
        LocalApi(mapOf("$base/Display" to display("Y"))).use { server ->
            val vm = payCompany(repository(server))
            vm.fetchPayCompanyDisplay()
            vm.depositTo(5)
            assertEquals(true, vm.getBranchRequiredPromptLive().value!!.peekContent())
            // With checkRmCode Y and the arguments depositTo passes, the prompt event fires and no
            // Deposit request is made.
            assertTrue(server.requests.none { it.path.startsWith("$base/Deposit") })
        }
        val unbound = fake<DepositRepository>("observeDepositInfo" to androidx.lifecycle.MutableLiveData(null),
            "getBankList" to { _: Any? -> Observable.never<Any>() },
            "getPayCompanyUserData" to { _: Any? -> Single.never<Any>() },
            "getPayCompanyDisplay" to { _: Any? -> Observable.error<Any>(APIException(WrapperResponse("400", "01", "111030211", "Bind a card", Any(), "1"))) })
        val vm = payCompany(unbound)
        vm.fetchPayCompanyDisplay()
        assertEquals(true, vm.getDialogFlagLive().value!!.peekContent())
        assertEquals(true, vm.getProgressFlagLive().value!!.peekContent())
    }

    @Test
    fun withNoAccountChosenTheDepositGoesToAnAccountOfTheChosenBankThatTakesTheAmount() {
        LocalApi(mapOf("$base/Display" to """{"orderNumber":"ORD8","bankList":[{"id":3,"name":"ABC"},{"id":4,"name":"XYZ"}],
            "remitList":[{"id":5,"bankId":3,"amountMin":"100","amountMax":"1000"},{"id":6,"bankId":3,"amountMin":"1000","amountMax":"0"},
            {"id":7,"bankId":4,"amountMin":"10","amountMax":"500"}],"payMethod":[{"id":2,"name":"ATM","more":"Y"}]}""")).use { server ->
            val vm = payCompany(repository(server))
            vm.fetchPayCompanyDisplay()
            // a maximum of "0" sets no limit
            assertEquals(listOf(5, 6, 7), listOf(3 to 300.0, 3 to 5000.0, 4 to 50.0).map { vm.findRemitForBank(it.first, it.second)!!.id })
            // no account of bank 4 takes 800, so the first account that does stands in; none takes 5
            assertEquals(5, vm.findRemitForBank(4, 800.0)!!.id)
            // Every account's minimum is above 5, so none is found.
            assertNull(vm.findRemitForBank(3, 5.0))
            // a chosen account is dropped once the amount leaves its range (limits inclusive)
            assertTrue(vm.isRemitAmountValid(5, 1000.0))
            // Account 9 is not among the remits, so no amount is valid for it.
            assertFalse(vm.isRemitAmountValid(5, 1000.01) || vm.isRemitAmountValid(9, 300.0))
            // A numeric pay-method id and its more flag are kept.
            assertEquals(2 to "Y", vm.payMethods.single().let { it.id to it.more })
        }
    }
}
