/*
 * Shows the done icon when focus leaves a non-empty editThree, then records in moneyPassRequired's
 * sibling flag usernamePassRequired whether the view model's username passes PasswordRules;
 * gaining focus or an empty field shows the undone icon.
 */
package bbin.mobile.ui.fragment.deposit

import android.view.View

import app.common.PasswordRules
import app.ui.binding.PayExtremelyFastBinding


import com.game6.`in`.r1.R

class DepositUsernameFocusListener(
    private val binding: PayExtremelyFastBinding,
    private val fragment: PayExtremelyFastFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus && binding.editThree.text?.isNotEmpty() == true) {

            binding.iconTwo.setImageResource(R.drawable.ic_done)

            val banksAccount = fragment.baseViewModel.username.toString()

            // A passing username is copied into tvBankUsername; a failing one only clears the flag
            // and leaves the label as it was.
            if (!PasswordRules.isInvalid(banksAccount)) {
                fragment.baseViewModel.usernamePassRequired = true
                binding.tvBankUsername.text = fragment.baseViewModel.username

            } else {
                fragment.baseViewModel.usernamePassRequired = false
            }
        } else {
            binding.iconTwo.setImageResource(R.drawable.ic_undone)

        }
    }
}
