/*
 * Checks the deposit binding adapters: how setPayMessageText builds a TextView's text from the
 * server's message lists for each pay type, what setRealFeeText shows for CGPay, and when
 * setConfirmButtonEnabled enables the button. Each call is made on a fresh view and its resulting
 * text or state is compared.
 */
package app.switchmap

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.common.PayType
import app.dispensing.dialog.PaymentMethod
import bbin.mobile.data.api.deposit.PayMsgListResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DepositBindingAdaptersTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Runs one adapter on a new TextView and returns its text, so each assert sees only that
     * call's output.
     */
    private fun text(block: (TextView) -> Unit) = TextView(context).also(block).text.toString()

    @Test
    fun payMessagesAreNumberedOnlyWhenThereAreSeveral() {
        val response = PayMsgListResponse(PayMsgListResponse.Content(payBank = listOf("Use your own card"), cryptoDeposit = listOf("Mind the chain")))
        // A single message for the type is shown as it is, without a number.
        assertEquals("Use your own card", text { setPayMessageText(it, PayType.PayBank, response) })
        // crypto always leads with the dispensing note
        assertEquals("1. Send only the currency and network shown; anything else cannot be credited.\n2. Mind the chain\n", text { setPayMessageText(it, PayType.CryptoDeposit, response) })
        // only the company transfer falls back to the bundled hints when the server sends none
        assertEquals("1. Transfer the exact amount to the account shown.\n2. Your deposit is credited once the transfer is confirmed.\n", text { setPayMessageText(it, PayType.PayCompany, null) })
        // With no response and no bundled hints for this type, the text is empty.
        assertEquals("", text { setPayMessageText(it, PayType.PayExtremelyFast, null) })
    }

    @Test
    fun realFeeIsExchangedOnlyForCgPayOutsideHighIntegrationAndZeroOnceTheRateExpires() {
        // With 60 as the third argument and a rate of 0.0345, the 1000 appears as $1,000 with a
        // thousands separator. With 0 in that place, or with no rate, the next two calls show $0.
        assertEquals("$1,000", text { setRealFeeText(it, PaymentMethod.CGPay.label, 60, 1000L, 0.0345, false) })
        assertEquals("$0", text { setRealFeeText(it, PaymentMethod.CGPay.label, 0, 1000L, 0.0345, true) })
        assertEquals("$0", text { setRealFeeText(it, PaymentMethod.CGPay.label, 60, 1000L, null, true) })

        val button = AppCompatButton(context)
        // With 0 as the third argument the button stays disabled even though the second is true;
        // 30 enables it.
        setConfirmButtonEnabled(button, true, 0)
        assertFalse(button.isEnabled)
        setConfirmButtonEnabled(button, true, 30)
        assertTrue(button.isEnabled)
    }
}
