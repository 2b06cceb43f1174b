package bbin.mobile.ui.fragment.deposit

import android.view.View

import app.common.PasswordRules
import app.ui.binding.PayExtremelyFastBinding

import bbin.mobile.viewmodel.deposit.PayExtremelyFastViewModel

import com.game6.`in`.r1.R

/**
 * Records whether PasswordRules accepts the username once its field loses focus with text in it.
 */
class DepositUsernameFocusListener(
    private val binding: PayExtremelyFastBinding,
    private val fragment: PayExtremelyFastFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus && binding.editThree.text?.isNotEmpty() == true) {

            binding.iconTwo.setImageResource(R.drawable.ic_done)

            val banksAccount = (fragment.baseViewModel as PayExtremelyFastViewModel).username.toString()

            if (!PasswordRules.isInvalid(banksAccount)) {
                (fragment.baseViewModel as PayExtremelyFastViewModel).usernamePassRequired = true
                // The summary label copies the name only when it passes.
                binding.tvBankUsername.text = (fragment.baseViewModel as PayExtremelyFastViewModel).username

            } else {
                (fragment.baseViewModel as PayExtremelyFastViewModel).usernamePassRequired = false
            }
        } else {
            binding.iconTwo.setImageResource(R.drawable.ic_undone)

        }
    }
}
