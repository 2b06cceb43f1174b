/*
 * Shows tvCurrencyTxt only while the view this listener is set on lacks focus, and hides it on
 * focus.
 */
package bbin.mobile.ui.fragment.withdrawal

import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.DispensingSendBinding

class AmountFocusListener(private val binding: DispensingSendBinding) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        binding.tvCurrencyTxt.isVisible = hasFocus.not()
    }
}
