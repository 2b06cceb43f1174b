/*
 * Drives the pay-quick deposit page as a guest against a local server. payQuickWith opens the main
 * pay-quick fragment and waits for the deposit page and its pay data. It then enters a guest
 * account and picks either the QR method or the bank way and its bank through the picker dialog.
 * Once the channel list shows, it runs the given test and destroys the activity. The tests then
 * check the channel request, the amount controls that each channel's flags turn on or off, and the
 * order that is sent and confirmed.
 */
package app.deposit.payquick.history

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.LocalApi
import app.common.NavigationPage
import app.common.formatCurrency
import app.deposit.hilt.BankPayFragmentTest
import app.di.AppConfig
import bbin.mobile.fingerTap
import bbin.mobile.ui.fragment.deposit.quick.PayQuickMainFragment
import com.game6.`in`.r1.R
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PayQuickDepositFragmentTest {

    private val ws = "/elibomApi/WebService/AIO6/DepositManage/PayQuick"

    // the app's client reads each answer from a status/data wrapper
    private fun ok(data: String) = """{"status":"000","data":$data}"""

    /**
     * Tries up to 100 times, sleeping 30 ms for network threads and then running 50 ms of the main
     * looper; it never fails by itself.
     */
    private fun runUntil(done: () -> Boolean) = repeat(100) {
        if (done()) return@repeat
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * Opens the pay-quick page on a server answering [channel]; a guest gives an account and picks the QR-code method,
     * or ([byBank]) the bank way and its bank.
     */
    private fun payQuickWith(channel: String, byBank: Boolean = false, test: (PayQuickDepositFragment, LocalApi) -> Unit): Unit = LocalApi(mapOf(
        "$ws/DefaultData" to ok("""{"payMethodList":["paybank","payqrcode"],"nowTime":"2026/12/15 12:00:00"}"""),
        "$ws/DepositPayData" to ok("""{"payQRCodeBankList":[{"id":"q1","name":"QR pay","paymentMethodId":"8"}],
            "payBankBankList":[{"id":"b1","name":"ABC"}],"abandon":{"percent":"0%","chkFirstPay":"N"}}"""),
        "$ws/PaymentChannel" to ok("""{"pay_card_amount_list":[],"payment_channel":[$channel]}"""),
        "$ws/Deposit" to ok("""{"orderId":"Q123","orderHtml":"<b>Pay at the counter</b>","orderAbandon":"0"}"""),
    )).use { api ->
        AppConfig.baseUrl = "${api.url}/"
        RetrofitUrlManager.getInstance().setGlobalDomain(api.url)
        // Reuses the Hilt-joined activity from BankPayFragmentTest.
        val host = Robolectric.buildActivity(BankPayFragmentTest.Host::class.java).setup()
        val main = PayQuickMainFragment.newInstance(NavigationPage.Payfast)
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, main).commitNow()
        runUntil { main.childFragmentManager.fragments.any { it is PayQuickDepositFragment } }
        val page = main.childFragmentManager.fragments.filterIsInstance<PayQuickDepositFragment>().single()
        val form = page.viewDataBinding
        // The form is ready once the pay data has been asked for and the amount field has a hint.
        runUntil { api.requests.any { "DepositPayData" in it.path } && form.etMoney.hint != null }

        form.etAccount.setText("guest1")
        form.btnAccountNext.performClick()
        // The method field shows only after the account step is done.
        runUntil { form.clPayMethod.visibility == View.VISIBLE }
        /** Taps row [position] of the picker [opener] opens. */
        fun pick(opener: View, position: Int, open: View.() -> Unit = { performClick() }) {
            opener.open()
            shadowOf(Looper.getMainLooper()).idle()
            // The picker is a dialog fragment tagged dialogTag in the activity's framework
            // fragment manager.
            val list = host.get().fragmentManager.findFragmentByTag("dialogTag").view!!.findViewById<RecyclerView>(R.id.recyclerView)
            // The row is created and bound by hand, so it exists even when the list has not been
            // laid out.
            val row = list.adapter!!.createViewHolder(FrameLayout(page.requireContext()), 0)
            @Suppress("UNCHECKED_CAST")
            (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(row, position)
            row.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // the methods' list: the bank way, then the QR-code method
        if (byBank) {
            // Position 0 is the bank way.
            pick(form.tvPayMethod, 0)
            // the bank field takes a finger
            pick(form.tvBankName, 0) {
                // Brings the bank field on screen and lets it settle so the tap lands on it.
                requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
                fingerTap()
            }
        } else {
            // Position 1 is the QR method.
            pick(form.tvPayMethod, 1)
        }
        runUntil { form.rvChannelList.visibility == View.VISIBLE }
        test(page, api)
        // The activity is destroyed before the local server closes.
        host.destroy()
        Unit
    }

    @Test
    fun aGuestPicksAQrMethodAndItsChannelAndTheChosenAmountGoesOutAsAnOrder() = payQuickWith(
        """{"id":"c1","name":"C1","depositMin":"100","depositMax":"5000","amount":["100","500"],"recommendAmountOn":"Y","limitAmountOn":"Y"}"""
    ) { page, api ->
        val form = page.viewDataBinding
        // The QR bank q1 carries payment method id 8, and the channel request uses it with the
        // guest's name.
        assertTrue(api.requests.single { "PaymentChannel" in it.path }.path.let { "pay_method_id=8" in it && "bank_id=q1" in it && "user_name=guest1" in it })
        // the channel's suggested amounts stand as buttons; one fills the amount and Next is on
        val amounts = form.glFastMoney.children.map { it as RadioButton }.toList()
        assertEquals(listOf("100", "500"), amounts.map { it.text.toString() })
        amounts[1].performClick()
        assertEquals("500", form.etMoney.text.toString())
        // Next turns on once an amount within the channel's range is filled in.
        assertTrue(form.btnNext.isEnabled)

        form.btnNext.performClick()
        runUntil { form.layoutConfirm.scrollView.visibility == View.VISIBLE }
        // Only the deposit call's path starts with "Deposit?", which keeps DepositPayData apart.
        val sent = api.requests.single { it.path.startsWith("$ws/Deposit?") }.body
        assertTrue(sent, listOf("\"amount\":\"500\"", "\"merchant_id\":\"c1\"", "\"bank_id\":\"q1\"", "\"user_name\":\"guest1\"").all { it in sent })
        // the order is confirmed with its number and the page to pay it
        assertEquals(View.GONE, form.svDeposit.visibility)
        assertTrue(form.layoutConfirm.hintText.text.endsWith("Q123"))
        // The order's HTML is shown as text with its tags removed.
        assertEquals("Pay at the counter", form.layoutConfirm.footerText.text.toString())
        assertEquals(View.GONE, form.layoutConfirm.valueText.visibility)
    }

    @Test
    fun theBankWayAsksForItsBanksAndTheChosenBanksChannels() = payQuickWith(
        """{"id":"c3","name":"C3","depositMin":"100","depositMax":"5000","amount":["100"],"recommendAmountOn":"Y","limitAmountOn":"Y"}""",
        byBank = true
    ) { page, api ->
        assertEquals("ABC", page.viewDataBinding.tvBankName.text.toString())
        val asked = api.requests.single { "PaymentChannel" in it.path }.path
        // The bank way asks with pay method id 1 and the chosen bank b1.
        assertTrue(asked, "pay_method_id=1" in asked && "bank_id=b1" in asked)
    }

    @Test
    fun aTypedAmountWithDecimalsWithinTheChannelsRangeTurnsNextOn() = payQuickWith(
        """{"id":"c1","name":"C1","depositMin":"100","depositMax":"5000","amount":["100"],"recommendAmountOn":"N","limitAmountOn":"Y"}"""
    ) { page, _ ->
        val form = page.viewDataBinding
        // 150.25 lies between 100 and 5000, and decimals are accepted.
        form.etMoney.setText("150.25")
        assertTrue(form.btnNext.isEnabled)
    }

    @Test
    fun aChannelWithoutTypedOrSuggestedAmountsTakesNoneAndAnAmountOutOfItsRangeKeepsNextOff() = payQuickWith(
        """{"id":"c2","name":"C2","depositMin":"100","depositMax":"5000","amount":["100"],"recommendAmountOn":"N","limitAmountOn":"N"}"""
    ) { page, _ ->
        val form = page.viewDataBinding
        // With both recommendAmountOn and limitAmountOn set to N, no amount buttons show and the
        // field cannot be edited.
        assertEquals(View.GONE, form.glFastMoney.visibility)
        assertFalse(form.etMoney.isEnabled)

        // setText still reaches the disabled field: 50 is under the minimum and shows the minimum
        // message with 100 formatted.
        form.etMoney.setText("50")
        assertEquals(page.getString(R.string.deposit_discount_amount_min, "100".formatCurrency()), form.tvAmountSubTitle.text.toString())
        assertFalse(form.btnNext.isEnabled)
        // 6000 is over the maximum and shows the maximum message with 5000 formatted; Next stays
        // off.
        form.etMoney.setText("6000")
        assertEquals(page.getString(R.string.deposit_discount_amount_max, "5000".formatCurrency()), form.tvAmountSubTitle.text.toString())
        assertFalse(form.btnNext.isEnabled)
    }
}
