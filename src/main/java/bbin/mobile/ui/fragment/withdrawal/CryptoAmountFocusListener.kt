/*
 * Makes cryptoMiddle's tvCurrencyTxt visible only while the view it listens to has no focus, and
 * hides it on focus.
 */
package bbin.mobile.ui.fragment.withdrawal

import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.DispensingSendBinding

class CryptoAmountFocusListener(
    private val binding: DispensingSendBinding
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        binding.cryptoMiddle.tvCurrencyTxt.isVisible = hasFocus.not()
    }
}
