/*
 * Click handler for the "N" choice, mirroring ConfirmAbandonListener. It stores "N" as bankCode,
 * hides layoutFive and layoutOne, dims scrollRoot to black28, and shows layoutThree with the
 * pay_company_no string; SubmitPayFastListener sets the same values when it skips layoutOne.
 */
package bbin.mobile.ui.fragment.deposit

import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.PayExtremelyFastBinding
import com.game6.`in`.r1.R

class DeclineAbandonListener(
    private val binding: PayExtremelyFastBinding,
    private val fragment: PayExtremelyFastFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.baseViewModel.bankCode = "N"

        binding.layoutFive.visibility = View.GONE
        binding.scrollRoot.setBackgroundColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.black28
            )
        )

        binding.layoutOne.visibility = View.GONE
        binding.layoutThree.visibility = View.VISIBLE
        binding.textTwo.text = fragment.getString(R.string.pay_company_no)
    }
}
