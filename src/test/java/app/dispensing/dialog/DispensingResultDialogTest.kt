/*
 * Shows the withdrawal result dialog for a fiat case and a crypto case and checks which amounts,
 * currency labels and rows it shows. setResult takes the amounts as display strings plus an
 * optional crypto amount and tip. The first flag of setCurrencies selects crypto, which turns on
 * the currency labels and the actual crypto amount. The shown helper idles the main looper so show
 * and dismiss have run before the fragment tagged "dialogTag" is looked up.
 */
package app.dispensing.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.game6.`in`.r1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DispensingResultDialogTest {
    private val activity: Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun shown(): View? {
        ShadowLooper.idleMainLooper()
        return activity.fragmentManager.findFragmentByTag("dialogTag")?.view
    }

    /**
     * Helpers that read a child's text and check whether it is VISIBLE; GONE and INVISIBLE both
     * count as not shown.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shows(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun withdrawalResultShowsTheAmountsAndConfirmClosesThenCallsBack() {
        var confirmed = 0
        DispensingResultDialog(activity).setConfirmCallback { confirmed++ }
            .setResult("1,000", "20", "0", "5", "975", tip = null)
            .setCgOfferVisible(false).setCurrencies(false, "CNY", "USDT").show()
        val view = shown()!!
        // Of the five amounts, the first, second and fifth land in the member cash, total charge
        // and cash fields.
        assertEquals(listOf("1,000", "20", "975"), listOf(R.id.tvCashMem, R.id.tvTotalCharge, R.id.tvCash).map { view.text(it) })
        // the dialog is as tall as what it shows
        org.junit.Assert.assertTrue(view.height > 0 && view.height == (view as android.view.ViewGroup).getChildAt(0).height)
        // a fiat withdrawal: no offer, crypto rows, currency labels or tip
        assertEquals(listOf(false, false, false, false, false),
            listOf(R.id.llCGOffer, R.id.llCryptoOffer, R.id.tvCashCurrency, R.id.clTip, R.id.tvCryptoActual).map { view.shows(it) })
        // Clicking confirm must both close the dialog and call back exactly once.
        view.findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(1, confirmed)
        assertNull(shown())
    }

    @Test
    fun cryptoResultShowsCurrenciesActualAmountAndTip() {
        DispensingResultDialog(activity).setConfirmCallback {}
            .setResult("1,000", "20", "0", "5", "975", cryptoCash = "139.2", tip = "Arrives in 10 min")
            .setCurrencies(true, "CNY", "USDT").show()
        val view = shown()!!
        // Both currency names come from setCurrencies, the actual amount from cryptoCash and the
        // tip text from tip.
        assertEquals(listOf("CNY", "USDT", "139.2", "Arrives in 10 min"),
            listOf(R.id.tvCashCurrency, R.id.tvCryptoActualCurrency, R.id.tvCryptoActual, R.id.tvTip).map { view.text(it) })
        // With the crypto flag set these rows are VISIBLE, unlike the fiat case where the crypto
        // row and the tip were hidden.
        assertEquals(listOf(true, true, true), listOf(R.id.llCryptoActual, R.id.tvCryptoActual, R.id.clTip).map { view.shows(it) })
    }
}
