/*
 * Checks the text DiscountFormatter binds into a TextView for an Abandon. The percent and amounts
 * are shown with thousands separators and no trailing zeros, and the view is hidden for a zero
 * discount.
 */
package app.binding

import android.view.View
import android.widget.TextView
import bbin.mobile.data.api.deposit.Abandon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DiscountFormatterTest {

    @Test
    fun discountTipShowsPercentAndCapsWithoutTrailingZerosAndHidesAZeroPercent() {
        val textView = TextView(RuntimeEnvironment.getApplication())
        DiscountFormatter.bindDiscountText(Abandon("10%", "1000.00", "5000.50", "100"), textView)
        val text = textView.text.toString()
        // 1000.00 shows as 1,000 and 5000.50 as 5,000.5.
        assertTrue(text, text.contains("10%") && text.contains("1,000") && text.contains("5,000.5"))
        assertTrue(text, !text.contains("1,000.00") && !text.contains("5,000.50"))

        DiscountFormatter.bindDiscountText(Abandon("0%", "0", "0", "0"), textView)
        // The same view is reused, so it has to switch to GONE.
        assertEquals(View.GONE, textView.visibility)
    }
}
