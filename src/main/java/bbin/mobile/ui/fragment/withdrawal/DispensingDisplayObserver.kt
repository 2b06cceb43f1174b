package bbin.mobile.ui.fragment.withdrawal

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import bbin.mobile.data.api.deposit.CGPayDispensingDisplayResponse
import bbin.mobile.data.api.login.toDoubleOrZero
import com.game6.`in`.r1.R
import app.ui.binding.DispensingSendBinding
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import app.dialog2.WarningDialog
import app.dispensing.dialog.DispensingInfoDialog
import app.dispensing.dialog.PaymentMethod
import app.util.add2
import app.util.formatNumber
import app.util.multiply2
import app.util.setSafeOnClickListener
import app.util.subtract2
import app.common.PasswordRules
import app.core.common.text.TextWatcherAdapter
import app.analytics.AnalyticsTracker

/**
 * Observer that binds one display response onto the withdrawal form. It writes currency_fee into
 * state and keeps flag true only while the typed real name passes its currency's rule.
 */
class DispensingDisplayObserver(
    private val state: Ref.ObjectRef<String>,
    private val binding: DispensingSendBinding,
    private val flag: Ref.BooleanRef,
    private val fragment: DispensingSendFragment
) : Observer<CGPayDispensingDisplayResponse> {

    private var personWatcher: TextWatcher? = null
    private var pwdWatcher: TextWatcher? = null
    private var amountWatcher: TextWatcher? = null

    override fun onChanged(data: CGPayDispensingDisplayResponse) = binding.run {
        state.element = data.currency_fee
        fragment.baseViewModel.bankId = data.account?.id
        if (data.interest_balance == null) btnInterest.visibility = View.GONE
        else btnInterest.visibility = View.VISIBLE
        fragment.balance = data.external_balance.toDoubleOrZero()
        var amountDisplay =
            data.bb_balance.toDoubleOrZero().formatNumber(",##0.00")
        amountDisplay =
            "${amountDisplay} ${fragment.baseViewModel.accountInfoLiveData.value?.get("currency")}"
        fragment.baseViewModel.displayAmountLiveData.value =
            amountDisplay
        // This reads the fragment's stored balance, not this response.
        fragment.updateBalanceButton()
        // An empty withdrawal_person means the user must type a name. A non-empty one is filled in
        // and made non-focusable, which keeps it fixed.
        if (data.withdrawal_person.isEmpty()) {
            llRealName.setBackgroundColor(Color.parseColor("#FAFAFA"))
        } else {
            fragment.baseViewModel.realName =
                data.withdrawal_person
            etWithdrawalPerson.setText(data.withdrawal_person)
            llRealName.background = ContextCompat.getDrawable(
                fragment.requireContext(), R.color.transparent
            )
            etWithdrawalPerson.isFocusable = false
            etWithdrawalPerson.setTextColor(Color.parseColor("#54B9FF"))
        }
        personWatcher?.let { etWithdrawalPerson.removeTextChangedListener(it) }
        etWithdrawalPerson.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                val name = editable.toString()
                fragment.baseViewModel.realName = name
                // An empty name skips validation, so flag and the message keep whatever the last
                // non-empty name set.
                if (name.isNotEmpty()) {
                    var hint = ""
                    val check = when (fragment.baseViewModel.currency) {
                        "RMB" -> PasswordRules.validateRealNameRmb(name).apply {
                            if (!this) hint =
                                fragment.getString(R.string.rex_realnameRMB_error)
                        }
                        "THB" -> PasswordRules.validateRealNameThb(name).apply {
                            if (!this) hint =
                                fragment.getString(R.string.rex_realnameTHB_error)
                        }
                        "VND" -> PasswordRules.validateRealNameVnd(name).apply {
                            if (!this) hint =
                                fragment.getString(R.string.rex_realnameVDN_error)
                        }
                        else -> PasswordRules.validateRealName(name).apply {
                            if (!this) hint =
                                fragment.getString(R.string.rex_realname_error)
                        }
                    }
                    if (!check) {
                        fragment.withdrawalPerson = hint
                        flag.element = false
                        // The inline message shows only while the field is editable. A prefilled,
                        // locked name reports an error only through withdrawalPerson.
                        if (etWithdrawalPerson.isFocusable) tvWithdrawalPersonMsg.visibility = View.VISIBLE
                        tvWithdrawalPersonMsg.text = hint
                    } else {
                        fragment.withdrawalPerson = ""
                        flag.element = true
                        tvWithdrawalPersonMsg.visibility = View.GONE
                        tvWithdrawalPersonMsg.text = ""
                    }
                }
            }
        }.also { personWatcher = it })
        etWithdrawalPerson.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                fragment.baseViewModel.checkCGPayRealName()
            }
        }
        pwdWatcher?.let { etWdPwd.removeTextChangedListener(it) }
        etWdPwd.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                val password = editable.toString()
                fragment.baseViewModel.withdrawPassword = password
                if (password.isNotEmpty()) {
                    tvWdPwdMsg.visibility = View.GONE
                    etWdPwd.background = ContextCompat.getDrawable(
                        fragment.requireContext(), R.color.transparent
                    )
                }
            }
        }.also { pwdWatcher = it })
        // Only CGPay shows the currency layout and the exchange-rate button. Other methods leave
        // them as they are.
        if (fragment.dispensingType == PaymentMethod.CGPay) {
            tvAccountTitle.text = fragment.getString(R.string.dispensing_cg_wallet)
            tvCGBonus.text = fragment.getString(R.string.dispensing_cg_bonus)
            layoutCurrency.visibility = View.VISIBLE
            btnConfirmExchangeRate.setSafeOnClickListener { fragment.baseViewModel.fetchCGPayDigitalExchange() }
        } else if (fragment.dispensingType == PaymentMethod.GouBauPay) {
            tvAccountTitle.text = fragment.getString(R.string.gouBauPay_wallet)
            tvCGBonus.text = fragment.getString(R.string.gouBauPay_bonus)
        }
        tvAccount.setBackground(
            ContextCompat.getDrawable(
                fragment.requireContext(),
                R.color.transparent
            )
        )
        if (!data.account?.id.isNullOrEmpty()) {
            val account = "${data.account?.bank_name}－${data.account?.bank_account}"
            tvAccount.text = account
            imAccInfo.visibility = View.VISIBLE
            if (fragment.dispensingType == PaymentMethod.GouBauPay) {
                btnAddWallet.visibility = View.GONE
                btnGouBauDown.visibility = View.GONE
            }
            llBankAccount.background = ContextCompat.getDrawable(
                fragment.requireContext(), R.color.transparent
            )
        } else {
            tvAccount.text = "--"
            if (fragment.dispensingType == PaymentMethod.GouBauPay) {
                tvAccountMsg.text = fragment.getString(R.string.dispensing_gobau_notset)
                tvAccountMsg.visibility = View.VISIBLE
                btnAddWallet.visibility = View.VISIBLE
                btnGouBauDown.visibility = View.VISIBLE
            }
        }
        etWdAmount.hint =
            fragment.getString(R.string.dispensing_min_max, data.withdrawal_min, data.withdrawal_max)
        // A non-empty fee_msg opens a warning dialog each time a response arrives, and is also
        // kept as a note under the form.
        if (data.fee_msg.isNotEmpty()) {
            val dialog = WarningDialog(fragment.requireActivity())
            dialog.bindDismissButton()
            dialog.setTitle(fragment.getString(R.string.SystemMsg))
            dialog.setContent(data.fee_msg)
            dialog.createDialog()
            val feeMsg = "※ ${data.fee_msg}"
            tvNote.text = feeMsg
            tvNote.setTextColor(Color.parseColor("#54B9FF"))
            tvNote.visibility = View.VISIBLE
        }
        llCGFee.visibility = View.VISIBLE
        imCGInfo.visibility =
            if (data.offer_max != "0" || data.daily_offer_sp_max != "0") View.VISIBLE else View.GONE
        imCGInfo.setOnClickListener {
            // Both limits are named only when both are set. Otherwise offer_max wins whenever it
            // is not "0".
            val message = if (data.offer_max != "0" && data.daily_offer_sp_max != "0" && !data.daily_offer_sp_max.isNullOrEmpty()) {
                fragment.getString(R.string.dispensing_offer_max_both, data.offer_max, data.daily_offer_sp_max)
            } else {
                if (data.offer_max != "0") {
                    fragment.getString(R.string.dispensing_offer_max, data.offer_max)
                } else {
                    fragment.getString(R.string.dispensing_daily_offer_sp_max, data.daily_offer_sp_max)
                }
            }
            val dialog = DispensingInfoDialog(fragment.requireActivity())
            dialog.setMessage(message)
            dialog.show()
        }
        amountWatcher?.let { etWdAmount.removeTextChangedListener(it) }
        etWdAmount.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                val value = editable.toString()
                val inputAmount = value.toDoubleOrZero()
                fragment.baseViewModel.withdrawAmount = value
                fragment.amountLocked = true
                // Example: input 1000 with charge 1% gives 10, capped by withdrawal_charge_max 5
                // to 5. Offer 2% gives 20, capped by offer_max 15 to 15. Arrival is 1000 + 15 − 5
                // = 1010.
                if (value.isNotEmpty() && inputAmount > 0) {
                    var gasFeeAmount = multiply2(inputAmount, data.withdrawal_charge_percent.toDoubleOrZero() * 0.01)
                    var discountFeeAmount =
                        multiply2(inputAmount, data.offer_percent.toDoubleOrZero() * 0.01)
                    var allowInput = true
                    // The message starts red on each edit and turns blue only when the discount
                    // note is shown.
                    tvAmountMsg.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.red_light))
                    if (gasFeeAmount > data.withdrawal_charge_max.toDoubleOrZero()) {
                        gasFeeAmount = data.withdrawal_charge_max.toDoubleOrZero()
                    }
                    if (discountFeeAmount > data.offer_max.toDoubleOrZero()) {
                        discountFeeAmount = data.offer_max.toDoubleOrZero()
                    }
                    // When is_withdrawal_charge is "Y", the discount is dropped after capping, so
                    // only the fee applies.
                    if (data.is_withdrawal_charge == "Y") {
                        discountFeeAmount = 0.0//是否有手續費
                    }
                    // All three checks run. Each failing one overwrites the message, so the last
                    // failure shown wins. For example, over withdrawal_max beats over balance.
                    if (inputAmount < data.withdrawal_min.toDoubleOrZero()) {
                        val message = fragment.getString(R.string.dispensing_amount_lower_limit)
                        fragment.amount = message
                        tvAmountMsg.visibility = View.VISIBLE
                        tvAmountMsg.text = fragment.amount
                        allowInput = false
                    }
                    if (inputAmount > data.bb_balance.toDoubleOrZero()) {
                        val message = fragment.getString(R.string.dispensing_amount_over_acc)
                        fragment.amount = message
                        tvAmountMsg.visibility = View.VISIBLE
                        tvAmountMsg.text = fragment.amount
                        allowInput = false
                    }
                    if (inputAmount > data.withdrawal_max.toDoubleOrZero()) {
                        val message = fragment.getString(R.string.dispensing_amount_upper_limit)
                        fragment.amount = message
                        tvAmountMsg.visibility = View.VISIBLE
                        tvAmountMsg.text = fragment.amount
                        allowInput = false
                    }
                    if (allowInput) {
                        fragment.amount = ""
                        // roundToInt() >= 1 means any discount of 0.5 or more is announced.
                        if (discountFeeAmount.roundToInt() >= 1) {
                            tvAmountMsg.visibility = View.VISIBLE
                            val left =
                                if (fragment.dispensingType == PaymentMethod.CGPay) {
                                    fragment.getString(R.string.dispensing_welcome_use_cgpay, discountFeeAmount.roundToInt().toString())
                                } else {
                                    fragment.getString(R.string.dispensing_welcome_use_goubau, discountFeeAmount.roundToInt().toString())
                                }
                            tvAmountMsg.text = left
                            tvAmountMsg.setTextColor(Color.parseColor("#4DAFFC"))
                        } else {
                            tvAmountMsg.visibility = View.GONE
                        }
                        etWdAmount.background = ContextCompat.getDrawable(fragment.requireContext(), R.color.transparent)
                    }
                    // The fees are shown even when a limit check failed, so the figures track the
                    // typed amount.
                    tvHandlingFee.text = "$${gasFeeAmount.roundToLong()}"
                    tvCGFee.text = "$${discountFeeAmount.roundToInt()}"
                    // The discount is rounded before adding, but the fee is rounded only with the
                    // total. Example: 1000 + 15.4→15 − 5.6 = 1009.4, posted as 1009, while the fee
                    // label reads $6.
                    val arriveAmount = subtract2(add2(inputAmount, discountFeeAmount.roundToLong().toDouble()), gasFeeAmount)
                    fragment.baseViewModel.arriveAmountLiveData.postValue(arriveAmount.roundToLong())
                } else {
                    // Empty, non-numeric or non-positive input resets both fees and the arrival
                    // amount to 0.
                    val message = fragment.getString(R.string.dispensing_amount_empty_or_zero)
                    fragment.amount = message
                    tvAmountMsg.visibility = View.VISIBLE
                    tvAmountMsg.text = fragment.amount
                    tvAmountMsg.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.red_light))
                    tvHandlingFee.text = "$0"
                    tvCGFee.text = "$0"
                    fragment.baseViewModel.arriveAmountLiveData.postValue(0L)
                }
            }
        }.also { amountWatcher = it })
        btnConfirm.setOnClickListener {
            if (fragment.validateInput()) {
                AnalyticsTracker.trackWithdraw(
                    fragment.dispensingType,
                    fragment.baseViewModel.withdrawAmount ?: ""
                )
                btnConfirm.isEnabled = false //按完後先不能按
                // The extra warning appears only when withdrawal_max_val and withdrawal_max_msg
                // are both present and the amount exceeds that value. Submission then waits for
                // the dialog's dismiss.
                if (data.withdrawal_max_val != null && !data.withdrawal_max_msg.isNullOrEmpty() && etWdAmount.text.toString()
                        .toDoubleOrZero() > data.withdrawal_max_val.toDoubleOrZero()
                ) {
                    val dialog = WarningDialog(fragment.requireActivity())
                    dialog.setContent(data.withdrawal_max_msg)
                    dialog.bindDismissButtonWithCallback { fragment.baseViewModel.checkDispensing() }
                    dialog.createDialog()
                } else {
                    fragment.baseViewModel.checkDispensing()
                }
            }
        }
    }
}
