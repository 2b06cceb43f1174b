/*
 * Builds a real PayQuickViewModel over one repository pointed at a local server. It loads the
 * quick-pay history for a chosen day range and checks the request. It then feeds the parsed orders
 * to HistoryAdapter and checks a row's amount and its tap.
 */
package app.deposit.payquick.history

import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import app.LocalApi
import app.binding.ViewClickListener
import app.deposit.api.DepositRepositoryImpl
import app.deposit.payquick.PayQuickDataUseCase
import app.deposit.payquick.PayQuickDefaultUseCase
import app.deposit.payquick.PayQuickDepositUseCase
import app.deposit.payquick.PayQuickEntriesUseCase
import app.deposit.payquick.PaymentChannelUseCase
import app.login2.LoginFlagSource
import app.sessionOf
import app.unused
import bbin.mobile.onlineservice.OnlineServiceLoader
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.deposit.PayQuickViewModel
import bbin.mobile.viewmodel.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HistoryAdapterTest {
    @get:Rule val rule = ViewModelRule()

    @Test
    fun theQuickPayHistoryOfTheChosenDaysIsLoadedAndListedRowByRow() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/DepositManage/PayQuick/EntriesList" to """{"order":[{"amount":"12.5"},{"amount":"300"}]}""",
    )).use { server ->
        val user = sessionOf("u1", "s1", "6", "getLoadingState" to MutableLiveData(true))
        // One repository serves every use case, so each request goes to the same local server.
        val api = DepositRepositoryImpl(server.api(), fake(), fake())
        val vm = PayQuickViewModel(RuntimeEnvironment.getApplication(), PayQuickDefaultUseCase(api), PayQuickDataUseCase(user, api),
            PaymentChannelUseCase(user, api), PayQuickDepositUseCase(user, api), PayQuickEntriesUseCase(user, api),
            OnlineServiceLoader(user, unused()), LoginFlagSource(user))
        // The start and end days chosen here are sent as year-month-day query values.
        vm.startDate = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 2) }
        vm.endDate = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 5) }
        vm.loadEntries()

        // single() fails unless loading made exactly one request.
        val request = server.requests.single()
        assertTrue(request.path, listOf("start_date=2026-03-02", "end_date=2026-03-05", "pay_method=all").all { it in request.path })
        assertEquals("u1", request.userId)
        val tapped = mutableListOf<Any?>()
        // The listener records the tapped view's tag; setOrders takes the orders parsed from the
        // server's answer.
        val adapter = HistoryAdapter(vm).apply { itemClickListener = ViewClickListener { tapped += it.tag }; setOrders(vm.entriesStateLive.value!!.order) }
        assertEquals(2, adapter.itemCount)
        val row = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(row, 0)
        // An amount of 12.5 is shown with two decimals.
        assertEquals("12.50", row.binding.tvAmount.text.toString())
        // a tap on the row reports its order to the listener
        row.itemView.performClick()
        assertEquals(listOf(vm.entriesStateLive.value!!.order[0]), tapped)
    }
}
