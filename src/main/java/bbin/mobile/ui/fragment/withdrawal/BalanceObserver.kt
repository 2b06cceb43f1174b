/*
 * Keeps the withdrawal send form in step with each DispensingDisplayResponse the fragment
 * observes, and checks the amount and password the user types. Each emission sets the balance, the
 * fixed withdrawal person, the default bank account, the fee note and the min/max hint. It then
 * swaps in fresh text watchers and a confirm handler that use that emission's limits. Results go
 * two ways: to fields on DispensingSendFragment (balance, amount, amountLocked) and to LiveData
 * and setters on its baseViewModel, which the fragment's validateInput and checkDispensing then
 * use.
 */
package bbin.mobile.ui.fragment.withdrawal

import android.graphics.Color
import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.core.common.text.TextWatcherAdapter
import app.util.formatNumber
import app.util.multiply2
import app.util.subtract2
import app.dialog2.WarningDialog
import bbin.mobile.data.api.deposit.DispensingDisplayResponse
import bbin.mobile.data.api.login.toDoubleOrZero
import app.ui.binding.DispensingSendBinding
import com.game6.`in`.r1.R
import kotlin.math.roundToLong

/**
 * One instance can see many emissions, so every listener it installs closes over the latest
 * display and replaces the one before it.
 */
