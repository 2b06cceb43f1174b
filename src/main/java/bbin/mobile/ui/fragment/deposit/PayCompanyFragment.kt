package bbin.mobile.ui.fragment.deposit

import android.content.res.ColorStateList
import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import app.common.ChoiceResult
import app.common.formatCurrency
import app.common.stripTrailingZeros
import app.text.TextWatcherAdapter
import app.ui.binding.DepositMainBinding
import bbin.mobile.data.api.login.toDoubleOrZero
import com.game6.`in`.r1.R

class PayCompanyFragment {
    /**
     * Each field listener tints its input orange_light while focused and white once focus leaves.
     */
    class TradeNumFocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                // Unlike the other fields, this one sets pendingRefresh on focus. On leaving, it
                // clears its error instead of validating.
                fragment.pendingRefresh = true
                binding.etTradeNum.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.orange_light))
            } else {
                binding.etTradeNum.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                // The trade number is not validated on blur. Only its error is cleared.
                fragment.clearTradeNumError()
            }
        }
    }

    class CardNumFocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                // The error-shown flag is raised on first focus, before any validation runs.
                fragment.isCardNumErrorShown = true
                binding.etCardNum.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.orange_light))
            } else {
                binding.etCardNum.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                // Validation runs only when focus leaves, using the text at that moment, not on
                // every keystroke.
                fragment.validateCardNum(binding.etCardNum.text.toString())
            }
        }
    }

    class NameFocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.isNameErrorShown = true
                binding.etName.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.orange_light))
            } else {
                binding.etName.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                fragment.validateName(binding.etName.text.toString())
            }
        }
    }

    class ProvinceFocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.isProvinceErrorShown = true
                binding.etProvince.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.orange_light))
            } else {
                binding.etProvince.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                fragment.validateProvince(binding.etProvince.text.toString())
            }
        }
    }

    class CityFocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.isCityErrorShown = true
                binding.etCity.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.orange_light))
            } else {
                binding.etCity.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                fragment.validateCity(binding.etCity.text.toString())
            }
        }
    }

    class TransferCodeFocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.isTransferCodeErrorShown = true
                binding.etTransferCode.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.orange_light))
            } else {
                binding.etTransferCode.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                fragment.validateTransferCode(binding.etTransferCode.text.toString())
            }
        }
    }

    class MemoFocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.isMemoErrorShown = true
                binding.etMemo.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.orange_light))
            } else {
                binding.etMemo.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                fragment.validateMemo(binding.etMemo.text.toString())
            }
        }
    }

    class Amount5FocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment, shouldUpdateNote: Boolean?) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                // Commas are stripped from the preset label, for example "1,000" becomes "1000". A
                // label with commas would fail the amount pattern and be reverted by the watcher.
                // This setText also fires the watcher, which updates the bonus and in-bank amount.
                binding.etDepositAmount.setText(binding.tvAmount5.text.toString().replace(",", ""))
                fragment.highlightAmountOption(5)
            } else {
                // Leaving a preset clears its highlight by passing 0. The amount already copied
                // into the field stays.
                fragment.highlightAmountOption(0)
            }
        }
    }

    class Amount4FocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment, shouldUpdateNote: Boolean?) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                binding.etDepositAmount.setText(binding.tvAmount4.text.toString().replace(",", ""))
                fragment.highlightAmountOption(4)
            } else {
                fragment.highlightAmountOption(0)
            }
        }
    }

    class Amount3FocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment, shouldUpdateNote: Boolean?) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                binding.etDepositAmount.setText(binding.tvAmount3.text.toString().replace(",", ""))
                fragment.highlightAmountOption(3)
            } else {
                fragment.highlightAmountOption(0)
            }
        }
    }

    class Amount2FocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment, shouldUpdateNote: Boolean?) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                binding.etDepositAmount.setText(binding.tvAmount2.text.toString().replace(",", ""))
                fragment.highlightAmountOption(2)
            } else {
                fragment.highlightAmountOption(0)
            }
        }
    }

    /**
     * Keeps the amount field in the digits-with-up-to-two-decimals shape and pushes each accepted
     * value to the bonus, the in-bank amount line, validation and the chosen bank.
     */
    class DepositAmountTextWatcher(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment) : TextWatcherAdapter() {
        /**
         * Set in beforeTextChanged, so it always holds the text from just before the latest edit.
         * A rejected edit is rolled back to it.
         */
        var previousText: String? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            previousText = s.toString()
        }

        override fun afterTextChanged(s: Editable?) {
            val inputText = s?.toString().orEmpty()
            // Empty input skips the pattern check, so the field can be cleared and the updates
            // below still run with an empty string.
            if (inputText.isNotEmpty()) {
                fragment.isAmountEdited = true
                // Revert to the previous text when the input is not a valid amount with up to two decimals
                if (!inputText.matches(Regex("^[1-9][0-9]*(\\.)?([0-9]{1,2})?$"))) {
                    // This setText runs this watcher again. That nested pass sees the restored
                    // text, which passes the pattern, and does the updates below. The return then
                    // keeps this pass from repeating them with the rejected text. During the
                    // nested pass, beforeTextChanged sets previousText to the rejected string.
                    binding.etDepositAmount.setText(previousText)
                    // setText moves the cursor to the start, so it is put back at the end for
                    // continued typing.
                    binding.etDepositAmount.setSelection(binding.etDepositAmount.text?.length ?: 0)
                    return
                }
            }

            fragment.setAmountText(inputText)
            fragment.updateBonusAmount(inputText.toDoubleOrZero())
            val formattedAmount = inputText.toDoubleOrZero().toString().formatCurrency().stripTrailingZeros()
            // A formatted amount of "0" is shown as blank rather than as a zero.
            binding.tvInBankAmountValue.text = if (formattedAmount != "0") formattedAmount else ""
            fragment.validateAmount()

            // No limit check while no bank is chosen. A bank already marked InvalidChoice is not
            // NotChosen, so it is still checked on every later edit.
            if (fragment.inBankId != ChoiceResult.NotChosen.code) {
                if (!fragment.mViewModel.isRemitAmountValid(fragment.inBankId, inputText.toDoubleOrZero())) {
                    // A chosen bank whose remit limits reject the new amount is marked invalid and
                    // the bank display is refreshed.
                    fragment.inBankId = ChoiceResult.InvalidChoice.code
                    fragment.refreshInBank()
                }
            }
        }
    }

    class AtmCodeFocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment
    ) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.isAtmErrorShown = true
                binding.etATMCode.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.orange_light))
            } else {
                binding.etATMCode.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                fragment.validateAtmCode(binding.etATMCode.text.toString())
            }
        }
    }

    class InBankNumberClickListener(
        private val binding: DepositMainBinding,
        private val fragment: PayCompanyFragment,
        shouldUpdateNote: Boolean?
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            // A null value is copied as an empty string. The visible label is passed alongside the
            // copied value.
            fragment.copyToClipboard(binding.tvInBankNumberValue.text ?: "", binding.tvInBankNumber.text.toString())
        }
    }

    class InBankInfoValueClickListener(
        private val binding: DepositMainBinding,
        private val fragment: PayCompanyFragment,
        shouldUpdateNote: Boolean?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.copyToClipboard(binding.tvInBankInfoValue.text ?: "", binding.tvInBankInfo.text.toString())
        }
    }

    class InBankValueClickListener(
        private val binding: DepositMainBinding,
        private val fragment: PayCompanyFragment,
        shouldUpdateNote: Boolean?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.copyToClipboard(binding.tvInBankValue.text ?: "", binding.tvInBankTitle.text.toString())
        }
    }

    class InBankManValueClickListener(
        private val binding: DepositMainBinding,
        private val fragment: PayCompanyFragment,
        shouldUpdateNote: Boolean?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.copyToClipboard(binding.tvInBankManValue.text ?: "", binding.tvInBankMan.text.toString())
        }
    }

    class InBankPsValueClickListener(
        private val binding: DepositMainBinding,
        private val fragment: PayCompanyFragment,
        shouldUpdateNote: Boolean?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.copyToClipboard(binding.tvInBankPSValue.text ?: "", binding.tvInBankPS.text.toString())
        }
    }
}
