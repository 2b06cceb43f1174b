/*
 * Tints the ID number field light orange while it has focus and white once focus leaves, then
 * passes the field's current text to the fragment's validateIdNum. All state it touches lives on
 * the passed-in fragment and binding.
 */
package bbin.mobile.ui.fragment.deposit

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.DepositMainBinding
import com.game6.`in`.r1.R

/**
 * 証件號碼欄位焦點監聽器
 */
class IdNumFocusListener(
    private val binding: DepositMainBinding,
    private val fragment: PayCompanyFragment
) : View.OnFocusChangeListener {
    
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // Set when focus arrives, so it is already true by the time validateIdNum runs after
            // focus leaves.
            fragment.idNumErrorShown = true
            binding.etIDNum.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(fragment.requireContext(), R.color.orange_light)
            )
        } else {
            binding.etIDNum.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(fragment.requireContext(), R.color.white)
            )
            // Runs only on focus loss and after the white tint is set; the text is read at that
            // moment, so an untouched field is validated as an empty string.
            fragment.validateIdNum(binding.etIDNum.text.toString())
        }
    }
}
