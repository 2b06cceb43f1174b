/*
 * Click handler for the "Y" choice. It stores "Y" as bankCode in the fragment's view model, hides
 * layoutFive and layoutOne, and shows layoutThree over a black28 background, with textTwo set to
 * the pay_company_yes string.
 */
package bbin.mobile.ui.fragment.deposit

import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.PayExtremelyFastBinding
import com.game6.`in`.r1.R

class ConfirmAbandonListener(
    private val binding: PayExtremelyFastBinding,
    private val fragment: PayExtremelyFastFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.baseViewModel.bankCode = "Y"

        binding.layoutFive.visibility = View.GONE
        binding.scrollRoot.setBackgroundColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.black28
            )
        )

        binding.layoutOne.visibility = View.GONE
        binding.layoutThree.visibility = View.VISIBLE
        binding.textTwo.text = fragment.getString(R.string.pay_company_yes)
    }
}
