package bbin.mobile.viewmodel.deposit

import app.LocalApi
import app.deposit.BankListUseCase
import app.deposit.api.DepositRepository
import app.deposit.api.DepositRepositoryImpl
import app.deposit.paycompany.PayCompanyAccountListUseCase
import app.sessionOf
import bbin.mobile.data.api.retrofit.WrapperResponse
import bbin.mobile.extension.exception.APIException
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayCheckViewModelTest {
    @get:Rule val rule = ViewModelRule()

    private val user = sessionOf("u1", "s1")

    private fun payCheck(api: DepositRepository) = PayCheckViewModel(PayCompanyAccountListUseCase(user, api), BankListUseCase(user, api))

    @Test
    fun theCompanyAccountsAndBankIconsAreLoadedAndAnUnboundCardAsksToBindOne() {
        LocalApi(mapOf(
            "/elibomApi/WebService/AIO6/DepositManage/PayCompany/AccountList" to
                """{"data":[{"bankId":"3","bankName":"ABC","payee":"Lee","qr_code":"N","message":"Note"}]}""",
            "/elibomApi/WebService/AIO6/BankManage/BankList" to """{"data":[{"strId":"3","strImgUrl":"http://img/3"}]}"""))
            .use { server ->
                val vm = payCheck(DepositRepositoryImpl(server.api(), fake(), fake()))
                vm.requestAccountList()
                vm.requestBankList()
                assertEquals(listOf("ABC" to "Note"), vm.accountList.value!!.data.map { it.bankName to it.message })
                assertEquals("http://img/3", vm.bankList.value!!.data.single().strImgUrl)
            }
        val unbound = payCheck(fake("getPayCompanyAccountList" to { _: Any? ->
            Observable.error<Any>(APIException(WrapperResponse("400", "01", "111030211", "Bind a card", Any(), "1"))) }))
        unbound.requestAccountList()
        assertEquals(true, unbound.needBind.value!!.peekContent())
    }
}
