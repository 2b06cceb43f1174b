/*
 * Click handler that shows the input panel layoutFive again and hides layoutFour, leaving every
 * other panel and the background unchanged.
 */
package bbin.mobile.ui.fragment.deposit

import android.view.View
import app.ui.binding.PayExtremelyFastBinding

class ShowPayFastPanelListener(private val binding: PayExtremelyFastBinding) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        binding.layoutFive.visibility = View.VISIBLE
        binding.layoutFour.visibility = View.GONE
    }
}
