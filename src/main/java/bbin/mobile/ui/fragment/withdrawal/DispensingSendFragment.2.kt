package bbin.mobile.ui.fragment.withdrawal

import android.graphics.Color
import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import bbin.mobile.data.api.deposit.EPointsDispensingDisplayResponse
import bbin.mobile.data.api.login.toDoubleOrZero
import com.game6.`in`.r1.R
import app.ui.binding.DispensingSendBinding
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import app.analytics.AnalyticsTracker
import app.common.DepositState
import app.common.PasswordRules
import app.core.common.text.TextWatcherAdapter
import shared.app.core.util.add2
import shared.app.core.util.formatNumber
import shared.app.core.util.multiply2
import shared.app.core.util.setSafeOnClickListener
import shared.app.core.util.subtract2
import app.dialog2.WarningDialog
import app.deposit.hilt.EPointBankDialog
import app.dispensing.dialog.DispensingInfoDialog
import app.viewmodel.bank.EPointChooseBankViewModel.EPointChooseBank

class DispensingSendFragment : Fragment() {

    /**
     * Binds one dispensing display response to the form. It also writes currency_fee into the
     * shared Ref so the enclosing scope can read it after each emission.
     */
    inner class DispensingDisplayObserver2(
        private val currencyFee: Ref.ObjectRef<String?>,
        private val binding: DispensingSendBinding,
        private val fragment: DispensingSendFragment

    ) : Observer<EPointsDispensingDisplayResponse> {
        override fun onChanged(data: EPointsDispensingDisplayResponse) {
            currencyFee.element = data.currency_fee
            baseViewModel.setBankId(data.account.id)
            binding.btnInterest.visibility =
                if (data.interest_balance == null) View.GONE else View.VISIBLE

            // The balance used to disable the balance button comes from external_balance. The
            // displayed balance and the over-balance check below use bb_balance instead.
            balance = data.external_balance.toDoubleOrZero()

            // The pattern gives two decimals with grouping, so 1234.5 shows as "1,234.50".
            val displayText =
                formatNumber(data.bb_balance.toDoubleOrZero(), ",##0.00")
            val accountInfo = baseViewModel.accountInfoLiveData.value
            val currencyString = accountInfo?.get("currency")
            baseViewModel.displayAmountLiveData.value =
                "$displayText $currencyString"

            // A zero balance greys out and disables the button. Nothing in this observer enables
            // it again if a later emission has a balance.
            if (balance == 0.0) {
                viewDataBinding.btnBalance.isEnabled = false
                viewDataBinding.btnBalance.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.rounded_button_gray
                )
            }

            // An empty server name leaves the field editable. A non-empty one is prefilled, pushed
            // to the view model and locked by making the field non-focusable.
            if (data.withdrawal_person.isEmpty()) {
                binding.llRealName.setBackgroundColor(Color.parseColor("#FAFAFA"))
            } else {
                baseViewModel.setAmount(data.withdrawal_person)
                binding.etWithdrawalPerson.setText(data.withdrawal_person)
                binding.llRealName.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.color.transparent
                )
                binding.etWithdrawalPerson.isFocusable = false
                binding.etWithdrawalPerson.setTextColor(Color.parseColor("#54B9FF"))
            }

