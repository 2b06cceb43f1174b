/*
 * Validates the deposit amount when focus leaves a non-empty editFive. The view model's amount is
 * checked with PasswordRules, and the outcome sets iconFive and moneyPassRequired. A passing
 * amount is shown in tvMoney and then compared with deposit_min and deposit_max from
 * payFastDeposit; outside that range a WarningDialog names the limit, and its dismiss callback
 * writes the limit back into the view model, editFive and tvMoney. Gaining focus or leaving the
 * field empty only shows the undone icon.
 */
package bbin.mobile.ui.fragment.deposit

import android.view.View

import app.common.PasswordRules
import app.common.formatCurrency
import app.common.stripTrailingZeros
import app.dialog2.WarningDialog
import app.ui.binding.PayExtremelyFastBinding


import com.game6.`in`.r1.R

class MoneyFocusListener(
    private val binding: PayExtremelyFastBinding,
    private val fragment: PayExtremelyFastFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus && binding.editFive.text?.isNotEmpty() == true) {

            val banksAccount = fragment.baseViewModel.amount.toString()

            if (!PasswordRules.isInvalid(banksAccount)) {
                binding.iconFive.setImageResource(R.drawable.ic_done)
                fragment.baseViewModel.moneyPassRequired = true
                // The "###,###,##0" pattern groups thousands and has no fraction digits, so
                // tvMoney shows a whole-number amount here.
                binding.tvMoney.text =
                    fragment.baseViewModel.amount?.formatCurrency(
                        "###,###,##0"
                    )

                // Out-of-range amounts get a warning; dismissing it resets the amount to the limit
                if (fragment.baseViewModel.amount!!.toDouble() < fragment.baseViewModel.payFastDeposit.value?.deposit_min!!) {
                    WarningDialog(fragment.requireActivity()).apply {
                        setTitle(fragment.getString(R.string.SystemMsg))
                        setContent(
                            fragment.getString(
                                R.string.pay_fast_money_min,
                                fragment.baseViewModel.payFastDeposit.value?.deposit_min.toString().formatCurrency(
                                    "###,###,##0"
                                ).stripTrailingZeros()
                            )
                        )
                        // The limit is formatted with "##0.00" and stripped of trailing zeros
                        // before being stored, so the view model holds a plain number string
                        // without grouping separators; editFive is refilled from it and tvMoney is
                        // reformatted with formatCurrency's default pattern.
                        bindDismissButtonWithCallback {
                            fragment.baseViewModel.amount = (
                                fragment.baseViewModel.payFastDeposit.value?.deposit_min.toString()
                                    .formatCurrency("##0.00")
                                    .stripTrailingZeros()
                            )
                            binding.editFive.setText(fragment.baseViewModel.amount)
                            binding.tvMoney.text =
                                fragment.baseViewModel.amount.toString()
                                    .formatCurrency().stripTrailingZeros()
                        }
                    }.createDialog()

                } else if ((fragment.baseViewModel.amount)!!.toDouble() > fragment.baseViewModel.payFastDeposit.value?.deposit_max!!.toDouble()) {
                    WarningDialog(fragment.requireActivity()).apply {
                        setTitle(fragment.getString(R.string.SystemMsg))
                        setContent(
                            fragment.getString(
                                R.string.pay_fast_money_max,
                                (fragment.baseViewModel.payFastDeposit.value?.deposit_max.toString()).formatCurrency(
                                    "###,###,##0"
                                ).stripTrailingZeros()
                            )
                        )
                        // Mirrors the minimum branch, resetting the view model amount, editFive
                        // and tvMoney to deposit_max instead.
                        bindDismissButtonWithCallback {
                            fragment.baseViewModel.amount = (
                                fragment.baseViewModel.payFastDeposit.value?.deposit_max.toString()
                                    .formatCurrency("##0.00")
                                    .stripTrailingZeros()
                            )
                            binding.editFive.setText(fragment.baseViewModel.amount)
                            binding.tvMoney.text =
                                fragment.baseViewModel.amount.toString()
                                    .formatCurrency().stripTrailingZeros()

                        }
                    }.createDialog()
                }
            } else {
                // A failing amount gets the error icon, and tvMoney keeps whatever it showed
                // before.
                binding.iconFive.setImageResource(R.drawable.ic_error_a)
                fragment.baseViewModel.moneyPassRequired = false
            }
        } else {
            binding.iconFive.setImageResource(R.drawable.ic_undone)

        }
    }
}
