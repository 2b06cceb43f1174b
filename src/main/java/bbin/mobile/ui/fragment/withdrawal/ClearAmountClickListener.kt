/*
 * On any click, clears etWdAmount's text in place, whichever view was clicked.
 */
package bbin.mobile.ui.fragment.withdrawal

import android.view.View
import app.ui.binding.DispensingSendBinding

class ClearAmountClickListener(
    private val binding: DispensingSendBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.etWdAmount.text.clear()
    }
}
