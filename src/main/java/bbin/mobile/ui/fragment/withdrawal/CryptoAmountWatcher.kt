/*
 * Checks the crypto withdrawal amount as the user types and shows either an error or an offer
 * bonus message under the field. Limits come from the WithdrawCrypto entry, and the balance and
 * offer terms come from the response; any missing or unparsable value is taken as 0. Valid and
 * invalid positive amounts alike are passed to fragment.calculateFees, and empty or zero input
 * resets the fee labels instead. The results go to fragment.amount, the fragment's baseViewModel
 * and the state reference that the caller shares.
 */
package bbin.mobile.ui.fragment.withdrawal

import android.graphics.Color
import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import app.common.formatCurrency
import app.core.common.text.TextWatcherAdapter
import app.util.multiply2
import bbin.mobile.data.api.deposit.CryptoDispensingDisplayResponse
import bbin.mobile.data.api.login.toDoubleOrZero
import app.ui.binding.DispensingSendBinding
import com.game6.`in`.r1.R
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * state is a mutable holder shared with the creator; this class writes the label text through it,
 * and it ends up holding "0" after a reset.
 */
class CryptoAmountWatcher(
    val binding: DispensingSendBinding,
    val state: Ref.ObjectRef<String>,
    val fragment: DispensingSendFragment,
    val crypto: CryptoDispensingDisplayResponse.WithdrawCrypto?,
    val response: CryptoDispensingDisplayResponse?
) : TextWatcherAdapter() {
    override fun afterTextChanged(editable: Editable?) {
        val s = editable.toString()
        val amount = s.toDoubleOrZero()
        fragment.baseViewModel.setPhoneNo(s)
        fragment.amountLocked = true
        var isSuccess = true
        if (s.isNotEmpty() && amount > 0.0) {
            // A missing offer percent gives a bonus of 0, and a missing strOfferMax caps any
            // positive bonus at 0.
            val percentage = response?.strOfferPercent?.toDoubleOrNull() ?: 0.0
            // For example, a computed bonus of 15 with strOfferMax "10" becomes 10.
            var bonus = multiply2(amount, percentage * 0.01)
            // The bonus never exceeds the offer maximum
            if (bonus > (response?.strOfferMax?.toDoubleOrNull() ?: 0.0)) bonus = response?.strOfferMax?.toDoubleOrNull() ?: 0.0

            (fragment.viewDataBinding as DispensingSendBinding).cryptoMiddle.btnInputClear.visibility = View.VISIBLE
            (fragment.viewDataBinding as DispensingSendBinding).cryptoMiddle.tvAmountMsg.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.red_light
                )
            )
            // The three checks are not exclusive. Each failing one sets amount, so the last
            // one wins: upper limit over balance over lower limit.
            if (amount < (crypto?.strWithdrawalMin?.toDoubleOrNull() ?: 0.0)) {
                val amountError = fragment.getString(R.string.dispensing_amount_lower_limit)
                fragment.amount = amountError

                binding.cryptoMiddle.tvAmountMsg.visibility = View.VISIBLE
                binding.cryptoMiddle.tvAmountMsg.text = fragment.amount
                isSuccess = false
            }
            // Because missing values default to 0, a response without strBBBalance fails every
            // positive amount here; a crypto entry without strWithdrawalMax fails every positive
            // amount on the upper check.
            if (amount > (response?.strBBBalance?.toDoubleOrNull() ?: 0.0)) {
                val amountError = fragment.getString(R.string.dispensing_amount_over_acc)
                fragment.amount = amountError

                binding.cryptoMiddle.tvAmountMsg.visibility = View.VISIBLE
                binding.cryptoMiddle.tvAmountMsg.text = fragment.amount
                isSuccess = false
            }
            if (amount > (crypto?.strWithdrawalMax?.toDoubleOrNull() ?: 0.0)) {
                val amountError = fragment.getString(R.string.dispensing_amount_upper_limit)
                fragment.amount = amountError

                binding.cryptoMiddle.tvAmountMsg.visibility = View.VISIBLE
                binding.cryptoMiddle.tvAmountMsg.text = fragment.amount
                isSuccess = false
            }
            if (isSuccess) {
                fragment.amount = ""
                // The bonus message shows only when the bonus rounds to at least 1: 0.5 rounds to
                // 1 and is shown, while 0.4 rounds to 0 and hides the message.
                if (bonus.roundToInt() >= 1) {
                    binding.cryptoMiddle.tvAmountMsg.visibility = View.VISIBLE
                    binding.cryptoMiddle.tvAmountMsg.text =
                        fragment.getString(
                            R.string.crypto_withdraw_welcome_to_use,
                            bonus.roundToInt().toString()
                        )
                    // Errors use the red_light colour that is set before the checks, and only a
                    // bonus message switches to blue.
                    binding.cryptoMiddle.tvAmountMsg.setTextColor(Color.parseColor("#4DAFFC"))
                } else {
                    binding.cryptoMiddle.tvAmountMsg.visibility = View.GONE
                }
                binding.cryptoMiddle.etWdAmount.background = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.color.transparent
                )
            }
            // Fees are recalculated for every positive input, including amounts that failed a
            // limit check.
            fragment.calculateFees(s)
        } else {
            val amountError = fragment.getString(R.string.dispensing_amount_empty_or_zero)
            fragment.amount = amountError

            binding.cryptoMiddle.tvAmountMsg.visibility = View.VISIBLE
            binding.cryptoMiddle.tvAmountMsg.text = fragment.amount
            binding.cryptoMiddle.tvAmountMsg.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.red_light
                )
            )

            // The handling fee and bonus labels get "$0", and the real-fee label gets "0" passed
            // through formatCurrency.
            state.element = "$0"
            binding.cryptoMiddle.tvHandlingFee.text = state.element
            binding.cryptoMiddle.tvBonus.text = state.element
            state.element = "0"
            binding.cryptoMiddle.tvRealFee.text = state.element.formatCurrency()
            binding.cryptoMiddle.btnInputClear.visibility = View.GONE
        }
    }
}