class BalanceObserver(
    val binding: DispensingSendBinding,
    val fragment: DispensingSendFragment
) : Observer<DispensingDisplayResponse> {
    /**
     * These hold the last watcher added to each field, so the next emission can remove it before
     * adding its own.
     */
    private var pwdWatcher: TextWatcherAdapter? = null
    private var amountWatcher: TextWatcherAdapter? = null

    override fun onChanged(display: DispensingDisplayResponse) {
        // The interest button shows only when interest_balance is non-null; its value is not read
        // here.
        binding.btnInterest.visibility = if (display.interest_balance == null) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // fragment.balance comes from external_balance, while the displayed amount on the next
        // lines comes from bb_balance.
        fragment.balance = display.external_balance.toDoubleOrZero()

        val balanceStr = display.bb_balance.toDoubleOrZero().formatNumber(",##0.00")
        val currency = fragment.baseViewModel.accountInfoLiveData.value?.get(
            "currency"
        )
        fragment.baseViewModel.displayAmountLiveData
            .value = "$balanceStr $currency"

        // This reads the fragment's balance, not bb_balance.
        fragment.updateBalanceButton()

        // The withdrawal person comes from the server and is locked: it is not focusable and is
        // drawn in a fixed blue.
        binding.imWPInfo.visibility = View.VISIBLE
        fragment.baseViewModel.setAmount(display.withdrawal_person)
        binding.etWithdrawalPerson.setText(display.withdrawal_person)
        binding.llRealName.background =
            ContextCompat.getDrawable(fragment.requireContext(), R.color.transparent)
        binding.etWithdrawalPerson.isFocusable = false
        binding.etWithdrawalPerson.setTextColor(Color.parseColor("#54B9FF"))
        // Without this removal each emission would stack another watcher on etWdPwd, and every
        // keystroke would run setAccountNo once per stacked watcher.
        pwdWatcher?.let { binding.etWdPwd.removeTextChangedListener(it) }
        binding.etWdPwd.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                val s = editable.toString()
                fragment.baseViewModel.setAccountNo(s)

                // The error message and background are cleared once text is non-empty; clearing
                // the field does not restore them here.
                if (s.isNotEmpty()) {
                    binding.tvWdPwdMsg.visibility = View.GONE
                    binding.etWdPwd.background =
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.color.transparent
                        )
                }
            }
        }.also { pwdWatcher = it })

        binding.tvAccountTitle.text = fragment.getString(R.string.dispensing_acc_number)

        // The first entry of withdraw_bank is the preselected account, so the map must not be
        // empty, because first() throws on an empty collection.
        binding.tvAccount.text = display.withdraw_bank.values.first()
        fragment.baseViewModel.bankId =
            fragment.run { display.withdraw_bank.findKeyByValue(display.withdraw_bank.values.first()) }
        // setOnClickListener replaces the old listener, so the account picker always opens with
        // the newest withdraw_bank map.
        binding.tvAccount.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                fragment.showAccounts(
                    display.withdraw_bank,
                    fragment.getString(R.string.dispensing_your_bank_title)
                )
            }
        })

        binding.etWdAmount.hint = fragment.getString(
            R.string.dispensing_min_max,
            display.withdrawal_min,
            display.withdrawal_max
        )
        // The warning dialog is built on every emission that carries a non-empty fee_msg, not just
        // the first one.
        if (display.fee_msg.isNotEmpty()) {
            val feeDialog = WarningDialog(fragment.requireActivity())
            feeDialog.bindDismissButton()
            feeDialog.setTitle(fragment.getString(R.string.SystemMsg))
            feeDialog.setContent(display.fee_msg)
            feeDialog.createDialog()

            val feeMessage = "\u203B ${display.fee_msg}"
            binding.tvNote.text = feeMessage
            binding.tvNote.visibility = View.VISIBLE
        }

        // This is the same replace-before-add step as for the password watcher, so each amount
        // edit is checked only against the newest limits.
        amountWatcher?.let { binding.etWdAmount.removeTextChangedListener(it) }
        binding.etWdAmount.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                var isAmountValid = true
                val s = editable.toString()
                val amount = s.toDoubleOrZero()
                fragment.baseViewModel.setPhoneNo(s)
                // amountLocked is set on every edit, even an empty or invalid one.
                fragment.amountLocked = true

                // amountAfterCharge holds the charge that is shown as the handling fee and taken
                // from the amount; it is capped at withdrawal_charge_max.
                var amountAfterCharge: Double
                // Empty text, and any input whose parsed value is zero or negative, goes to the
                // else branch as an empty-or-zero error.
                if (s.isNotEmpty() && amount > 0.0) {
                    val charge = multiply2(amount, display.withdrawal_charge_percent.toDoubleOrZero() * 0.01)
                    amountAfterCharge = charge
                    binding.btnInputClear.visibility = View.VISIBLE

                    // The fee never exceeds the maximum charge
                    if (charge > display.withdrawal_charge_max.toDoubleOrZero()) {
                        // For example, a computed charge of 20 with withdrawal_charge_max "15"
                        // becomes 15.
                        amountAfterCharge = display.withdrawal_charge_max.toDoubleOrZero()
                    }

                    // The checks are not exclusive. The last failing one sets amount: upper limit
                    // over balance over lower limit.
                    if (amount < display.withdrawal_min.toDoubleOrZero()) {
                        val amountError = fragment.getString(R.string.dispensing_amount_lower_limit)
                        fragment.amount = amountError

                        binding.tvAmountMsg.visibility = View.VISIBLE
                        binding.tvAmountMsg.text = fragment.amount
                        isAmountValid = false
                    }
                    if (amount > display.bb_balance.toDoubleOrZero()) {
                        val amountError = fragment.getString(R.string.dispensing_amount_over_acc)
                        fragment.amount = amountError

                        binding.tvAmountMsg.visibility = View.VISIBLE
                        binding.tvAmountMsg.text = fragment.amount
                        isAmountValid = false
                    }
                    if (amount > display.withdrawal_max.toDoubleOrZero()) {
                        val amountError = fragment.getString(R.string.dispensing_amount_upper_limit)
                        fragment.amount = amountError

                        binding.tvAmountMsg.visibility = View.VISIBLE
                        binding.tvAmountMsg.text = fragment.amount
                        isAmountValid = false
                    }

                    // The error text and background are cleared only when none of the three limit
                    // checks failed.
                    if (isAmountValid) {
                        fragment.amount = ""
                        binding.tvAmountMsg.visibility = View.GONE
                        binding.tvAmountMsg.text = ""
                        binding.etWdAmount.background = ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.color.transparent
                        )
                    }

                    // The fee is rounded to a whole number and given a dollar prefix: a charge of
                    // 15.4 shows as "$15".
                    val realFee = amountAfterCharge.roundToLong().toString().let {
                        "$$it"
                    }
                    binding.tvHandlingFee.text = realFee
                    // The net value posted is amount minus the capped charge, rounded: 1000 with a
                    // 15 charge posts 985.
                    fragment.baseViewModel
                        .elapsedTimeLiveData.postValue(
                            subtract2(amount, amountAfterCharge).roundToLong()
                        )
                } else {
                    // The empty-or-zero path shows the error in red_light, resets the fee to "$0",
                    // hides the clear button and posts 0.
                    val amountError = fragment.getString(R.string.dispensing_amount_empty_or_zero)
                    fragment.amount = amountError

                    binding.tvAmountMsg.visibility = View.VISIBLE
                    binding.tvAmountMsg.text = fragment.amount
                    binding.tvAmountMsg.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.red_light
                        )
                    )
                    binding.tvHandlingFee.text = "$0"
                    binding.btnInputClear.visibility = View.GONE

                    fragment.baseViewModel.elapsedTimeLiveData.postValue(0L)

                }
            }
        }.also { amountWatcher = it })

        binding.btnConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Nothing happens unless the fragment's validateInput passes.
                if (fragment.validateInput()) {
                    AnalyticsTracker.trackWithdraw(
                        fragment.dispensingType,
                        fragment.baseViewModel.phoneNo.orEmpty()
                    )

                    // The button is disabled before dispatch, so a second tap cannot start a
                    // second request.
                    binding.btnConfirm.isEnabled = false
                    // The extra warning applies only when withdrawal_max_val is present and
                    // withdrawal_max_msg is non-empty.
                    if (display.withdrawal_max_val != null && display.withdrawal_max_msg.isNullOrEmpty().not()) {
                        // For example, with withdrawal_max_val "50000", an amount of 60000 shows
                        // the dialog, and checkDispensing runs only once the dialog is dismissed.
                        // An amount of 40000 skips the dialog and goes straight to
                        // checkDispensing.
                        if (binding.etWdAmount.text.toString().toDoubleOrZero() > display.withdrawal_max_val.toDoubleOrZero()) {
                            val maxDialog = WarningDialog(fragment.requireActivity())
                            maxDialog.setContent(display.withdrawal_max_msg.toString())
                            maxDialog.bindDismissButtonWithCallback {
                                fragment.baseViewModel.checkDispensing()
                            }
                            maxDialog.createDialog()
                            // The return stops the direct checkDispensing call below, so the
                            // request is sent only once, from the dismiss callback.
                            return
                        }
                    }
                    fragment.baseViewModel.checkDispensing()
                }
            }
        })
    }
}
