/*
 * Checks the pay-fast form on submit and picks the next panel. The view model's missingField map
 * pairs each check key with a pass flag. A true flag runs the success path: it marks the icons
 * done, hides the input panel layoutFive, dims the background, and shows either layoutOne or
 * layoutThree. A false flag opens a WarningDialog chosen by key; its dismiss callback marks an
 * icon with ic_error_a and moves focus to the matching field. ConfirmAbandonListener and
 * DeclineAbandonListener later hide layoutOne and set bankCode.
 */
package bbin.mobile.ui.fragment.deposit

import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.PayExtremelyFastBinding
import com.game6.`in`.r1.R
import app.dialog2.WarningDialog

class SubmitPayFastListener(private val binding: PayExtremelyFastBinding, private val fragment: PayExtremelyFastFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // Focus is cleared before the checks so that the dialog callbacks below can move it to a
        // failing field.
        fragment.clearFocus()
        val missingFields = fragment.baseViewModel.missingField
        // Entries are handled one at a time in the map's iteration order. The success block runs
        // once for each true entry, and each false entry creates its own dialog, so several
        // dialogs can be created when several checks fail.
        missingFields.forEach { (key, value) ->
            if (value) {
                fragment.updateAtmTypeText()
                // All four status icons are set to ic_done, which replaces any ic_error_a left by
                // an earlier failed submit.
                binding.iconOne.setImageResource(R.drawable.ic_done)
                binding.iconFive.setImageResource(R.drawable.ic_done)
                binding.iconTwo.setImageResource(R.drawable.ic_done)
                binding.iconThree.setImageResource(R.drawable.ic_done)

                binding.layoutFive.visibility = View.GONE
                binding.scrollRoot.setBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.black28
                    )
                )
                // textNine shows the pay_fast_txt_unsubmited string when payerCard is null or
                // empty, and the payerCard value otherwise.
                binding.textNine.text =
                    if (fragment.baseViewModel.payerCard.isNullOrEmpty()) fragment.getString(
                        R.string.pay_fast_txt_unsubmited
                    ) else fragment.baseViewModel.payerCard
                if (fragment.baseViewModel.payFastDeposit.value?.discount_give_up == "Y" && fragment.baseViewModel.amount!!.toDouble() >= fragment.baseViewModel.payFastDeposit.value?.discount_amount!!.toDouble()
                ) {
                    // layoutThree stays hidden here; ConfirmAbandonListener and
                    // DeclineAbandonListener show it after they set bankCode.
                    binding.layoutOne.visibility = View.VISIBLE
                    binding.layoutThree.visibility = View.GONE
                    binding.linearFive.visibility = View.VISIBLE
                } else {
                    binding.layoutOne.visibility = View.GONE
                    binding.layoutThree.visibility = View.VISIBLE
                    binding.linearFive.visibility = View.GONE

                    // When layoutOne is skipped, bankCode defaults to "N" and textTwo gets the
                    // same pay_company_no text that DeclineAbandonListener sets.
                    fragment.baseViewModel.bankCode = "N"
                    binding.textTwo.text = fragment.getString(R.string.pay_company_no)
                }
            } else when (key) {
                "LOCATIONPASS" -> {
                    // Each failing key selects a message, an icon to mark with ic_error_a and an
                    // EditText to focus; LOCATIONPASS targets iconThree and editFour. Keys not
                    // listed in this when are ignored.
                    WarningDialog(fragment.requireActivity()).apply {
                        setTitle(fragment.getString(R.string.SystemMsg))
                        setContent(fragment.getString(R.string.pay_company_symbol))
                        // The icon and focus change only in the callback bound to the dismiss
                        // button, not while the dialog is showing.
                        bindDismissButtonWithCallback {
                            binding.iconThree.setImageResource(R.drawable.ic_error_a)
                            binding.editFour.requestFocus()
                        }
                        createDialog()
                    }
                }

                "TEXTCOUNTPASS" -> {
                    // TEXTCOUNTPASS and PROYINCEPASS both focus editSix, but their messages
                    // differ: pay_fast_text_count versus pay_company_symbol.
                    WarningDialog(fragment.requireActivity()).apply {
                        setTitle(fragment.getString(R.string.SystemMsg))
                        setContent(fragment.getString(R.string.pay_fast_text_count))
                        bindDismissButtonWithCallback {
                            binding.iconThree.setImageResource(R.drawable.ic_error_a)
                            binding.editSix.requestFocus()
                        }
                        createDialog()
                    }
                }

                "PAYERCARDPASS" -> {
                    // PAYERCARDPASS and WAY both mark iconThree and focus editTwo; only their
                    // messages differ.
                    WarningDialog(fragment.requireActivity()).apply {
                        setTitle(fragment.getString(R.string.SystemMsg))
                        setContent(fragment.getString(R.string.pay_company_symbol))
                        bindDismissButtonWithCallback {
                            binding.iconThree.setImageResource(R.drawable.ic_error_a)
                            binding.editTwo.requestFocus()
                        }
                        createDialog()
                    }
                }

                "USERNAMEPASS" -> {
                    // USERNAMEPASS and USERNAME both focus editThree and mark iconTwo, with
                    // pay_company_symbol versus pay_fast_enter_username as the message.
                    WarningDialog(fragment.requireActivity()).apply {
                        setTitle(fragment.getString(R.string.SystemMsg))
                        setContent(fragment.getString(R.string.pay_company_symbol))
                        bindDismissButtonWithCallback {
                            binding.editThree.requestFocus()
                            binding.iconTwo.setImageResource(R.drawable.ic_error_a)
                        }
                        createDialog()
                    }
                }

                "WAY" -> {
                    WarningDialog(fragment.requireActivity()).apply {
                        setTitle(fragment.getString(R.string.SystemMsg))
                        setContent(fragment.getString(R.string.pay_fast_way_choose))
                        bindDismissButtonWithCallback {
                            binding.iconThree.setImageResource(R.drawable.ic_error_a)
                            binding.editTwo.requestFocus()
                        }
                        createDialog()
                    }
                }

                "MONEY" -> {
                    // MONEY is the only key tied to editFive and iconFive.
                    WarningDialog(fragment.requireActivity()).apply {
                        setTitle(fragment.getString(R.string.SystemMsg))
                        setContent(fragment.getString(R.string.pay_fast_enter_money))
                        bindDismissButtonWithCallback {
                            binding.editFive.requestFocus()
                            binding.iconFive.setImageResource(R.drawable.ic_error_a)
                        }
                        createDialog()
                    }
                }

                "USERNAME" -> {
                    WarningDialog(fragment.requireActivity()).apply {
                        setTitle(fragment.getString(R.string.SystemMsg))
                        setContent(fragment.getString(R.string.pay_fast_enter_username))
                        bindDismissButtonWithCallback {
                            binding.editThree.requestFocus()
                            binding.iconTwo.setImageResource(R.drawable.ic_error_a)
                        }
                        createDialog()
                    }
                }

                "COUNTRYPASS" -> {
                    // COUNTRYPASS is the only key that focuses editOne.
                    WarningDialog(fragment.requireActivity()).apply {
                        setTitle(fragment.getString(R.string.SystemMsg))
                        setContent(fragment.getString(R.string.pay_company_symbol))
                        bindDismissButtonWithCallback {
                            binding.iconThree.setImageResource(R.drawable.ic_error_a)
                            binding.editOne.requestFocus()
                        }
                        createDialog()
                    }
                }

                "PROYINCEPASS" -> {
                    WarningDialog(fragment.requireActivity()).apply {
                        setTitle(fragment.getString(R.string.SystemMsg))
                        setContent(fragment.getString(R.string.pay_company_symbol))
                        bindDismissButtonWithCallback {
                            binding.iconThree.setImageResource(R.drawable.ic_error_a)
                            binding.editSix.requestFocus()
                        }
                        createDialog()
                    }
                }

                "BANKID" -> {
                    // BANKID marks iconOne but moves no focus, because its callback requests focus
                    // on no field.
                    WarningDialog(fragment.requireActivity()).apply {
                        setTitle(fragment.getString(R.string.SystemMsg))
                        setContent(fragment.getString(R.string.pay_fast_enter_bank))
                        bindDismissButtonWithCallback {
                            binding.iconOne.setImageResource(R.drawable.ic_error_a)
                        }
                        createDialog()
                    }
                }
            }
        }
    }
}
