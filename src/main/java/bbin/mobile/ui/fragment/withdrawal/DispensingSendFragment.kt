package bbin.mobile.ui.fragment.withdrawal

import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import app.common.AppExtraKey
import app.common.formatCurrency
import app.common.stripTrailingZeros
import app.dialog2.WarningDialog
import app.dispensing.dialog.DispensingAlertDialog
import app.dispensing.dialog.DispensingInfoDialog
import app.ui.binding.IncDsSendBinding
import app.util.formatNumber
import app.util.setSafeOnClickListener

import bbin.mobile.data.api.deposit.CheckCGPayRealNameResponse
import bbin.mobile.data.api.deposit.CheckDispensingResponse
import bbin.mobile.data.api.deposit.CryptoDispensingDisplayResponse
import bbin.mobile.data.api.login.toDoubleOrZero
import bbin.mobile.viewmodel.member.withdrawal.DispensingSendViewModel

import com.game6.`in`.r1.R

import kotlin.jvm.internal.Ref

@Suppress("IMPLICIT_CAST_TO_ANY")
class DispensingSendFragment :
    AppFragment<DispensingSendViewModel, IncDsSendBinding>() {

    /**
     * Runs on the real-name check result. realNameChecked is shared with the fragment, so the
     * result is ignored until that flag is true.
     */
    private class RealNameCheckHandler(
        private val realNameChecked: Ref.BooleanRef,
        private val binding: IncDsSendBinding,
        private val fragment: DispensingSendFragment,
    ) : (CheckCGPayRealNameResponse) -> Unit {
        override fun invoke(response: CheckCGPayRealNameResponse) {
            // Acts only once the shared real-name flag is set. A null or empty status locks the
            // name field: it loses its highlight and can no longer take focus.
            if (realNameChecked.element) {
                if (response.status.isNullOrEmpty()) {
                    binding.llRealName.background = ContextCompat.getDrawable(fragment.requireContext(), R.color.transparent)
                    binding.etWithdrawalPerson.isFocusable = false
                }
            }
        }
    }

    /**
     * Fills the crypto withdrawal form from each display response and rebinds all of its click
     * handlers to that response.
     */
    private class CryptoDisplayObserver<T>(
        private val dispensingState: Ref.ObjectRef<String?>,
        private val binding: IncDsSendBinding,
        private val fragment: DispensingSendFragment,
    ) : Observer<CryptoDispensingDisplayResponse> {

        override fun onChanged(data: CryptoDispensingDisplayResponse) {
            // Kept in the shared ref so CryptoDispensingCheckHandler can show this fee as the
            // second amount in its government-fund dialog, which has no fee of its own.
            dispensingState.element = data.strCurrencyFee

            // Shown whenever strInterestBalance is non-null, even when it is empty.
            binding.btnInterest.visibility = if (data.strInterestBalance == null) View.GONE else View.VISIBLE
            fragment.setEPointsBank(data.strExternalBalance.toDoubleOrZero())

            // region --- Balance
            val balance = formatNumber(data.strBBBalance.toDoubleOrZero(), ",##0.00")
            val currencyCode = (fragment.baseViewModel.appConfig.value as Map<String, String>?)?.get("currency")
            fragment.baseViewModel.displayAmountLiveData.value = "$balance $currencyCode"

            // Only disabled here. A later emission with a non-zero balance does not re-enable the
            // button.
            if (fragment.getBalance() == 0.0) {
                fragment.viewDataBinding.btnBalance.isEnabled = false
                fragment.viewDataBinding.btnBalance.background =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.rounded_button_gray)
            }
            // endregion

            val cryptoList = mutableMapOf<String?, String?>()
            // Keyed by strId, so a duplicate id keeps the last name. Null ids all share one key.
            data.listWithdrawCrypto.forEach { cryptoList[it.strId] = it.strName }

            // region --- Account
            if (cryptoList.toMap().size == 1) {
                // 1 銀行，隱藏可點按功能
                binding.cryptoMiddle.tvAccount.background = ContextCompat.getDrawable(fragment.requireContext(), R.color.transparent)
                binding.cryptoMiddle.llBankAccount.background = ContextCompat.getDrawable(fragment.requireContext(), R.color.transparent)
            }

            // Set again on every emission, so the picker always shows the latest account list.
            binding.cryptoMiddle.tvAccount.setOnClickListener {
                fragment.showAccounts(cryptoList.toMap(), fragment.getString(R.string.crypto_withdraw_account_hint))
            }
            // endregion

            // region --- Set Account Default
            val withdrawCrypto = if (data.listWithdrawCrypto.isNullOrEmpty()) null else data.listWithdrawCrypto.first()
            fragment.onCryptoSelected(withdrawCrypto?.strId)

            fragment.baseViewModel.setBankId(withdrawCrypto?.strId)
            binding.cryptoMiddle.tvAccount.text = withdrawCrypto?.strName
            binding.cryptoMiddle.tvCryptoCurrency.text = withdrawCrypto?.strName
            // endregion

            binding.cryptoMiddle.btnCryptoAddWallet.setSafeOnClickListener {
                fragment.getMainViewModel().navigate(
                    R.id.cryptoWalletBindFragment,
                    bundleOf(
                        AppExtraKey.AccId.name to fragment.baseViewModel.getBankId(),
                        AppExtraKey.CryptoUnit.name to cryptoList[fragment.baseViewModel.getBankId()],
                    ),
                )
            }

            binding.cryptoMiddle.btnConfirm.setSafeOnClickListener {
                if (fragment.isAmountValid()) {
                    // Disabled before any check so repeated taps cannot start more than one
                    // dispensing request.
                    binding.cryptoMiddle.btnConfirm.isEnabled = false
                    // The limit applies only when both the value and its message are present. An
                    // amount that does not parse counts as 0 and so never exceeds it.
                    if (data.strWithdrawalMaxVal != null && !data.strWithdrawalMaxMsg.isNullOrEmpty()) {
                        if (binding.cryptoMiddle.etWdAmount.text.toString().toDoubleOrZero() > data.strWithdrawalMaxVal.toDoubleOrZero()) {
                            WarningDialog(fragment.requireActivity()).apply {
                                setContent(data.strWithdrawalMaxMsg)
                                // Dismissing the warning still goes on to checkDispensing, so
                                // going over the limit warns the user but does not block the
                                // request.
                                bindDismissButtonWithCallback {
                                    fragment.baseViewModel.checkDispensing()
                                }
                            }.createDialog()
                            // Returning here keeps checkDispensing from also running below, which
                            // would send the request twice.
                            return@setSafeOnClickListener
                        }
                    }
                    fragment.baseViewModel.checkDispensing()
                }
            }

            // Compared with the exact string "0", so null, "" or "0.00" all count as a limit and
            // show the icon.
            binding.cryptoMiddle.imBonusInfo.visibility =
                if (data.strOfferMax != "0" || data.strDailyOfferSpMax != "0") {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.cryptoMiddle.imBonusInfo.setOnClickListener {
                // Both limits give the combined message. Otherwise the message names whichever
                // limit is set. The else branch is reached only when strOfferMax is "0".
                val content = when {
                    data.strOfferMax != "0" && data.strDailyOfferSpMax != "0" -> {
                        fragment.getString(R.string.dispensing_offer_max_both, data.strOfferMax, data.strDailyOfferSpMax)
                    }

                    data.strOfferMax != "0" -> {
                        fragment.getString(R.string.dispensing_offer_max, data.strOfferMax)
                    }

                    else -> {
                        fragment.getString(R.string.dispensing_daily_offer_sp_max, data.strDailyOfferSpMax)
                    }
                }
                DispensingInfoDialog(fragment.requireActivity()).apply {
                    setMessage(content)
                }.show()
            }
        }
    }

    /**
     * Crypto variant of the dispensing check. It ends in applyCGPayDispensing and takes the fee
     * from dispensingState.
     */
    private class CryptoDispensingCheckHandler(
        private val dispensingState: Ref.ObjectRef<String?>,
        private val binding: IncDsSendBinding,
        private val fragment: DispensingSendFragment,
    ) : (CheckDispensingResponse) -> Unit {

        override fun invoke(response: CheckDispensingResponse) {
            // "Y" applies at once. Otherwise up to two confirmations run in order: the give_back
            // dialog first, then the gov_money dialog from its confirm. Each is skipped when its
            // amount is 0 or does not parse.
            if (response.pass == "Y") {
                fragment.baseViewModel.applyCGPayDispensing()
            } else {
                // A positive give_back always needs confirmation first. The gov_money dialog is
                // opened only after that confirm.
                if (response.give_back.toDoubleOrZero() > 0) {
                    DispensingAlertDialog(fragment.requireActivity()).apply {
                        val content = fragment.getString(
                            R.string.dispensing_alert_content01,
                            formatCurrency(response.give_back).stripTrailingZeros(),
                        )
                        setMessage(content)
                        withActions(
                            confirm = {
                                if (response.gov_money.toDoubleOrZero() > 0) {
                                    DispensingAlertDialog(fragment.requireActivity()).apply {
                                        val message = fragment.getString(
                                            R.string.dispensing_alert_content02,
                                            formatCurrency(response.gov_money).stripTrailingZeros(),
                                            formatCurrency(dispensingState.element).stripTrailingZeros(),
                                        )
                                        setMessage(message)
                                        withActions(
                                            confirm = {
                                                fragment.baseViewModel.applyCGPayDispensing()
                                            },
                                            reject = {
                                                binding.btnConfirm.isEnabled = true
                                            },
                                        )
                                        show()
                                    }
                                } else {
                                    fragment.baseViewModel.applyCGPayDispensing()
                                }
                            },
                            reject = {
                                binding.btnConfirm.isEnabled = true
                            },
                        )
                        show()
                    }
                } else {
                    if (response.gov_money.toDoubleOrZero() > 0) {
                        DispensingAlertDialog(fragment.requireActivity()).apply {
                            val message = fragment.getString(
                                R.string.dispensing_alert_content02,
                                formatCurrency(response.gov_money).stripTrailingZeros(),
                                formatCurrency(dispensingState.element).stripTrailingZeros(),
                            )
                            setMessage(message)
                            withActions(
                                confirm = {
                                    fragment.baseViewModel.applyCGPayDispensing()
                                },
                                reject = {
                                    binding.btnConfirm.isEnabled = false
                                },
                            )
                            show()
                        }
                    } else {
                        // pass = N, give back = 0, 政府建設基金金額 = 0
                        fragment.baseViewModel.applyCGPayDispensing()
                    }
                }
            }
        }
    }

    /**
     * Same confirmation flow as the crypto handler, but it ends in applyDispensing and takes the
     * fee from the check response's currency_fee.
     */
    private class DispensingPassCheckHandler(
        private val binding: IncDsSendBinding,
        private val fragment: DispensingSendFragment,
    ) : (CheckDispensingResponse) -> Unit {

        override fun invoke(response: CheckDispensingResponse) {
            if (response.pass == "Y") {
                fragment.baseViewModel.applyDispensing()
            } else {
                if (response.give_back.toDoubleOrZero() > 0) {
                    DispensingAlertDialog(fragment.requireActivity()).apply {
                        val message = fragment.getString(
                            R.string.dispensing_alert_content01,
                            formatCurrency(response.give_back).stripTrailingZeros(),
                        )
                        setMessage(message)
                        withActions(
                            confirm = {
                                if (response.gov_money.toDoubleOrZero() > 0) {
                                    DispensingAlertDialog(fragment.requireActivity()).apply {
                                        val content = fragment.getString(
                                            R.string.dispensing_alert_content02,
                                            formatCurrency(response.gov_money).stripTrailingZeros(),
                                            formatCurrency(response.currency_fee).stripTrailingZeros(),
                                        )
                                        setMessage(content)
                                        withActions(
                                            confirm = {
                                                fragment.baseViewModel.applyDispensing()
                                            },
                                            reject = {
                                                binding.btnConfirm.isEnabled = true
                                            },
                                        )
                                        show()
                                    }
                                } else {
                                    fragment.baseViewModel.applyDispensing()
                                }
                            },
                            reject = {
                                binding.btnConfirm.isEnabled = true
                            },
                        )
                        show()
                    }
                } else {
                    if (response.gov_money.toDoubleOrZero() > 0) {
                        DispensingAlertDialog(fragment.requireActivity()).apply {
                            val content = fragment.getString(
                                R.string.dispensing_alert_content02,
                                formatCurrency(response.gov_money).stripTrailingZeros(),
                                formatCurrency(response.currency_fee).stripTrailingZeros(),
                            )
                            setMessage(content)
                            withActions(
                                confirm = {
                                    fragment.baseViewModel.applyDispensing()
                                },
                                reject = {
                                    binding.btnConfirm.isEnabled = true
                                },
                            )
                            show()
                        }
                    } else {
                        // pass = N, give back = 0, 政府建設基金金額 = 0
                        fragment.baseViewModel.applyDispensing()
                    }
                }
            }
        }
    }
}
