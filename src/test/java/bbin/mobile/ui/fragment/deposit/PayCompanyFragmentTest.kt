/*
 * Checks the order of the checks PayCompanyFragment makes when send is pressed: a bank chosen,
 * then an amount the matched account takes, then a name. Only after all of them does the deposit
 * start. The IO scheduler is replaced by a TestScheduler, so requests are queued but never run.
 * The display data is written straight into the view model. The page is hosted in
 * BankPayFragmentTest.Deposit inside MainActivity.
 */
package bbin.mobile.ui.fragment.deposit

import android.os.Looper
import app.deposit.hilt.BankPayFragmentTest
import bbin.mobile.data.api.deposit.PayCompanyDisplayResponse
import com.game6.`in`.r1.R
import com.obverio.aio6.v6.ui.activity.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayCompanyFragmentTest {

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun sendingChecksYourBankThePayMethodTheAmountAndTheNameBeforeTheDepositGoesOut() {
        // requests are queued, never run: no server is asked
        RxJavaPlugins.setIoSchedulerHandler { TestScheduler() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val deposit = BankPayFragmentTest.Deposit()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, deposit).commitNow()
        val page = PayCompanyFragment.newInstance()
        deposit.childFragmentManager.beginTransaction().add(R.id.flFragments, page).commitNow()
        val vm = page.viewModel
        // One bank (id 3), one account for bank 3 taking at least 100, and one pay method.
        // Deposits range from 100 to 5000.
        val display = PayCompanyDisplayResponse(
            bankList = listOf(PayCompanyDisplayResponse.Bank(3, "ABC", url = "http://127.0.0.1/abc")),
            remitList = listOf(PayCompanyDisplayResponse.Remit(5, 3, payee = "Payee", amountMin = "100")),
            payMethod = listOf(PayCompanyDisplayResponse.PayMethod(2, "ATM")), orderNumber = "ORD1",
            recommendAmount = listOf("100", "500", "1000", "2000", "5000"),
            paySet = PayCompanyDisplayResponse.PaySet(depositMin = "100", depositMax = "5000"))
        vm.displayData = display
        vm.banks = display.bankList
        vm.remits = display.remitList
        vm.payMethods = display.payMethod
        val form = page.viewDataBinding
        // Idles the main looper after the click, so posted updates reach the form before the
        // asserts.
        fun send() { form.btnSend.performClick(); shadowOf(Looper.getMainLooper()).idle() }

        send()
        // no bank chosen: the prompt to choose one is up and sending is on again
        assertTrue(activity.fragmentManager.findFragmentByTag("dialogTag") != null)
        assertTrue(form.btnSend.isClickable)

        // the amount typed first is kept: the pickers hand back bank 3 and the first pay method,
        // and the bank's account that takes that amount is matched
        form.etDepositAmount.setText("300")
        // Stands in for the pickers' result. handleBankResult reads the passed pair, giving bank
        // id 3 and then pay method index 0.
        activity.setDataPassed(Pair("YourBankFragment", 3))
        page.handleBankResult()
        activity.setDataPassed(Pair("PayMethodFragment", 0))
        page.handleBankResult()
        assertEquals(listOf("ABC", "ATM", "Payee"), listOf(form.tvYourBank, form.tvWay, form.tvInBankManValue).map { it.text.toString() })

        // 50 is under the minimum of 100, so the amount hint shows and send is enabled again.
        form.etDepositAmount.setText("50")
        send()
        assertEquals(getString(page, R.string.pay_company_amount_under), form.tvInBankAmountHint.text.toString())
        assertTrue(form.btnSend.isClickable)

        // 300 is in range, so the next missing item is the name.
        form.etDepositAmount.setText("300")
        send()
        assertEquals(getString(page, R.string.FieldRequired), form.tvNameError.text.toString())

        form.etName.setText("Lee")
        send()
        // the deposit is on its way: sending stays off and the loading shows until it answers
        assertFalse(form.btnSend.isClickable)
        // peekContent reads the loading event without consuming it.
        assertEquals(true, vm.loadingState.value!!.peekContent())
    }

    private fun getString(page: PayCompanyFragment, id: Int) = page.requireContext().getString(id)
}
