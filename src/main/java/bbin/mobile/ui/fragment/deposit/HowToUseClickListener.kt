/*
 * Swaps the pay-fast screen from layoutFive to layoutFour when clicked, leaving other panels
 * unchanged.
 */
package bbin.mobile.ui.fragment.deposit

import android.view.View

import app.ui.binding.PayExtremelyFastBinding

class HowToUseClickListener(private val binding: PayExtremelyFastBinding) : View.OnClickListener {
    override fun onClick(view: View?) {
        binding.layoutFive.visibility = View.GONE
        binding.layoutFour.visibility = View.VISIBLE
    }
}
