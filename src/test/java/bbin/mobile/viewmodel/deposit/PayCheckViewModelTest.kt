/*
 * Checks PayCheckViewModel loading the pay-company accounts and bank icons from LocalApi, and its
 * needBind event when the account request fails with code 111030211. A second test drives
 * PayCheckAdapter in a RecyclerView on a HostActivity to check that an update with fewer rows
 * removes the extra row. Both view-model loaders share one session and one repository.
 */
package bbin.mobile.viewmodel.deposit

import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.LocalApi
import app.deposit.hilt.PayCheckAdapter
import app.deposit.BankListUseCase
import app.deposit.api.DepositRepository
import app.deposit.api.DepositRepositoryImpl
import app.deposit.paycompany.PayCompanyAccountListUseCase
import app.sessionOf
import bbin.mobile.HostActivity
import bbin.mobile.data.api.deposit.PayCompanyGetAccountListResponse
import bbin.mobile.data.api.retrofit.WrapperResponse
import bbin.mobile.extension.exception.APIException
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
                // Each account keeps its bank name and message as the server sent them.
                assertEquals(listOf("ABC" to "Note"), vm.accountList.value!!.data.map { it.bankName to it.message })
                assertEquals("http://img/3", vm.bankList.value!!.data.single().strImgUrl)
            }
        val unbound = payCheck(fake("getPayCompanyAccountList" to { _: Any? ->
            Observable.error<Any>(APIException(WrapperResponse("400", "01", "111030211", "Bind a card", Any(), "1"))) }))
        unbound.requestAccountList()
        assertEquals(true, unbound.needBind.value!!.peekContent())
    }

    @Test
    fun aShorterAccountListArrivingWhileTheAccountsAreShownLeavesOnlyItsRows() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val adapter = PayCheckAdapter()
        // The list is given a layout manager and set as the activity's content so it lays out
        // child views.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        adapter.setPayChecks(listOf(PayCompanyGetAccountListResponse.Data(bankName = "ABC"), PayCompanyGetAccountListResponse.Data(bankName = "BOC")))
        // Idling the main looper lets the list lay out the two rows before the shorter update.
        shadowOf(Looper.getMainLooper()).idle()
        adapter.setPayChecks(listOf(PayCompanyGetAccountListResponse.Data(bankName = "BOC")))
        shadowOf(Looper.getMainLooper()).idle()
        // Only the remaining row is laid out after the second update.
        assertEquals(1, list.childCount)
    }
}
