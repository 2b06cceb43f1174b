/*
 * Picks which panel the pay-fast screen shows when the discount give-up control is clicked, using
 * discount_give_up, discount_amount and the entered amount from the fragment's view model, and
 * always hides layoutThree.
 */
package bbin.mobile.ui.fragment.deposit

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import app.ui.binding.PayExtremelyFastBinding


import com.game6.`in`.r1.R

class DiscountGiveUpClickListener(private val binding: PayExtremelyFastBinding, private val fragment: PayExtremelyFastFragment) : View.OnClickListener {

    override fun onClick(view: View?) {

        if (fragment.baseViewModel.payFastDeposit.value?.discount_give_up == "Y") {

            // Both values are parsed as doubles and a null at either !! throws; for example amount
            // "500" against discount_amount "300" shows layoutOne on the black28 background, while
            // "200" shows layoutFive on a transparent one.
            val amount = fragment.baseViewModel.amount!!.toDouble()
            val discountAmount = fragment.baseViewModel.payFastDeposit.value?.discount_amount!!.toDouble()

            if (amount >= discountAmount) {
                binding.layoutFive.visibility = View.GONE
                binding.scrollRoot.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.black28))
                binding.layoutOne.visibility = View.VISIBLE

            } else {
                binding.layoutFive.visibility = View.VISIBLE
                binding.scrollRoot.setBackgroundColor(Color.TRANSPARENT)
                binding.layoutOne.visibility = View.GONE
            }

        } else if (fragment.baseViewModel.payFastDeposit.value?.discount_give_up == "N") {
            binding.layoutFive.visibility = View.VISIBLE
            binding.scrollRoot.setBackgroundColor(Color.TRANSPARENT)
            binding.layoutOne.visibility = View.GONE
        }
        // Runs on every click, including when discount_give_up is neither "Y" nor "N" and the
        // other panels keep their state.
        binding.layoutThree.visibility = View.GONE
    }

}