            //檢查真實姓名
            binding.etWithdrawalPerson.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable?) {
                    val input = editable.toString()
                    baseViewModel.setAmount(input)
                    // Empty input skips validation, so the previous message stays as it was.
                    if (input.isNotEmpty()) {
                        val currency = baseViewModel.currency
                        // Any currency other than VND, RMB or THB uses the default rule and the
                        // default error text.
                        val isValid = when (currency) {
                            "VND" -> PasswordRules.validateVnd(input)
                            "RMB" -> PasswordRules.validateRmb(input)
                            "THB" -> PasswordRules.validateThb(input)
                            else -> PasswordRules.validateDefault(input)
                        }

                        if (!isValid) {
                            val errorMsgRes = when (currency) {
                                "VND" -> R.string.rex_realnameVDN_error
                                "RMB" -> R.string.rex_realnameRMB_error
                                "THB" -> R.string.rex_realnameTHB_error
                                else -> R.string.rex_realname_error
                            }
                            val errorMsg = getString(errorMsgRes)
                            showRealNameError(errorMsg)
                            // The inline error line is shown only while the field is editable, so
                            // a locked prefilled name never reveals it. Its text is still updated.
                            if (binding.etWithdrawalPerson.isFocusable) {
                                binding.tvWithdrawalPersonMsg.visibility = View.VISIBLE
                            }
                            binding.tvWithdrawalPersonMsg.text = errorMsg
                        } else {
                            showRealNameError("")
                            binding.tvWithdrawalPersonMsg.visibility = View.GONE
                            binding.tvWithdrawalPersonMsg.text = ""
                        }
                    }
                }
            })

            // The real-name check runs on the view model only when the field loses focus, not on
            // every keystroke.
            binding.etWithdrawalPerson.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    baseViewModel.checkCGPayRealName()
                }
            }

            binding.etWdPwd.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable?) {
                    val input = editable.toString()
                    baseViewModel.setAccountNo(input)
                    // The message and background are cleared only on non-empty input. Clearing the
                    // field does not restore them.
                    if (input.isNotEmpty()) {
                        binding.tvWdPwdMsg.visibility = View.GONE
                        binding.etWdPwd.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.color.transparent
                        )
                    }
                }
            })

            binding.tvAccountTitle.text = getString(R.string.epoint_wallet)
            binding.tvAccount.background = ContextCompat.getDrawable(
                requireContext(),
                R.color.transparent
            )
            binding.tvAccount.text = getString(
                R.string.format_epoint_bank,
                getString(R.string.epoint_wallet),
                data.account.bank_account
            )
            binding.imAccInfo.visibility = View.VISIBLE
            binding.llBankAccount.background = ContextCompat.getDrawable(
                requireContext(),
                R.color.transparent
            )
            binding.etWdAmount.hint = getString(
                R.string.dispensing_min_max,
                data.withdrawal_min,
                data.withdrawal_max
            )

            binding.btnEPointsMatch.setSafeOnClickListener {
                mainViewModel.navigateFragment(R.id.ePointMatchFragment)
            }

            // A non-empty fee message is shown twice: as a dialog, and as a note under the form.
            if (data.fee_msg.isNotEmpty()) {
                val warningDialog = WarningDialog(requireActivity())
                warningDialog.bindDismissButton()
                warningDialog.setTitle(getString(R.string.SystemMsg))
                warningDialog.setContent(data.fee_msg)
                warningDialog.createDialog()

                val text = "※ ${data.fee_msg}"
                binding.tvNote.text = text
                binding.tvNote.setTextColor(Color.parseColor("#54B9FF"))
                binding.tvNote.visibility = View.VISIBLE
            }

            binding.llEPointsFee.visibility = View.VISIBLE
            binding.rowThree.visibility = View.VISIBLE
            // The first usual bank is preselected. An empty usual_list throws at this index.
            val temp = data.usual_list[0]
            setEPointsBank(
                EPointChooseBank(
                    temp.id,
                    temp.bankName,
                    temp.bankAccount
                )
            )

            if (data.isBankSwitch) {
                binding.tvEPointsBankAccount.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_dispensing_spinner
                )
                // The picker receives the whole usual list and the currently chosen bank info.
                binding.tvEPointsBankAccount.setSafeOnClickListener {
                    val dialog = EPointBankDialog.newInstance(
                        data.usual_list,
                        baseViewModel.getBankInfo(),
                        DepositState.Unbound.instance
                    )
                    dialog.show(childFragmentManager, "EPointBankDialog")
                }
            } else {
                binding.tvEPointsBankAccount.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.color.transparent
                )
            }

            // The icon is visible unless both limits are exactly "0". A null daily_offer_sp_max
            // also counts as not "0".
            binding.imEPointsInfo.visibility =
                if (data.offer_max != "0" || data.daily_offer_sp_max != "0") View.VISIBLE else View.GONE

            binding.imEPointsInfo.setOnClickListener {
                // The combined message needs both limits non-zero and daily_offer_sp_max
                // non-empty. Otherwise offer_max wins, and the daily message is the fallback.
                val messageId =
                    if (data.offer_max != "0" && data.daily_offer_sp_max != "0" && !data.daily_offer_sp_max.isNullOrEmpty()) {
                        getString(
                            R.string.dispensing_offer_max_both,
                            data.offer_max,
                            data.daily_offer_sp_max
                        )
                    } else if (data.offer_max != "0") {
                        getString(R.string.dispensing_offer_max, data.offer_max)
                    } else {
                        getString(
                            R.string.dispensing_daily_offer_sp_max,
                            data.daily_offer_sp_max
                        )
                    }

                val dialog = DispensingInfoDialog(requireActivity())
                dialog.setMessage(messageId)
                dialog.show()
            }

            //當輸入金額改變時執行
            binding.etWdAmount.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable?) {
                    val amount = editable.toString()
                    val currentTransferAmount = amount.toDoubleOrZero()
                    baseViewModel.setPhoneNo(amount)
                    setAmountEdited(true)

                    if (amount.isNotEmpty()) {
                        if (currentTransferAmount > 0.0) {
                            // The percent is stored as a whole number. With amount 1000 and
                            // percent "1.5", the fee is 1000 × 0.015 = 15.
                            val fee =
                                multiply2(currentTransferAmount, data.withdrawal_charge_percent.toDoubleOrZero() * 0.01)
                            binding.btnInputClear.visibility = View.VISIBLE
                            val offer =
                                multiply2(currentTransferAmount, data.offer_percent.toDoubleOrZero() * 0.01)
                            binding.tvAmountMsg.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.red_light
                                )
                            )
                            //管理手續費和優惠
                            val displayFee =
                                if (fee > data.withdrawal_charge_max.toDoubleOrZero().toDouble()) data.withdrawal_charge_max.toDoubleOrZero()
                                    .toDouble() else fee
                            // The offer is capped at offer_max the same way. With 1000 at 2% and
                            // cap 50, the offer is 20.
                            var displayOffer = if (offer > data.offer_max.toDoubleOrZero().toDouble()) {
                                data.offer_max.toDoubleOrZero().toDouble()
                            } else offer

                            //設定最後display值
                            if (data.is_withdrawal_charge == "Y") {
                                // When a withdrawal charge applies, no offer is given at all.
                                displayOffer = 0.0
                            }

                            // All three limit checks run. Each failure rewrites tvAmountMsg, so
                            // when several fail the text from the later check stays.
                            var isValid = true

                            // 檢查金額下限
                            if (currentTransferAmount < data.withdrawal_min.toDoubleOrZero().toDouble()) {
                                val errorMsg =
                                    getString(R.string.dispensing_amount_lower_limit)
                                showAmountError(errorMsg)
                                binding.tvAmountMsg.visibility = View.VISIBLE
                                binding.tvAmountMsg.text = amountErrorMsg
                                isValid = false
                            }

                            // 檢查是否超過帳戶餘額
                            if (currentTransferAmount > data.bb_balance.toDoubleOrZero().toDouble()) {
                                val errorMsg =
                                    getString(R.string.dispensing_amount_over_acc)
                                showAmountError(errorMsg)
                                binding.tvAmountMsg.visibility = View.VISIBLE
                                binding.tvAmountMsg.text = amountErrorMsg
                                isValid = false
                            }

                            // 檢查金額上限
                            if (currentTransferAmount > data.withdrawal_max.toDoubleOrZero().toDouble()) {
                                val errorMsg =
                                    getString(R.string.dispensing_amount_upper_limit)
                                showAmountError(errorMsg)
                                binding.tvAmountMsg.visibility = View.VISIBLE
                                binding.tvAmountMsg.text = amountErrorMsg
                                isValid = false
                            }
                            // 所有條件都通過
                            if (isValid) {
                                showAmountError("") // 清除錯誤
                                // The offer note appears only when the offer rounds to at least 1.
                                // So 0.6 shows "1", while 0.4 hides the note.
                                if (displayOffer.roundToInt() >= 1) {
                                    binding.tvAmountMsg.visibility = View.VISIBLE
                                    binding.tvAmountMsg.text =
                                        getString(
                                            R.string.epoint_withdraw_welcome_to_use,
                                            displayOffer.roundToInt().toString()
                                        )
                                    binding.tvAmountMsg.setTextColor(Color.parseColor("#4DAFFC"))
                                } else {
                                    binding.tvAmountMsg.visibility = View.GONE // 小於 1 時隱藏
                                }
                                binding.etWdAmount.background = ContextCompat.getDrawable(
                                    requireContext(),
                                    R.color.transparent
                                )
                            }

                            //計算最後可以額度
                            binding.tvHandlingFee.text = "$" + displayFee.roundToLong().toString()
                            binding.tvEPointsFee.text = "$" + displayOffer.roundToInt().toString()
                            // Posted total = amount + rounded offer − unrounded fee, then rounded.
                            // For 1000, offer 20 and fee 12.5: 1007.5 becomes 1008. It is posted
                            // even when a limit check failed, and postValue delivers it later on
                            // the main thread.
                            baseViewModel.elapsedTimeLiveData.postValue(
                                subtract2(
                                    add2(
                                        currentTransferAmount,
                                        displayOffer.roundToLong().toDouble()
                                    ), displayFee
                                ).roundToLong()
                            )
                        } else {
                            // 輸入不大於0
                            val errorMsg =
                                getString(R.string.dispensing_amount_empty_or_zero)
                            showAmountError(errorMsg)
                            binding.tvAmountMsg.visibility = View.VISIBLE
                            binding.tvAmountMsg.text = amountErrorMsg
                            binding.tvAmountMsg.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.red_light
                                )
                            )
                            // Zero or negative amounts reset both labels and the total, so stale
                            // values from earlier input do not remain.
                            binding.tvHandlingFee.text = "$0"
                            binding.tvEPointsFee.text = "$0"
                            baseViewModel.elapsedTimeLiveData.postValue(0L)
                        }
                    } else {
                        // 輸入內容為空
                        val errorMsg =
                            getString(R.string.dispensing_amount_empty_or_zero)
                        showAmountError(errorMsg)
                        binding.tvAmountMsg.visibility = View.VISIBLE
                        binding.tvAmountMsg.text = amountErrorMsg
                        binding.tvAmountMsg.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.red_light
                            )
                        )
                        binding.tvHandlingFee.text = "$0"
                        binding.tvEPointsFee.text = "$0"
                        baseViewModel.elapsedTimeLiveData.postValue(0L)
                    }
                }
            })

            // The button is disabled before the checks start. This handler never enables it again.
            binding.btnConfirm.setOnClickListener {
                if (isFormValid()) {
                    AnalyticsTracker.trackWithdraw(dispensingType, baseViewModel.phoneNo ?: "")
                    binding.btnConfirm.isEnabled = false
                    // withdrawal_max_val is a soft limit. Above it, a warning appears and the
                    // check still proceeds once the dialog is dismissed. Example: with max_val
                    // 5000, entering 6000 shows withdrawal_max_msg first.
                    if (data.withdrawal_max_val != null &&
                        data.withdrawal_max_msg?.isNotEmpty() == true && binding.etWdAmount.text.toString()
                            .toDoubleOrZero() > data.withdrawal_max_val.toDoubleOrZero()
                    ) {
                        val maxLimitDialog = WarningDialog(requireActivity())
                        maxLimitDialog.setContent(data.withdrawal_max_msg)
                        maxLimitDialog.bindDismissButtonWithCallback {
                            //金额超过上限时，点击确定后继续检查
                            baseViewModel.checkDispensing()
                        }
                        // checkDispensing runs only from the dismiss callback here, so nothing is
                        // submitted until the user closes the warning.
                        maxLimitDialog.createDialog()

                    } else {
                        //金额没有超过上限时
                        baseViewModel.checkDispensing()
                    }
                }
            }


        }
    }
}
