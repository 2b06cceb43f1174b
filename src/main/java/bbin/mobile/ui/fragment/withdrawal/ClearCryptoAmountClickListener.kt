/*
 * On any click, clears the etWdAmount text inside cryptoMiddle and leaves the top-level amount
 * field untouched.
 */
package bbin.mobile.ui.fragment.withdrawal

import android.view.View
import app.ui.binding.DispensingSendBinding

class ClearCryptoAmountClickListener(
    private val binding: DispensingSendBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.cryptoMiddle.etWdAmount.text.clear()
    }
}
