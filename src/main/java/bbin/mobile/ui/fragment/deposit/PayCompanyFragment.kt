/*
 * Runs a bank-transfer deposit form. It shows display data loaded by PayCompanyViewModel and lets
 * the user pick their own bank, a receiving account and a pay method on separate screens. It
 * validates the typed fields, submits them through viewModel.deposit, and replaces the form with a
 * done summary. Picks come back through BaseMainActivity.getBankResult, which handleBankResult
 * reads on each view creation before it wires listeners and starts the countdown. Form state lives
 * in mutable fields here; a dialogState event on the parent's DepositMainViewModel resets all of
 * it and reloads, and a once-per-second countdown forces a reload each time it wraps to zero.
 */
package bbin.mobile.ui.fragment.deposit

import android.content.res.ColorStateList
import app.common.formatCurrency
import app.common.stripTrailingZeros
import app.ui.binding.DepositMainBinding
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import bbin.mobile.data.api.deposit.PayCompanyDepositResponse
import bbin.mobile.data.api.deposit.PayCompanyDisplayResponse
import bbin.mobile.data.api.login.toDoubleOrZero
import bbin.mobile.extension.view.setOnFocusChangeListener
import bbin.mobile.ui.activity.BaseMainActivity
import bbin.mobile.viewmodel.deposit.DepositMainViewModel
import bbin.mobile.viewmodel.deposit.InBankViewModel
import bbin.mobile.viewmodel.deposit.PayCompanyViewModel

import com.blankj.utilcode.util.ToastUtils
import com.game6.`in`.r1.R

import app.viewmodel.bank.BankListViewModel
import app.viewmodel.bank.PayMethodViewModel
import app.dialog2.MessageDialog
import app.deposit.hilt.PayCompanyHiltFragment
import app.pay.ui.dialog.VerifyCodeDialog
import app.password.editor.MainTabBaseFragment
import app.util.formatNumber
import bbin.mobile.extension.launchCoroutine as launchMain
import app.common.ChoiceResult
import app.common.Event
import app.common.EventObserver
import app.common.NavTarget
import app.common.IdCardValidator
import app.common.PasswordRules
import core.common.util.support.formatAmount
import app.core.common.text.TextWatcherAdapter

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.abs
import kotlin.math.min

/**
 * Hosts the form on DepositMainBinding with PayCompanyViewModel. The nested listener and watcher
 * classes at the bottom take the binding and this fragment and reach straight into its fields and
 * validators, so changing a field's meaning here also changes them.
 */
class PayCompanyFragment : PayCompanyHiltFragment<DepositMainBinding, PayCompanyViewModel>() {
    companion object {
        fun newInstance() = PayCompanyFragment()
    }

    /**
     * Owned by the parent fragment because requireParentFragment() is the owner. This fragment
     * observes its dialogState and also posts to it, so a post made here runs the reset observer
     * below as well. It also receives messageLive labels when a picker opens.
     */
    private val depositViewModel: DepositMainViewModel by viewModels({ requireParentFragment() })

    /**
     * Whether the user takes the deposit bonus. submitDeposit sends it as "Y" or "N" and
     * showDoneView prints it. It is written by updateBonusState and by the clBonus click handler.
     */
    private var bonusChecked = false
    /**
     * Set by updateBonusView when a discount applies. validateAmount re-shows clBonus only while
     * this is true, so a range change cannot reveal a bonus block that the display data ruled out.
     */
    private var bonusVisible = false

    /**
     * Each *ErrorShown flag is set when its field loses focus or blocks a submit, and by the
     * standalone focus listeners when the field gains focus. The validators show the "field
     * required" text for an empty field only once its flag is set, so fields the user has not
     * reached stay quiet.
     */
    private var nameErrorShown = false
    private var provinceErrorShown = false
    private var cityErrorShown = false
    internal var branchErrorShown = false
    internal var idNumErrorShown = false
    internal var phoneErrorShown = false
    private var transferCodeErrorShown = false
    private var atmErrorShown = false
    private var pendingRefresh = false

    private var cardNumErrorShown = false

    private var memoErrorShown = false

    /**
     * Kept so the captcha-image observer can push new images into the open dialog, and so a
     * confirmed code can close it after submitDeposit runs.
     */
    private var verifyDialog: VerifyCodeDialog? = null
    /**
     * True until the first user-data event arrives, and again after every reset. While it is true,
     * updatePayCompanyDisplay keeps the form hidden behind the progress bar, and the progress
     * observer may swap the spinner for the go-to-pay button.
     */
    private var isFirstLoad = true
    /**
     * Each *NotRequired flag is set by applyPayFields when the server marks that field with 1,
     * meaning shown but optional. It suppresses the required error in the field's validator and
     * also in submitDeposit.
     */
    private var idNumNotRequired = false
    private var phoneNotRequired = false
    private var transferCodeNotRequired = false
    private var atmNotRequired = false

    private var cardNotRequired = false
    private var memoNotRequired = false

    /**
     * Held so bindTextWatchers can remove the previous watcher before it adds a new one.
     * bindTextWatchers runs on every handleBankResult, so without the removal each call would
     * stack another watcher on the same field and validate more than once.
     */
    private var amountWatcher: TextWatcherAdapter? = null
    private var nameWatcher: TextWatcherAdapter? = null
    private var provinceWatcher: TextWatcherAdapter? = null
    private var cityWatcher: TextWatcherAdapter? = null
    private var branchWatcher: TextWatcherAdapter? = null
    private var idNumWatcher: TextWatcherAdapter? = null
    private var phoneWatcher: TextWatcherAdapter? = null
    private var transferCodeWatcher: TextWatcherAdapter? = null
    private var atmWatcher: TextWatcherAdapter? = null
    private var tradeNumWatcher: TextWatcherAdapter? = null
    private var cardNumWatcher: TextWatcherAdapter? = null
    private var memoWatcher: TextWatcherAdapter? = null

    /**
     * Becomes true once the user types an amount or a bank or remit is chosen. Until then
     * validateAmount clears range errors instead of showing them, so a freshly loaded form does
     * not open already in an error state.
     */
    private var amountEdited = false

    /**
     * Last amount text accepted by DepositAmountTextWatcher. refreshInBank passes it to
     * findRemitForBank for automatic matching. showRemit overwrites it with the remit's QRCode
     * string when that remit's QR switch is "Y".
     */
    private var amountText = ""

    /**
     * -1 means no bank is chosen. The value is the key for getBankUrl and getBankName, and it must
     * equal a remit's bankId for that remit to be kept or matched.
     */
    private var yourBankId = -1
    /**
     * Receiving account picked explicitly on the in-bank screen. NotChosen tells refreshInBank and
     * submitDeposit to use remitId, the automatically matched remit, instead. InvalidChoice is set
     * by the amount watcher when the picked remit no longer accepts the typed amount.
     */
    private var inBankId = ChoiceResult.NotChosen.code
    /**
     * Id of the remit that refreshInBank matched automatically; -1 when there is none. It is used
     * only while inBankId is NotChosen.
     */
    private var remitId = -1
    /**
     * Index into viewModel.payMethods, not an id. The value -1 blocks submit. Every
     * payMethods[payMethodIndex] access in this class relies on the index being in range once it
     * is set.
     */
    private var payMethodIndex = -1
    /**
     * Seconds until the next forced reload. tickCountdown decrements it modulo 300, so the
     * starting value 300 shows as 04:59 on the first tick: 299 / 60 = 4 minutes and 299 - 240 = 59
     * seconds. Setting it to 1 makes the next tick reach 0 and reload.
     */
    private var countdownSeconds = 300

    /**
     * Date and time last chosen in the pickers, in Calendar field units, so the month is
     * zero-based. A pickYear of -1 tells updateDateTime to fill all five fields from the current
     * time.
     */
    private var pickYear = -1
    private var pickMonth = -1
    private var pickDay = -1
    private var pickHour = -1
    private var pickMinute = -1

    /**
     * Handle of the countdown loop, so a new start or a stop can cancel the running one.
     */
    private var timerJob: Job? = null

    private var datePickerDialog: DatePickerDialog? = null
    private var alertDialog: MessageDialog? = null

    /**
     * Kept so the clDone global-layout listener can be removed before a replacement is added and
     * again in onDestroyView; otherwise old listeners keep firing with their old captured goNext.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override val viewModelClass = PayCompanyViewModel::class.java
    override val layoutId = R.layout.fragment_pay_company

    override val bindingVariableId = 92

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the parent's DepositMainViewModel to the layout's depositMain variable so layout
        // expressions can read it.
        viewDataBinding?.depositMain = depositViewModel
        observeViewModel()
        // Applies any pick returned from the your-bank, in-bank or pay-method screen. It then
        // wires the watchers, click listeners and countdown for this new view.
        handleBankResult()
    }

    private fun observeViewModel() {
        // Relays this view model's loading events to mainViewModel's shared loading indicator.
        viewModel.loadingState.observe(viewLifecycleOwner, EventObserver<Boolean> { show ->
            mainViewModel.setLoading(show)
        })

        // Each of these three flags opens a picker screen: the your-bank list, the
        // receiving-account list and the pay-method list. Each screen is given the current
        // selection and the remaining countdown seconds.
        viewModel.getRefreshFlag().observe(viewLifecycleOwner, EventObserver<Boolean> { navigateYourBank() })
        viewModel.getRecentBankFlag().observe(viewLifecycleOwner, EventObserver<Boolean> { navigateInBank() })
        viewModel.getLoadingFlagLive().observe(viewLifecycleOwner, EventObserver<Boolean> { navigatePayMethod() })
        // The user-data event ends the first load and redraws the form. Its Boolean goes on as
        // goNext, and updatePayCompanyDisplay keeps the input hidden while that value is true.
        viewModel.getUserDataFlagLive().observe(viewLifecycleOwner, EventObserver<Boolean> { goNext ->
            isFirstLoad = false
            updatePayCompanyDisplay(goNext)
        })

        // A true flag shows a system message. Its confirm pops this screen unless the grandparent
        // fragment is a MainTabBaseFragment, then opens the member web view at
        // NavTarget.BankFirst. Any earlier alert is dismissed first so only one is on screen.
        viewModel.getDialogFlagLive().observe(viewLifecycleOwner, EventObserver<Boolean> { invalid ->
            if (invalid) {
                alertDialog?.dismiss()
                alertDialog =
                    MessageDialog(requireActivity()).apply {
                        setTitle(getString(R.string.SystemMsg))
                        setContent(getString(R.string.withdraw_hint_content))
                        setDismissVisible(true)
                        setConfirmText(getString(R.string.confirm))
                        setConfirmListener {
                            val parentFragmentD = parentFragment
                            if (parentFragmentD?.parentFragment !is MainTabBaseFragment) {
                                navController?.popBackStack()
                            }
                            mainViewModel.openMemberWebView(NavTarget.BankFirst.name)
                        }
                    }

                alertDialog!!.show()
            }
        })
        // A PayCompanyDepositResponse means the deposit went through: the done view replaces the
        // form and dialogState is posted true. This fragment observes that same dialogState, so
        // the reset below then runs with goNext true; it clears the inputs but leaves clDone
        // showing. Any other result only re-enables the send button that submitDeposit disabled.
        viewModel.getDepositResult().observe(viewLifecycleOwner, EventObserver<Any> { result ->
            if (result is PayCompanyDepositResponse) {
                showDoneView(result)
                depositViewModel.dialogState.postValue(Event(true))
            } else {
                viewDataBinding?.btnSend?.isClickable = true
            }
        })
        // This event opens the captcha dialog through showVerifyDialog.
        viewModel.getBranchRequiredPromptLive().observe(viewLifecycleOwner, EventObserver<Boolean> {
            showVerifyDialog()
        })
        // A plain Observer rather than EventObserver. Each captcha image string is forwarded to
        // the dialog if one is open.
        viewModel.getVerifyImageDataLive().observe(viewLifecycleOwner, Observer<String> { verifyDialog?.showCaptcha(it) })
        viewModel.getBankBoundLive().observe(viewLifecycleOwner, Observer<Any?> {})
        // The go-to-pay button replaces the spinner only when the flag is true during a first
        // load. In every other case the button is hidden and the spinner is left as it was.
        viewModel.getProgressFlagLive().observe(viewLifecycleOwner, EventObserver<Boolean> { isShow ->
            if (isShow && isFirstLoad) {
                viewDataBinding?.run {
                    btnGo2PayCompany.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                }
            } else {
                viewDataBinding?.btnGo2PayCompany?.visibility = View.GONE
            }
        })
        // 1 is one step above zero, so the next tick computes (1 + 299) % 300 = 0 and reloads the
        // display data.
        viewModel.getRechargeFlagLive().observe(viewLifecycleOwner, EventObserver<Boolean> { should ->
            if (should) {
                countdownSeconds = 1
            }
        })
        // When the parent DepositMainFragment reports that it is not visible, the message is
        // dropped and the form falls back to the go-to-pay button. Otherwise the message appears
        // in a dialog whose confirm makes the same fallback.
        viewModel.getErrorMessageLive().observe(viewLifecycleOwner, EventObserver<String> { msg ->
            if (parentFragment is DepositMainFragment &&
                !((parentFragment as DepositMainFragment).viewModel as DepositMainViewModel).visible
            ) {
                viewDataBinding?.btnGo2PayCompany?.visibility = View.VISIBLE
                viewDataBinding?.progressBar?.visibility = View.GONE
            } else {
                alertDialog?.dismiss()
                alertDialog =
                    MessageDialog(requireActivity()).apply {
                        setTitle(getString(R.string.SystemMsg))
                        setContent(msg)
                        setDismissVisible(true)
                        setConfirmText(getString(R.string.confirm))
                        setConfirmListener {
                            viewDataBinding?.run {
                                btnGo2PayCompany.visibility = View.VISIBLE
                                progressBar.visibility = View.GONE
                            }
                        }
                    }

                alertDialog!!.show()
            }
        })
        // Full reset: every selection, flag and input returns to its initial value, so the next
        // load behaves like a first load. With goNext false the spinner comes back and the done
        // view is hidden. With goNext true the done view stays on screen and the input stays
        // hidden.
        depositViewModel.dialogState.observe(viewLifecycleOwner, EventObserver<Boolean> { goNext ->
            if (!goNext) {
                viewDataBinding?.progressBar?.visibility = View.VISIBLE
                viewDataBinding?.clDone?.visibility = View.GONE
            }

            viewDataBinding?.svInput?.visibility = View.GONE

            isFirstLoad = true
            amountEdited = false
            amountText = ""
            yourBankId = -1
            inBankId = ChoiceResult.NotChosen.code
            remitId = -1
            payMethodIndex = -1
            countdownSeconds = 300
            pickYear = -1
            pickMonth = -1
            pickDay = -1
            pickHour = -1
            pickMinute = -1
            bonusChecked = false
            bonusVisible = false
            nameErrorShown = false
            provinceErrorShown = false
            cityErrorShown = false
            branchErrorShown = false
            idNumErrorShown = false
            phoneErrorShown = false
            transferCodeErrorShown = false
            atmErrorShown = false
            pendingRefresh = false
            cardNumErrorShown = false
            memoErrorShown = false
            idNumNotRequired = false
            phoneNotRequired = false
            transferCodeNotRequired = false
            atmNotRequired = false
            cardNotRequired = false
            memoNotRequired = false
            viewDataBinding?.run {
                // setText("") fires the text watchers, which rerun the validators. The error-shown
                // flags were cleared just above, so the emptied fields show no required errors.
                // The amount watcher sees empty text, skips its pattern check, and sets amountText
                // back to "".
                etDepositAmount.setText("")
                tvInBankAmountValue.text = "0"
                etName.setText("")
                etProvince.setText("")
                etCity.setText("")
                etBranch.setText("")
                etIDNum.setText("")
                etPhone.setText("")
                etTransferCode.setText("")
                etATMCode.setText("")
                etTradeNum.setText("")
                etCardNum.setText("")
                etMemo.setText("")
                // Restores the default radio choices; submitDeposit sends the rbCity and rbStreet
                // states, and showDoneView picks its titles from them.
                rbCounty.isChecked = true
                rbBranch.isChecked = true
            }
            // Redraws the form with goNext before new data arrives. This also rewires the amount
            // boxes, copy icons, buttons and the clDone layout listener with the new goNext.
            setAmountEdited(goNext)

            // Only a bound bank restarts the countdown and fetches fresh display data with goNext.
            // Otherwise the spinner is replaced by the go-to-pay button.
            if (viewModel.isBankBound()) {
                startCountdown()
                viewModel.fetchPayCompanyDisplay(goNext)
            } else {
                viewDataBinding?.run {
                    progressBar.visibility = View.GONE
                    btnGo2PayCompany.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Attaches focus listeners and text watchers to every input. Each watcher is removed before
     * its replacement is added, while focus listeners are simply replaced. Losing focus sets the
     * field's error-shown flag before validating, so a field the user left empty now shows its
     * required error.
     */
    private fun bindTextWatchers() {
        viewDataBinding?.run {
            // Focusing the typed amount clears the recommended-amount highlight. Leaving it reruns
            // the range check.
            etDepositAmount.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    selectAmountItem(0)
                } else {
                    validateAmount()
                }
            }
            amountWatcher?.let { etDepositAmount.removeTextChangedListener(it) }
            // Validates and reformats the amount on every edit; see DepositAmountTextWatcher
            // below.
            amountWatcher = DepositAmountTextWatcher(this, this@PayCompanyFragment)
            etDepositAmount.addTextChangedListener(amountWatcher)

            etName.setOnFocusChangeListener(viewLifecycleOwner) { _, hasFocus ->
                if (!hasFocus) {
                    nameErrorShown = true
                    validateName(etName.text.toString())
                }
            }
            nameWatcher?.let { etName.removeTextChangedListener(it) }
            nameWatcher = newNameTextWatcher()
            etName.addTextChangedListener(nameWatcher)

            provinceWatcher?.let { etProvince.removeTextChangedListener(it) }
            provinceWatcher = newProvinceTextWatcher()
            etProvince.addTextChangedListener(provinceWatcher)

            cityWatcher?.let { etCity.removeTextChangedListener(it) }
            cityWatcher = newCityTextWatcher()
            etCity.addTextChangedListener(cityWatcher)

            branchWatcher?.let { etBranch.removeTextChangedListener(it) }
            branchWatcher = newBranchTextWatcher()
            etBranch.addTextChangedListener(branchWatcher)

            etProvince.setOnFocusChangeListener(viewLifecycleOwner) { _, hasFocus ->
                if (!hasFocus) {
                    provinceErrorShown = true
                    validateProvince(etProvince.text.toString())
                }
            }
            etCity.setOnFocusChangeListener(viewLifecycleOwner) { _, hasFocus ->
                if (!hasFocus) {
                    cityErrorShown = true
                    validateCity(etCity.text.toString())
                }
            }
            etBranch.setOnFocusChangeListener(viewLifecycleOwner) { _, hasFocus ->
                if (!hasFocus) {
                    branchErrorShown = true
                    validateBranch(etBranch.text.toString())
                }
            }

            etIDNum.setOnFocusChangeListener(viewLifecycleOwner) { _, hasFocus ->
                if (!hasFocus) {
                    idNumErrorShown = true
                    validateIdNum(etIDNum.text.toString())
                }
            }
            idNumWatcher?.let { etIDNum.removeTextChangedListener(it) }
            idNumWatcher = newIdNumTextWatcher()
            etIDNum.addTextChangedListener(idNumWatcher)

            etPhone.setOnFocusChangeListener(viewLifecycleOwner) { _, hasFocus ->
                if (!hasFocus) {
                    phoneErrorShown = true
                    validatePhone(etPhone.text.toString())
                }
            }
            phoneWatcher?.let { etPhone.removeTextChangedListener(it) }
            phoneWatcher = newPhoneTextWatcher()
            etPhone.addTextChangedListener(phoneWatcher)

            etTransferCode.setOnFocusChangeListener(viewLifecycleOwner) { _, hasFocus ->
                if (!hasFocus) {
                    transferCodeErrorShown = true
                    validateTransferCode(etTransferCode.text.toString())
                }
            }
            transferCodeWatcher?.let { etTransferCode.removeTextChangedListener(it) }
            transferCodeWatcher = newTransferCodeTextWatcher()
            etTransferCode.addTextChangedListener(transferCodeWatcher)

            etATMCode.setOnFocusChangeListener(viewLifecycleOwner) { _, hasFocus ->
                if (!hasFocus) {
                    atmErrorShown = true
                    validateAtmCode(etATMCode.text.toString())
                }
            }
            atmWatcher?.let { etATMCode.removeTextChangedListener(it) }
            atmWatcher = newATMTextWatcher()
            etATMCode.addTextChangedListener(atmWatcher)

            // The trade number has no format check. Losing focus only sets pendingRefresh, and its
            // watcher only clears the error line.
            etTradeNum.setOnFocusChangeListener(viewLifecycleOwner) { _, hasFocus ->
                if (!hasFocus) {
                    pendingRefresh = true
                }
            }
            tradeNumWatcher?.let { etTradeNum.removeTextChangedListener(it) }
            tradeNumWatcher = newTradeNumTextWatcher()
            etTradeNum.addTextChangedListener(tradeNumWatcher)

            etCardNum.setOnFocusChangeListener(viewLifecycleOwner) { _, hasFocus ->
                if (!hasFocus) {
                    cardNumErrorShown = true
                    validateCardNum(etCardNum.text.toString())
                }
            }
            cardNumWatcher?.let { etCardNum.removeTextChangedListener(it) }
            cardNumWatcher = newCardNumTextWatcher()
            etCardNum.addTextChangedListener(cardNumWatcher)

            etMemo.setOnFocusChangeListener(viewLifecycleOwner) { _, hasFocus ->
                if (!hasFocus) {
                    memoErrorShown = true
                    validateMemo(etMemo.text.toString())
                }
            }
            memoWatcher?.let { etMemo.removeTextChangedListener(it) }
            memoWatcher = newMemoTextWatcher()
            etMemo.addTextChangedListener(memoWatcher)
        }
    }

    private fun clearTradeNumError() {
        viewDataBinding?.run {
            tvTradeNumError.text = ""
            tvTradeNumError.visibility = View.GONE
        }
    }

    /**
     * Checks the amount against the server minimum, then the maximum, then the number format. It
     * marks an error by setting layoutDepositAmount.error to a single space and clears it with an
     * empty string; submitDeposit tests for that exact single space. Range errors show hint text
     * only once amountEdited is true. Afterwards it decides whether the bonus block may show.
     */
    private fun validateAmount() {
        viewDataBinding?.run {
            val amount = etDepositAmount.text.toString()
            if (!viewModel.isAboveDepositMin(amount)) {
                if (amountEdited) {
                    layoutDepositAmount.error = " "
                    tvInBankAmountHint.text = getString(R.string.pay_company_amount_under)
                    tvInBankAmountHint.visibility = View.VISIBLE
                } else {
                    layoutDepositAmount.error = ""
                    tvInBankAmountHint.visibility = View.GONE
                }
            } else if (!viewModel.isBelowDepositMax(amount)) {
                if (amountEdited) {
                    layoutDepositAmount.error = " "
                    tvInBankAmountHint.text = getString(R.string.pay_company_amount_over)
                    tvInBankAmountHint.visibility = View.VISIBLE
                } else {
                    layoutDepositAmount.error = ""
                    tvInBankAmountHint.visibility = View.GONE
                }
            } else if (amount.matches(Regex("^[0-9]+(\\.)?([0-9]{1,2})?$"))) {
                layoutDepositAmount.error = ""
                tvInBankAmountHint.visibility = View.GONE
            } else {
                layoutDepositAmount.error = " "
                tvInBankAmountHint.visibility = View.GONE
            }
            // The bonus block is re-shown, if bonusVisible allows, when the amount is below the
            // discount threshold or inside the deposit range. Otherwise the block is hidden.
            if (viewModel.isBelowDiscountAmount(amount)) {
                if (bonusVisible) clBonus.visibility = View.VISIBLE
            } else if (viewModel.isBelowDepositMax(amount) && viewModel.isAboveDepositMin(amount)) {
                if (bonusVisible) clBonus.visibility = View.VISIBLE
            } else {
                clBonus.visibility = View.GONE
            }
        }
    }

    /**
     * An empty name shows the required text only once nameErrorShown is set. A non-empty name is
     * checked with the rule for the currency from viewModel.getCurrency(), and any currency not
     * listed uses validateRealName.
     */
    private fun validateName(text: String) {
        viewDataBinding?.run {
            if (text.isEmpty()) {
                if (nameErrorShown) {
                    tvNameError.text = getString(R.string.FieldRequired)
                    tvNameError.visibility = View.VISIBLE
                } else {
                    tvNameError.text = ""
                    tvNameError.visibility = View.GONE
                }
            } else {
                val valid =
                    when (viewModel.getCurrency()) {
                        "THB" -> PasswordRules.validateRealNameThb(text)
                        "RMB" -> PasswordRules.validateRealNameRmb(text)
                        "VND" -> PasswordRules.validateRealNameVnd(text)
                        else -> PasswordRules.validateRealName(text)
                    }

                if (valid) {
                    tvNameError.visibility = View.GONE
                    tvNameError.text = ""
                } else {
                    tvNameError.visibility = View.VISIBLE
                    tvNameError.text = getString(R.string.pay_company_symbol)
                }
            }
        }
    }

    /**
     * Same pattern as validateName, with one difference: an ID number marked optional by
     * applyPayFields never shows the required text. For "RMB" the check is IdCardValidator rather
     * than a PasswordRules method.
     */
    internal fun validateIdNum(text: String) {
        viewDataBinding?.run {
            if (text.isEmpty()) {
                if (idNumErrorShown && !idNumNotRequired) {
                    tvIDNumError.text = getString(R.string.FieldRequired)
                    tvIDNumError.visibility = View.VISIBLE
                } else {
                    tvIDNumError.text = ""
                    tvIDNumError.visibility = View.GONE
                }
            } else {
                val valid =
                    when (viewModel.getCurrency()) {
                        "KRW" -> PasswordRules.validateIdCodeKrw(text)
                        "RMB" -> IdCardValidator().isValidIdNumber(text)
                        "VND" -> PasswordRules.validateIdCodeVnd(text)
                        else -> PasswordRules.validateIdCode(text)
                    }

                if (valid) {
                    tvIDNumError.visibility = View.GONE
                    tvIDNumError.text = ""
                } else {
                    tvIDNumError.visibility = View.VISIBLE
                    tvIDNumError.text = getString(R.string.pay_company_symbol)
                }
            }
        }
    }

    /**
     * The branch, city and province checks change only the error text, not its visibility. The
     * pattern is anchored at both ends, so contains succeeds only when the whole text is made of
     * the listed punctuation. For example, "@@" gets the error while "Main St." passes.
     */
    internal fun validateBranch(text: String) {
        viewDataBinding?.run {
            if (text.isEmpty()) {
                tvBranchError.text = if (branchErrorShown) getString(R.string.FieldRequired) else ""
            } else {
                if (text.contains(Regex("^[~`,:;!@#$%^&*?<>()+=|\\[\\]{}\\\\\"/._']*$"))) {
                    tvBranchError.text = getString(R.string.rex_country_error)
                } else {
                    tvBranchError.text = ""
                }
            }
        }
    }

    /**
     * Same rule as validateBranch, applied to the city field with cityErrorShown.
     */
    private fun validateCity(text: String) {
        viewDataBinding?.run {
            if (text.isEmpty()) {
                tvCityError.text = if (cityErrorShown) getString(R.string.FieldRequired) else ""
            } else {
                if (text.contains(Regex("^[~`,:;!@#$%^&*?<>()+=|\\[\\]{}\\\\\"/._']*$"))) {
                    tvCityError.text = getString(R.string.rex_country_error)
                } else {
                    tvCityError.text = ""
                }
            }
        }
    }

    /**
     * Same rule as validateBranch, applied to the province field with provinceErrorShown.
     */
    private fun validateProvince(text: String) {
        viewDataBinding?.run {
            if (text.isEmpty()) {
                tvProvinceError.text = if (provinceErrorShown) getString(R.string.FieldRequired) else ""
            } else {
                if (text.contains(Regex("^[~`,:;!@#$%^&*?<>()+=|\\[\\]{}\\\\\"/._']*$"))) {
                    tvProvinceError.text = getString(R.string.rex_country_error)
                } else {
                    tvProvinceError.text = ""
                }
            }
        }
    }

    /**
     * Only emptiness is checked; any non-empty transfer code clears the error.
     */
    private fun validateTransferCode(text: String) {
        viewDataBinding?.run {
            if (text.isEmpty()) {
                if (transferCodeErrorShown && !transferCodeNotRequired) {
                    tvTransferCodeError.text = getString(R.string.FieldRequired)
                    tvTransferCodeError.visibility = View.VISIBLE
                } else {
                    tvTransferCodeError.text = ""
                    tvTransferCodeError.visibility = View.GONE
                }
            } else {
                tvTransferCodeError.visibility = View.GONE
                tvTransferCodeError.text = ""
            }
        }
    }

    /**
     * A non-empty code must avoid every listed punctuation character and all whitespace. The
     * negated class with matches requires each character to fall outside the set, so "12 34" and
     * "12-34" show the symbol error while "1234" passes.
     */
    private fun validateAtmCode(text: String) {
        viewDataBinding?.run {
            if (text.isEmpty()) {
                if (atmErrorShown && !atmNotRequired) {
                    tvATMCodeError.text = getString(R.string.FieldRequired)
                    tvATMCodeError.visibility = View.VISIBLE
                } else {
                    tvATMCodeError.text = ""
                    tvATMCodeError.visibility = View.GONE
                }
            } else {
                if (text.matches(Regex("^[^~`,:;!@#$%^&*?<>()+=|\\-\\[\\]{}\\\\\"/._'\\s]*$"))) {
                    tvATMCodeError.visibility = View.GONE
                    tvATMCodeError.text = ""
                } else {
                    tvATMCodeError.visibility = View.VISIBLE
                    tvATMCodeError.text = getString(R.string.pay_company_symbol)
                }
            }
        }
    }

    /**
     * Digits only: "0123" passes, while "+123" shows the phone error because of the plus sign. An
     * empty optional phone stays quiet.
     */
    internal fun validatePhone(text: String) {
        viewDataBinding?.run {
            if (text.isEmpty()) {
                if (phoneErrorShown && !phoneNotRequired) {
                    tvPhoneError.text = getString(R.string.FieldRequired)
                    tvPhoneError.visibility = View.VISIBLE
                } else {
                    tvPhoneError.text = ""
                    tvPhoneError.visibility = View.GONE
                }
            } else if (text.matches(Regex("^[0-9]*$"))) {
                tvPhoneError.visibility = View.GONE
                tvPhoneError.text = ""
            } else {
                tvPhoneError.visibility = View.VISIBLE
                tvPhoneError.text = getString(R.string.pay_company_phone_error)
            }
        }
    }

    /**
     * Same character rule as validateAtmCode, applied to the card number, with cardNotRequired for
     * the empty case.
     */
    private fun validateCardNum(text: String) {
        viewDataBinding?.run {
            if (text.isEmpty()) {
                if (cardNumErrorShown && !cardNotRequired) {
                    tvCardNumError.text = getString(R.string.FieldRequired)
                    tvCardNumError.visibility = View.VISIBLE
                } else {
                    tvCardNumError.text = ""
                    tvCardNumError.visibility = View.GONE
                }
            } else {
                if (text.matches(Regex("^[^~`,:;!@#$%^&*?<>()+=|\\-\\[\\]{}\\\\\"/._'\\s]*$"))) {
                    tvCardNumError.visibility = View.GONE
                    tvCardNumError.text = ""
                } else {
                    tvCardNumError.visibility = View.VISIBLE
                    tvCardNumError.text = getString(R.string.pay_company_symbol)
                }
            }
        }
    }

    /**
     * Same character rule as validateAtmCode, applied to the memo. Whitespace is in the forbidden
     * set, so a memo of two words separated by a space shows the symbol error.
     */
    private fun validateMemo(text: String){
        viewDataBinding?.run {
            if (text.isEmpty()) {
                if (memoErrorShown && !memoNotRequired) {
                    tvMemoError.text = getString(R.string.FieldRequired)
                    tvMemoError.visibility = View.VISIBLE
                } else {
                    tvMemoError.text = ""
                    tvMemoError.visibility = View.GONE
                }
            } else {
                if (text.matches(Regex("^[^~`,:;!@#$%^&*?<>()+=|\\-\\[\\]{}\\\\\"/._'\\s]*$"))) {
                    tvMemoError.visibility = View.GONE
                    tvMemoError.text = ""
                } else {
                    tvMemoError.visibility = View.VISIBLE
                    tvMemoError.text = getString(R.string.pay_company_symbol)
                }
            }
        }
    }

    // Resets the receiving-bank block to its unselected state.
    private fun initView() {
        // Called only from refreshInBank, which hides clInBankQR before this runs. clInBankInfo's
        // visibility is left as showRemit last set it; only its copy icon and text are reset here.
        viewDataBinding?.run {
            tvInBankValue.visibility = View.GONE
            tvInBankHint.visibility = View.VISIBLE
            ivInBankGo.visibility = View.VISIBLE

            tvInBankMore.visibility = View.GONE
            ivInBankInfoCopy.visibility = View.GONE
            ivInBankCopy.visibility = View.GONE
            ivInBankManCopy.visibility = View.GONE
            clInBankPS.visibility = View.GONE
            clInBankAmountRange.visibility = View.GONE
            ivInBankNumberCopy.visibility = View.GONE
            tvInBankManValue.text = "-"
            tvInBankInfoValue.text = "-"
            tvInBankPSValue.text = ""
        }
    }

    /**
     * Trims every field and checks them in a fixed order: bank URL, pay method, amount, name, the
     * address fields when the method needs them, then each visible and required optional field. On
     * the first failure it focuses that field, shows its error and returns. Every failing path
     * clears the deposit-result flag and re-enables btnSend, undoing the two steps at the top.
     * Only a full pass calls viewModel.deposit.
     */
    private fun submitDeposit() {
        viewDataBinding?.run {
            // Set before any check, so the result flag and the disabled button always change
            // together. Each early return below resets both.
            viewModel.setDepositResultFlag(true)
            viewDataBinding?.btnSend?.isClickable = false
            val amount = etDepositAmount.text.toString().toDoubleOrZero()
            var name = etName.text.toString()
            // Strips leading and trailing whitespace, so "  abc " becomes "abc". The same regex
            // trims every text field below, but the trade number is sent untrimmed.
            name = name.replace("(^\\s*)|(\\s*$)".toRegex(), "")
            val inBankTime = tvInBankTimeValue.text.toString()
            val isDiscount = if (bonusChecked) "Y" else "N"
            // Sends the explicitly picked remit, or the automatically matched remitId when the
            // user never picked one in the receiving-account list.
            val selectedInBankId = if (inBankId == ChoiceResult.NotChosen.code) remitId else inBankId
            val tradeNum = etTradeNum.text.toString()
            var province = etProvince.text.toString()
            province = province.replace("(^\\s*)|(\\s*$)".toRegex(), "")
            var city = etCity.text.toString()
            city = city.replace("(^\\s*)|(\\s*$)".toRegex(), "")
            var branch = etBranch.text.toString()
            branch = branch.replace("(^\\s*)|(\\s*$)".toRegex(), "")
            var idNum = etIDNum.text.toString()
            idNum = idNum.replace("(^\\s*)|(\\s*$)".toRegex(), "")
            var phone = etPhone.text.toString()
            phone = phone.replace("(^\\s*)|(\\s*$)".toRegex(), "")
            var transferCode = etTransferCode.text.toString()
            transferCode = transferCode.replace("(^\\s*)|(\\s*$)".toRegex(), "")
            var atmCode = etATMCode.text.toString()
            atmCode = atmCode.replace("(^\\s*)|(\\s*$)".toRegex(), "")
            var cardNum = etCardNum.text.toString()
            cardNum = cardNum.replace("(^\\s*)|(\\s*$)".toRegex(), "")
            var memo = etMemo.text.toString()
            memo = memo.replace("(^\\s*)|(\\s*$)".toRegex(), "")

            // A bank with no URL counts as no bank chosen. The prompt's confirm scrolls the form
            // back to the top, where the bank selector is.
            if (viewModel.getBankUrl(yourBankId).isEmpty()) {
                alertDialog?.dismiss()
                alertDialog =
                    MessageDialog(requireActivity()).apply {
                        setTitle(getString(R.string.SystemMsg))
                        setDismissVisible(true)
                        setContent(getString(R.string.pay_company_select_bank))
                        setConfirmListener {
                            viewDataBinding?.svInput?.smoothScrollTo(0, 0)
                        }
                    }
                alertDialog!!.show()

                viewModel.setDepositResultFlag(false)
                viewDataBinding?.btnSend?.isClickable = true
                return
            }
            // No pay method means its index is still -1. This check must stay ahead of the
            // payMethods[payMethodIndex] lookups below.
            if (payMethodIndex == -1) {
                alertDialog?.dismiss()
                alertDialog =
                    MessageDialog(requireActivity()).apply {
                        setTitle(getString(R.string.SystemMsg))
                        setDismissVisible(true)
                        setContent(getString(R.string.pay_company_way_hint))
                        setConfirmListener {
                        }
                    }
                alertDialog!!.show()

                viewModel.setDepositResultFlag(false)
                viewDataBinding?.btnSend?.isClickable = true
                return
            }
            // Forces range errors to show, then reads back the marker that validateAmount left. A
            // single-space error means the amount is out of range or malformed.
            amountEdited = true
            validateAmount()

            if (layoutDepositAmount.error == " ") {
                // If the field held focus, clearing it runs its focus-loss handler first.
                // Requesting focus then puts the cursor back in the amount box.
                etDepositAmount.clearFocus()
                etDepositAmount.requestFocus()
                viewModel.setDepositResultFlag(false)
                viewDataBinding?.btnSend?.isClickable = true
                return
            }
            if (name.isEmpty()) {
                nameErrorShown = true
                etName.clearFocus()
                etName.requestFocus()
                tvNameError.text = getString(R.string.FieldRequired)
                tvNameError.visibility = View.VISIBLE

                viewModel.setDepositResultFlag(false)
                viewDataBinding?.btnSend?.isClickable = true
                return
            }
            // Province, city and branch are required only when the chosen method's more flag is
            // "Y". That is the same flag refreshPayMethod uses to show these rows.
            if (viewModel.payMethods[payMethodIndex].more == "Y") {
                if (province.isEmpty()) {
                    provinceErrorShown = true
                    etProvince.clearFocus()
                    etProvince.requestFocus()
                    // Only the text is set, since these three error views are driven by text
                    // alone.
                    tvProvinceError.text = getString(R.string.FieldRequired)
                    viewModel.setDepositResultFlag(false)
                    viewDataBinding?.btnSend?.isClickable = true
                    return
                }
                if (city.isEmpty()) {
                    cityErrorShown = true
                    etCity.clearFocus()
                    etCity.requestFocus()
                    tvCityError.text = getString(R.string.FieldRequired)
                    viewModel.setDepositResultFlag(false)
                    viewDataBinding?.btnSend?.isClickable = true
                    return
                }
                if (branch.isEmpty()) {
                    branchErrorShown = true
                    etBranch.clearFocus()
                    etBranch.requestFocus()
                    tvBranchError.text = getString(R.string.FieldRequired)
                    viewModel.setDepositResultFlag(false)
                    viewDataBinding?.btnSend?.isClickable = true
                    return
                }
            }

            // An empty ID number blocks the submit only when its row is visible and applyPayFields
            // did not mark it optional. The same pattern repeats for phone, transfer code, ATM
            // code, card number and memo. Only emptiness is checked here, not the format rules of
            // the validators.
            if (idNum.isEmpty()) {
                if (clIDNum.visibility == View.VISIBLE && !idNumNotRequired) {
                    idNumErrorShown = true
                    etIDNum.clearFocus()
                    etIDNum.requestFocus()
                    tvIDNumError.text = getString(R.string.FieldRequired)
                    tvIDNumError.visibility = View.VISIBLE
                    viewModel.setDepositResultFlag(false)
                    viewDataBinding?.btnSend?.isClickable = true
                    return
                }
            }

            if (phone.isEmpty()) {
                if (clPhone.visibility == View.VISIBLE && !phoneNotRequired) {
                    phoneErrorShown = true
                    etPhone.clearFocus()
                    etPhone.requestFocus()
                    tvPhoneError.text = getString(R.string.FieldRequired)
                    tvPhoneError.visibility = View.VISIBLE
                    viewModel.setDepositResultFlag(false)
                    viewDataBinding?.btnSend?.isClickable = true
                    return
                }
            }

            if (transferCode.isEmpty()) {
                if (clTransferCode.visibility == View.VISIBLE && !transferCodeNotRequired) {
                    transferCodeErrorShown = true
                    etTransferCode.clearFocus()
                    etTransferCode.requestFocus()
                    tvTransferCodeError.text = getString(R.string.FieldRequired)
                    tvTransferCodeError.visibility = View.VISIBLE
                    viewModel.setDepositResultFlag(false)
                    viewDataBinding?.btnSend?.isClickable = true
                    return
                }
            }
            if (atmCode.isEmpty()) {
                if (clATMCode.visibility == View.VISIBLE && !atmNotRequired) {
                    atmErrorShown = true
                    etATMCode.clearFocus()
                    etATMCode.requestFocus()
                    tvATMCodeError.text = getString(R.string.FieldRequired)
                    tvATMCodeError.visibility = View.VISIBLE
                    viewModel.setDepositResultFlag(false)
                    viewDataBinding?.btnSend?.isClickable = true
                    return
                }
            }

            if (cardNum.isEmpty()) {
                if (clCardNum.visibility == View.VISIBLE && !cardNotRequired) {
                    cardNumErrorShown = true
                    etCardNum.clearFocus()
                    etCardNum.requestFocus()
                    tvCardNumError.text = getString(R.string.FieldRequired)
                    tvCardNumError.visibility = View.VISIBLE
                    viewModel.setDepositResultFlag(false)
                    viewDataBinding?.btnSend?.isClickable = true
                    return
                }
            }

            if (memo.isEmpty()) {
                if (clMemo.visibility == View.VISIBLE && !memoNotRequired) {
                    memoErrorShown = true
                    etMemo.clearFocus()
                    etMemo.requestFocus()
                    tvMemoError.text = getString(R.string.FieldRequired)
                    tvMemoError.visibility = View.VISIBLE
                    viewModel.setDepositResultFlag(false)
                    viewDataBinding?.btnSend?.isClickable = true
                    return
                }
            }

            // Sends the pay method's id rather than its index, together with the two radio states
            // as Booleans. The outcome arrives through getDepositResult.
            viewModel.deposit(
                amount,
                viewModel.payMethods[payMethodIndex].id,
                name,
                inBankTime,
                isDiscount,
                yourBankId,
                selectedInBankId,
                tradeNum,
                province,
                city,
                branch,
                rbCity.isChecked,
                rbStreet.isChecked,
                idNum,
                phone,
                transferCode,
                atmCode,
                cardNum,
                memo
            )
        }
    }

    /**
     * Reads the pending pick from BaseMainActivity as a Pair of source-screen name and Int. A -1
     * from any picker sets countdownSeconds to 1, so the next tick reloads; any other value is
     * stored and that section is redrawn. addBackResult follows each known source. Results of any
     * other shape are ignored, but the setup calls at the end run in every case.
     */
    fun handleBankResult() {
        val bankId = (activity as BaseMainActivity).getBankResult()
        if (bankId is Pair<*, *>) {
            if (bankId.first is String) {
                when (bankId.first) {
                    "YourBankFragment" -> {
                        val id = bankId.second as Int
                        if (id == -1) {
                            countdownSeconds = 1
                        } else {
                            yourBankId = id
                            refreshYourBank()
                        }
                        (activity as BaseMainActivity).addBackResult()
                    }

                    "InBankFragment" -> {
                        val id = bankId.second as Int
                        if (id == -1) {
                            countdownSeconds = 1
                        } else {
                            inBankId = id
                            refreshInBank()
                        }
                        (activity as BaseMainActivity).addBackResult()
                    }

                    "PayMethodFragment" -> {
                        val id = bankId.second as Int
                        if (id == -1) {
                            countdownSeconds = 1
                        } else {
                            // The pay-method screen returns an index into payMethods, which is
                            // stored as is.
                            payMethodIndex = id
                            refreshPayMethod()
                        }
                        (activity as BaseMainActivity).addBackResult()
                    }
                }
            }
        }

        // Runs on every view creation. It redraws the display with goNext false, binds all
        // watchers and restarts the ticker.
        setAmountEdited()
        bindTextWatchers()
        startCountdown()
    }

    /**
     * Writes the chosen time as yyyy-MM-dd HH:mm into tvInBankTimeValue, which submitDeposit sends
     * as the transfer time. When pickYear is -1, all five pick fields are first taken from the
     * current time. Month stays zero-based in the fields, so pickMonth 0 prints as 01.
     */
    private fun updateDateTime() {
        if (pickYear == -1) {
            val calendar = Calendar.getInstance()
            pickYear = calendar.get(Calendar.YEAR)
            pickMonth = calendar.get(Calendar.MONTH)
            pickDay = calendar.get(Calendar.DAY_OF_MONTH)
            pickHour = calendar.get(Calendar.HOUR_OF_DAY)
            pickMinute = calendar.get(Calendar.MINUTE)
        }
        val time = Calendar.getInstance()
        time.set(pickYear, pickMonth, pickDay, pickHour, pickMinute)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val result: String = format.format(time.time)
        viewDataBinding?.tvInBankTimeValue?.text = result
    }

    /**
     * Chooses which receiving account to show. With no explicit pick but a chosen bank, it keeps
     * remitId if that remit still belongs to the bank; otherwise it asks findRemitForBank using
     * the bank and amountText, and resets the block if both fail. InvalidChoice just resets. An
     * explicit pick is looked up by id, and a missing one posts dialogState false, which resets
     * and reloads the whole form.
     */
    private fun refreshInBank() {
        // Hidden first; only showRemit turns it back on, for a remit whose QR switch is "Y".
        viewDataBinding?.clInBankQR?.visibility = View.GONE
        when (inBankId) {
            ChoiceResult.NotChosen.code -> {
                if (yourBankId != -1) {
                    val remit = viewModel.remits.find { it.id == remitId }
                    // The bank check drops a remit kept from a previously chosen bank, so changing
                    // banks re-matches.
                    if (remit != null && remit.bankId == yourBankId && remitId != -1) {
                        showRemit(remit)
                        return
                    }
                    val matched = viewModel.findRemitForBank(yourBankId, amountText.toDoubleOrZero())
                    if (matched != null) {
                        remitId = matched.id
                        showRemit(matched)
                        return
                    }
                    initView()
                    return
                }
                initView()
            }

            ChoiceResult.InvalidChoice.code -> {
                initView()
            }

            else -> {
                val remit = viewModel.findRemitById(inBankId)
                if (remit == null) {
                    depositViewModel.dialogState.postValue(Event(false))
                } else {
                    // An explicit pick counts as user input, so range errors may show from now on.
                    amountEdited = true
                    showRemit(remit)
                }
            }
        }
    }

    /**
     * Fills the receiving-account block from a remit. When QRCodeSwitch is "Y", the QR row shows
     * and amountText is replaced with the remit's QRCode. An amountMax of "0" shows as the
     * unlimited text, and the range row hides only when both bounds are "0". For example, min
     * "100" with max "0" shows a range from 100 to the unlimited label.
     */
    private fun showRemit(remit: PayCompanyDisplayResponse.Remit?) {
        viewDataBinding?.run {
            tvInBankValue.text = viewModel.getBankName(remit?.bankId ?: -1)
            tvInBankManValue.text = remit?.payee ?: ""
            // message may be null; the info row is then hidden. The memo row below follows the
            // same rule.
            tvInBankInfoValue.text = remit?.message
            if (remit?.message.isNullOrEmpty()) {
                clInBankInfo.visibility = View.GONE
            } else {
                ivInBankInfoCopy.visibility = View.VISIBLE
                clInBankInfo.visibility = View.VISIBLE
            }
            tvInBankPSValue.text = remit?.memo
            if (remit?.memo.isNullOrEmpty()) {
                clInBankPS.visibility = View.GONE
            } else {
                clInBankPS.visibility = View.VISIBLE
            }
            if (remit?.QRCodeSwitch == "Y") {
                clInBankQR.visibility = View.VISIBLE
                amountText = remit.QRCode
            }
            val amountMax =
                if (remit?.amountMax == "0") {
                    getString(R.string.unlimited)
                } else {
                    remit?.amountMax ?: ""
                }
            tvInBankAmountRangeValue.text =
                getString(R.string.pay_company_deposit_amount_range, remit?.amountMin, amountMax)
            clInBankAmountRange.visibility =
                if (remit?.amountMin == "0" && remit.amountMax == "0") View.GONE else View.VISIBLE
            tvInBankValue.visibility = View.VISIBLE
            tvInBankHint.visibility = View.GONE
            ivInBankGo.visibility = View.GONE
            tvInBankMore.visibility = View.VISIBLE
            ivInBankCopy.visibility = View.VISIBLE
            ivInBankManCopy.visibility = View.VISIBLE
            ivInBankNumberCopy.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the chosen bank's name or the hint. Choosing a bank counts as user input and reruns
     * refreshInBank, so the receiving account follows the new bank.
     */
    private fun refreshYourBank() {
        viewDataBinding?.run {
            if (yourBankId == -1) {
                tvYourBank.visibility = View.GONE
                tvYourBankHint.visibility = View.VISIBLE
            } else {
                amountEdited = true
                tvYourBank.text = viewModel.getBankName(yourBankId)
                tvYourBank.visibility = View.VISIBLE
                tvYourBankHint.visibility = View.GONE

                refreshInBank()
            }
        }
    }

    /**
     * Shows the method name. The address rows follow its more flag and the trade-number row
     * follows its tradeNumber flag. With no method both are hidden, which also clears the address
     * error flags.
     */
    private fun refreshPayMethod() {
        viewDataBinding?.run {
            if (payMethodIndex == -1) {
                tvWay.visibility = View.GONE
                tvWayHint.visibility = View.VISIBLE
                setAddressFieldsVisible(false)
                setTradeNumVisible(false)
            } else {
                tvWay.text = viewModel.getPayMethodName(payMethodIndex)
                tvWay.visibility = View.VISIBLE
                tvWayHint.visibility = View.GONE
                setAddressFieldsVisible(viewModel.payMethods[payMethodIndex].more == "Y")
                setTradeNumVisible(viewModel.payMethods[payMethodIndex].tradeNumber == "Y")
            }
        }
    }

    /**
     * Cancels any running ticker before launching a new one, so repeated calls keep a single loop.
     * The loop ticks at once, then about once a second until its job is cancelled.
     */
    private fun startCountdown() {
        timerJob?.cancel()
        timerJob =
            launchMain {
                while (isActive) {
                    tickCountdown()
                    delay(1000)
                }
            }
    }

    /**
     * Called when the done view appears and when the view is destroyed.
     */
    private fun stopCountdown() {
        timerJob?.cancel()
    }

    // Counts the refresh window down one second; at zero the address fields are cleared and the data reloads.
    private fun tickCountdown() {
        // Modular decrement: 300 becomes 299, 1 becomes 0, and 0 wraps to 299. So the reload at
        // zero repeats every 300 ticks.
        countdownSeconds = (countdownSeconds + 300 - 1) % 300
        val minutes = countdownSeconds / 60
        // For 125 seconds, minutes is 2 and seconds is 125 - 120 = 5. It is shown as 02:05 between
        // the two string resources.
        val minuteText = String.format("%02d", minutes)
        val secondText = String.format("%02d", countdownSeconds - minutes * 60)
        val text = getString(R.string.pay_company_update_after1) + minuteText + ":" + secondText +
            getString(R.string.pay_company_update_after2)
        viewDataBinding?.run {
            tvCountDown.text = text
            // At zero the address values are cleared after their error flags are reset, so the
            // watcher-driven validators show no required text. Fresh display data is then fetched,
            // with no goNext argument passed.
            if (countdownSeconds == 0) {
                provinceErrorShown = false
                cityErrorShown = false
                branchErrorShown = false
                etProvince.setText("")
                etCity.setText("")
                etBranch.setText("")
                viewModel.fetchPayCompanyDisplay()
            }
        }
    }

    /**
     * Opens the receiving-account list. When an amount is typed, only remits that filterRemits
     * keeps for it are offered. The current choice is marked as inBankId or, failing that, the
     * matched remitId. The picked id comes back through handleBankResult.
     */
    private fun navigateInBank() {
        val activeId = if (inBankId == ChoiceResult.NotChosen.code) remitId else inBankId
        val amount = viewDataBinding?.etDepositAmount?.text.toString()
        val remits =
            if (amount.isNotEmpty()) {
                viewModel.filterRemits(amount.toDoubleOrZero())
            } else {
                viewModel.remits
            }
        val navDirections =
            InBankViewModel.Companion.InBankParams(
                remits,
                activeId,
                countdownSeconds,
            )
        (activity as BaseMainActivity).navWithResult(navDirections)

        // Tells the parent which picker is open, through the DepositTarget label.
        depositViewModel.messageLive.postValue(Event(DepositMainViewModel.DepositTarget.IN_BANK.label))
    }

    /**
     * Passes all banks, the current bank id, the remits, the filtered bank list and the remaining
     * seconds. The choice returns through handleBankResult as "YourBankFragment".
     */
    private fun navigateYourBank() {
        val navDirections = BankListViewModel.Companion.YourBankParams(viewModel.banks, yourBankId, viewModel.remits, viewModel.getFilteredBanks(), countdownSeconds)
        (activity as BaseMainActivity).navWithResult(navDirections)

        depositViewModel.messageLive.postValue(Event(DepositMainViewModel.DepositTarget.YOUR_BANK.label))
    }

    private fun navigatePayMethod() {
        // Passes the methods, the current index and the remaining seconds. The screen returns an
        // index, not an id.
        val navDirections = PayMethodViewModel.Companion.PayMethodParams(viewModel.payMethods, payMethodIndex, countdownSeconds)
        (activity as BaseMainActivity).navWithResult(navDirections)

        depositViewModel.messageLive.postValue(Event(DepositMainViewModel.DepositTarget.PAY_METHOD.label))
    }

    /**
     * Chains a date picker and a time picker, both seeded from the pick fields. Choosing a date
     * shows it at once without a time and stores year, month and day. The time picker then writes
     * the full yyyy-MM-dd HH:mm text and stores hour and minute. If the time picker is cancelled,
     * the date-only text stays in place.
     */
    private fun showDatePicker() {
        // Any open date picker is dismissed first so repeated taps do not stack dialogs.
        datePickerDialog?.dismiss()
        datePickerDialog =
            DatePickerDialog(
                requireContext(),
                { _, year, monthOfYear, dayOfMonth ->
                    val time = Calendar.getInstance()
                    time.set(year, monthOfYear, dayOfMonth)
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val result: String = format.format(time.time)
                    viewDataBinding?.tvInBankTimeValue?.text = result

                    pickYear = time.get(Calendar.YEAR)
                    pickMonth = time.get(Calendar.MONTH)
                    pickDay = time.get(Calendar.DAY_OF_MONTH)
                    TimePickerDialog(
                        requireContext(),
                        { _, hourOfDay, minute ->
                            val timeD = Calendar.getInstance()
                            // Builds the time from the date captured by the outer callback rather
                            // than from the pick fields.
                            timeD.set(year, monthOfYear, dayOfMonth, hourOfDay, minute)
                            val formatD = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                            val resultD: String = formatD.format(timeD.time)
                            viewDataBinding?.tvInBankTimeValue?.text = resultD

                            pickHour = timeD.get(Calendar.HOUR_OF_DAY)
                            pickMinute = timeD.get(Calendar.MINUTE)
                        },
                        pickHour,
                        pickMinute,
                        true, //24小時制
                    ).show()
                },
                pickYear,
                pickMonth,
                pickDay,
            )

        datePickerDialog?.show()
    }

    /**
     * Shown from btnGo2PayCompany when no bank is bound. Its confirm behaves like the dialog-flag
     * alert: pop this screen unless the grandparent is a MainTabBaseFragment, then open the member
     * web view at BankFirst.
     */
    private fun showWithdrawHintDialog() {
        alertDialog?.dismiss()
        alertDialog =
            MessageDialog(requireActivity()).apply {
                setTitle(getString(R.string.withdraw_hint_title))
                setContent(getString(R.string.withdraw_hint_content))
                setDismissVisible(true)
                setConfirmText(getString(R.string.confirm))
                setConfirmListener {
                    val parentFragmentD = parentFragment
                    if (parentFragmentD?.parentFragment !is MainTabBaseFragment) {
                        navController?.popBackStack()
                    }
                    mainViewModel.openMemberWebView(NavTarget.BankFirst.name)
                }
            }
        alertDialog!!.show()
    }

    /**
     * Opens a captcha dialog and requests its first image, which arrives through
     * getVerifyImageDataLive. The first callback re-enables send and clears the stored code. The
     * second fetches a new image. The third stores the entered code, runs submitDeposit again with
     * all its checks, and closes the dialog.
     */
    private fun showVerifyDialog() {
        val dialog = VerifyCodeDialog(requireActivity())
        dialog.setListeners(
            {
                viewDataBinding?.btnSend?.isClickable = true
                viewModel.verifyCode = null
            },
            {
                viewModel.fetchVerifyCode()
            },
            {
                viewModel.verifyCode = it
                submitDeposit()
                verifyDialog?.dismiss()
            },
        )
        verifyDialog = dialog
        dialog.showDialog()

        viewModel.fetchVerifyCode()
    }

    /**
     * Each payFields value works as a three-way code: 1 shows the field as optional, 2 shows it as
     * required, and any other value hides it. For example, cellphone 1 shows clPhone and sets
     * phoneNotRequired, so an empty phone neither shows an error nor blocks the submit.
     */
    private fun applyPayFields() {
        val display = viewModel.displayData as PayCompanyDisplayResponse
        val payFields = display.payFields

        setIdNumVisible(payFields.idNumber == 1 || payFields.idNumber == 2)
        setPhoneVisible(payFields.cellphone == 1 || payFields.cellphone == 2)
        setTransferCodeVisible(payFields.transferCode == 1 || payFields.transferCode == 2)
        setAtmCodeVisible(payFields.atmCode == 1 || payFields.atmCode == 2)
        setCardNumVisible(payFields.cardNumber == 1 || payFields.cardNumber == 2)
        setMemoVisible(payFields.memo == 1 || payFields.memo == 2)

        idNumNotRequired = payFields.idNumber == 1
        phoneNotRequired = payFields.cellphone == 1
        transferCodeNotRequired = payFields.transferCode == 1
        atmNotRequired = payFields.atmCode == 1

        cardNotRequired = payFields.cardNumber == 1
        memoNotRequired = payFields.memo == 1
    }

    /**
     * When viewModel.displayData is a PayCompanyDisplayResponse, redraws from it the recommended
     * amounts, order number, min/max hint, bonus block and optional fields. The bank, remit and
     * pay-method sections and the time are refreshed in any case. On a first load the form stays
     * hidden behind the spinner, or behind the go-to-pay button when no bank is bound. After that
     * the form shows unless goNext is true.
     */
    private fun updatePayCompanyDisplay(goNext: Boolean?) {
        if (viewModel.displayData is PayCompanyDisplayResponse) {
            val dataDisplay = viewModel.displayData as PayCompanyDisplayResponse
            viewDataBinding?.run {
                // Reads recommendAmount at indexes 0 to 4, so the response must carry at least
                // five entries.
                listOf(tvAmount1, tvAmount2, tvAmount3, tvAmount4, tvAmount5).forEachIndexed { i, value ->
                    value.text = dataDisplay.recommendAmount[i].formatAmount(",###")
                }
                tvInBankNumberValue.text = dataDisplay.orderNumber
                etDepositAmount.hint =
                    getString(
                        R.string.pay_company_min_max,
                        dataDisplay.paySet.depositMin.formatAmount().formatCurrency(),
                        dataDisplay.paySet.depositMax.formatAmount().formatCurrency(),
                    )
                // Number input with a decimal point, matching the two-decimal rule that the amount
                // watcher enforces.
                etDepositAmount.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                updateBonusView()
                applyPayFields()
            }
        }
        refreshYourBank()
        refreshInBank()
        refreshPayMethod()
        // Forces updateDateTime to take the current time, so every display refresh resets the
        // shown transfer time to now.
        pickYear = -1
        updateDateTime()
        if (isFirstLoad) {
            viewDataBinding?.svInput?.visibility = View.GONE
            viewDataBinding?.progressBar?.visibility = View.VISIBLE
            if (!viewModel.isBankBound()) {
                viewDataBinding?.progressBar?.visibility = View.GONE
                viewDataBinding?.btnGo2PayCompany?.visibility = View.VISIBLE
            }
        } else {
            if (goNext != true) {
                viewDataBinding?.svInput?.visibility = View.VISIBLE
            }
            viewDataBinding?.progressBar?.visibility = View.GONE
        }
    }

    /**
     * The bonus exists only when realAbandonSp is "Y" and the discount percent is above zero.
     */
    private fun hasDiscount(): Boolean {
        val paySet = (viewModel.displayData as PayCompanyDisplayResponse).paySet
        return paySet.realAbandonSp == "Y" && paySet.discountPercent.toDoubleOrZero() > 0
    }

    /**
     * True when discountGiveUp is "Y". Only then does the clBonus click toggle the bonus. In the
     * other case updateBonusAmount forces the bonus on and hides its check row.
     */
    private fun isBonusGiveUp(): Boolean {
        val paySet = (viewModel.displayData as PayCompanyDisplayResponse).paySet
        if (paySet.discountGiveUp == "Y") {
            viewDataBinding?.clBonus?.isClickable = true
            return true
        }
        viewDataBinding?.clBonus?.isClickable = true
        return false
    }

    /**
     * Hides the bonus block when hasDiscount is false. Otherwise it builds the description,
     * installs the toggle, and computes the bonus for the current amount. The description is one
     * of eight strings, chosen by whether the per-deposit and daily limits are each "∞" and
     * whether discountAmount is "0". For example, both limits "∞" with discountAmount "0" gives
     * bonus_des4, which carries only the percent.
     */
    private fun updateBonusView() {
        if (!hasDiscount()) {
            bonusVisible = false
            viewDataBinding?.clBonus?.visibility = View.GONE
            return
        }
        bonusVisible = true

        viewDataBinding?.run {
            clBonus.visibility = View.VISIBLE
            val payDisplay = viewModel.displayData as PayCompanyDisplayResponse
            val paySet = payDisplay.paySet
            // "∞" is shown as is; any other limit is formatted as currency. dailySpDiscountLimit
            // below may be null.
            val discountLimit =
                if (paySet.discountLimit == "∞") {
                    paySet.discountLimit
                } else {
                    paySet.discountLimit.formatAmount().formatCurrency()
                }
            val displayDiscountLimit =
                if (paySet.dailySpDiscountLimit == "∞") {
                    paySet.dailySpDiscountLimit
                } else {
                    paySet.dailySpDiscountLimit?.formatAmount()?.formatCurrency()
                }
            val toDiscountLimitPl = paySet.discountPercent.formatAmount().formatCurrency()
            val toDiscountLimitEx = paySet.discountAmount.formatAmount().formatCurrency()
            payCompanyBonus.tvBonusDes.text =
                HtmlCompat.fromHtml(
                    when {
                        paySet.discountLimit == "∞" && paySet.dailySpDiscountLimit == "∞" -> {
                            if (paySet.discountAmount == "0") {
                                requireContext().getString(R.string.pay_company_bonus_des4, toDiscountLimitPl)
                            } else {
                                requireContext().getString(R.string.pay_company_bonus_des1, toDiscountLimitEx, toDiscountLimitPl)
                            }
                        }

                        paySet.discountLimit == "∞" -> {
                            if (paySet.discountAmount == "0") {
                                requireContext().getString(R.string.pay_company_bonus_des5, toDiscountLimitPl, displayDiscountLimit)
                            } else {
                                requireContext().getString(R.string.pay_company_bonus_des2, toDiscountLimitEx, toDiscountLimitPl, displayDiscountLimit)
                            }
                        }

                        paySet.dailySpDiscountLimit == "∞" -> {
                            if (paySet.discountAmount == "0") {
                                requireContext().getString(R.string.pay_company_bonus_des6, toDiscountLimitPl, discountLimit)
                            } else {
                                requireContext().getString(R.string.pay_company_bonus_des7, toDiscountLimitEx, toDiscountLimitPl, discountLimit)
                            }
                        }

                        else -> {
                            if (paySet.discountAmount == "0") {
                                requireContext().getString(R.string.pay_company_bonus_des3, toDiscountLimitPl, discountLimit, displayDiscountLimit)
                            } else {
                                requireContext().getString(R.string.pay_company_bonus_des, toDiscountLimitEx, toDiscountLimitPl, discountLimit, displayDiscountLimit)
                            }
                        }
                    },
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                )

            // Toggles only when giving up the bonus is allowed. bonusChecked follows the view's
            // selected state, and updateBonusState redraws the check row to match.
            clBonus.setOnClickListener {
                if (isBonusGiveUp()) {
                    it.isSelected = !it.isSelected
                    bonusChecked = it.isSelected
                    updateBonusState(
                        canSelect = true,
                        canShowCheck = true,
                        isChecked = it.isSelected,
                    )
                }
            }

            // Computes the bonus for the amount already typed, so the block is correct right after
            // a reload.
            val amount = etDepositAmount.text.toString().toDoubleOrZero()
            updateBonusAmount(amount)
        }
    }

    /**
     * Below the discountAmount threshold, it shows how much more is needed and disables the block.
     * At or above it, the bonus is percent / 100 × amount, capped at discountLimit unless that is
     * "∞", and it starts selected. For example, percent "5", threshold "100" and amount 400 give
     * 20, or 10 if discountLimit is "10". Amount 80 leaves a shortfall of 20, shown in red.
     */
    private fun updateBonusAmount(amount: Double) {
        val paySet = (viewModel.displayData as? PayCompanyDisplayResponse)?.paySet ?: return

        // True here means realAbandonSp is not "Y"; the bonus text and state are then left
        // unchanged.
        val realAbandonSp = paySet.realAbandonSp != "Y"
        if (realAbandonSp) {
            return
        }
        val discountAmount = paySet.discountAmount.toDoubleOrZero()
        val diff = amount - discountAmount

        if (diff < 0) {
            val showVal =
                BigDecimal(abs(diff))
                    .setScale(2, RoundingMode.HALF_UP)
                    .toDouble()
            viewDataBinding?.payCompanyBonus?.tvBonusAmount?.text =
                getString(R.string.pay_company_bonus_need, abs(showVal).formatNumber("###,###,###.##").formatCurrency())
            updateBonusState(
                canSelect = false,
                canShowCheck = false,
            )
        } else {
            val get = paySet.discountPercent.toDoubleOrZero() / 100 * amount
            viewDataBinding?.payCompanyBonus?.tvBonusAmount?.text =
                if (paySet.discountLimit == "∞") {
                    get.formatNumber("###,###,###.##")
                } else {
                    min(get, paySet.discountLimit.toDoubleOrZero()).formatNumber("###,###,###.##")
                }
            updateBonusState(
                canSelect = true,
                canShowCheck = true,
                isChecked = true,
            )

            // When give-up is not allowed, the checked state is applied again and the check row is
            // hidden. The bonus is then taken with no way to untick it.
            if (!isBonusGiveUp()) {
                updateBonusState(
                    canSelect = true,
                    canShowCheck = true,
                    isChecked = true,
                )
                viewDataBinding?.payCompanyBonus?.clBonusCheck?.visibility = View.GONE
            }
        }
    }

    /**
     * Three visual states, tested in order: not selectable (red amount, no check row, bonusChecked
     * false); selectable but unchecked (green, "click me to get"); and checked (green, "click me
     * to cancel", bonusChecked true). canSelect true with both other flags false matches none of
     * them and only changes isEnabled.
     */
    private fun updateBonusState(
        canSelect: Boolean,
        canShowCheck: Boolean = false,
        isChecked: Boolean = false,
    ) {
        viewDataBinding?.run {
            clBonus.isEnabled = canSelect
            val green = ContextCompat.getColor(requireContext(), R.color.deposit_discount_text)
            when {
                !canSelect -> {
                    payCompanyBonus.tvBonusAmount.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                    payCompanyBonus.clBonusCheck.visibility = View.GONE
                    bonusChecked = false
                }

                canShowCheck && !isChecked -> {
                    payCompanyBonus.tvBonusAmount.setTextColor(green)
                    payCompanyBonus.ivCheck.isSelected = false
                    clBonus.isSelected = false
                    payCompanyBonus.clBonusCheck.visibility = View.VISIBLE
                    payCompanyBonus.tvCheck.text = getString(R.string.click_me_to_get)
                    bonusChecked = false
                }

                isChecked -> {
                    payCompanyBonus.tvBonusAmount.setTextColor(green)
                    payCompanyBonus.ivCheck.isSelected = true
                    clBonus.isSelected = true
                    payCompanyBonus.vCheck.isSelected = true
                    payCompanyBonus.clBonusCheck.visibility = View.VISIBLE
                    payCompanyBonus.tvCheck.text = getString(R.string.click_me_to_cancel)
                    bonusChecked = true
                }
            }
        }
    }

    /**
     * Refreshes the time and the display, then reinstalls every click and focus handler.
     * Recommended-amount boxes fill the amount field, copy icons copy shown values, the time opens
     * the pickers, btnGoBank opens the bank's link, btnSend submits, and btnGo2PayCompany reloads
     * or explains binding. goNext is captured by the clDone layout listener, which hides the input
     * after every layout pass while it is true.
     */
    private fun setAmountEdited(goNext: Boolean? = false) {
        updateDateTime()
        viewDataBinding?.run {
            updatePayCompanyDisplay(goNext)
            tvAmount1.setOnFocusChangeListener(viewLifecycleOwner) { _, hasFocus ->
                if (hasFocus) etDepositAmount.setText(tvAmount1.text.toString().replace(",", ""))
                selectAmountItem(if (hasFocus) 1 else 0)
            }
            tvAmount2.setOnFocusChangeListener(viewLifecycleOwner, Amount2FocusListener(this, this@PayCompanyFragment, goNext)::onFocusChange)
            tvAmount3.setOnFocusChangeListener(viewLifecycleOwner, Amount3FocusListener(this, this@PayCompanyFragment, goNext)::onFocusChange)
            tvAmount4.setOnFocusChangeListener(viewLifecycleOwner, Amount4FocusListener(this, this@PayCompanyFragment, goNext)::onFocusChange)
            tvAmount5.setOnFocusChangeListener(viewLifecycleOwner, Amount5FocusListener(this, this@PayCompanyFragment, goNext)::onFocusChange)
            // Each copy icon passes an empty suffix, so its toast shows only the copied text
            // resource.
            ivInBankCopy.setOnClickListener { copyToClipboard(tvInBankValue.text, "") }
            ivInBankManCopy.setOnClickListener { copyToClipboard(tvInBankManValue.text, "") }
            ivInBankInfoCopy.setOnClickListener { copyToClipboard(tvInBankInfoValue.text, "") }
            ivInBankPSCopy.setOnClickListener { copyToClipboard(tvInBankPSValue.text, "") }
            ivInBankNumberCopy.setOnClickListener { copyToClipboard(tvInBankNumberValue.text, "") }
            tvInBankTimeValue.setOnClickListener { showDatePicker() }
            btnGoBank.setOnClickListener {
                val link = viewModel.getBankUrl(yourBankId)
                if (link.isEmpty()) {
                    alertDialog?.dismiss()
                    alertDialog =
                        MessageDialog(requireActivity()).apply {
                            setTitle(getString(R.string.SystemMsg))
                            setDismissVisible(true)
                            setContent(getString(R.string.pay_company_select_bank))
                            setConfirmListener {
                            }
                        }
                    alertDialog!!.show()
                } else {
                    mainViewModel.handleRoute("", link, true, "")
                }
            }
            btnSend.setOnClickListener { submitDeposit() }
            btnGo2PayCompany.setOnClickListener {
                if (viewModel.isBankBound()) {
                    // With a bound bank, posting dialogState false runs the full reset and fetch
                    // in this fragment's own observer.
                    depositViewModel.dialogState.postValue(Event(false))
                } else {
                    showWithdrawHintDialog()
                }
            }
            // Removes the previous listener before adding one that captures the new goNext.
            layoutListener?.let {
                clDone.viewTreeObserver?.removeOnGlobalLayoutListener(it)
            }
            layoutListener =
                ViewTreeObserver.OnGlobalLayoutListener {
                    if (goNext == true) {
                        svInput.visibility = View.GONE
                    }
                }
            clDone.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
            val hint = getString(R.string.pay_company_trade_num_hint)
            val spannable = SpannableString(hint)
            // Sets the whole hint to size 12; the true flag makes that size dip rather than
            // pixels.
            spannable.setSpan(AbsoluteSizeSpan(12, true), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            etTradeNum.hint = SpannedString(spannable)
        }
    }

    // Highlights the recommended amount at the given 1-based position; 0 clears the selection.
    internal fun selectAmountItem(index: Int) {
        // For example, index 3 selects tvAmount3 and shows imAmount3, while every other box is
        // deselected and its check hidden. An index of 0, or anything above 5, selects none.
        viewDataBinding?.run {
            val amounts = listOf(tvAmount1, tvAmount2, tvAmount3, tvAmount4, tvAmount5)
            val checks = listOf(imAmount1, imAmount2, imAmount3, imAmount4, imAmount5)
            amounts.forEach {
                it.isSelected = index > 0 && index <= amounts.size && it == amounts[index - 1]
            }
            checks.forEach {
                it.isSelected = index > 0 && index <= checks.size && it == checks[index - 1]
                it.visibility =
                    if (index > 0 && index <= checks.size && it == checks[index - 1]) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Hiding the address rows also clears their error flags. When the rows reappear, an empty
     * field stays quiet until it is left or blocks a submit.
     */
    private fun setAddressFieldsVisible(visible: Boolean) {
        viewDataBinding?.run {
            if (visible) {
                clProvince.visibility = View.VISIBLE
                clCity.visibility = View.VISIBLE
                clBranch.visibility = View.VISIBLE
            } else {
                provinceErrorShown = false
                cityErrorShown = false
                branchErrorShown = false
                clProvince.visibility = View.GONE
                clCity.visibility = View.GONE
                clBranch.visibility = View.GONE
            }
        }
    }

    private fun setTradeNumVisible(visible: Boolean) {
        viewDataBinding?.run {
            if (visible) clTradeNum.visibility = View.VISIBLE else clTradeNum.visibility = View.GONE
        }
    }

    private fun setTransferCodeVisible(visible: Boolean) {
        viewDataBinding?.run {
            if (visible) clTransferCode.visibility = View.VISIBLE else clTransferCode.visibility = View.GONE
        }
    }

    private fun setIdNumVisible(visible: Boolean) {
        viewDataBinding?.run {
            if (visible) clIDNum.visibility = View.VISIBLE else clIDNum.visibility = View.GONE
        }
    }

    private fun setPhoneVisible(visible: Boolean) {
        viewDataBinding?.run {
            if (visible) clPhone.visibility = View.VISIBLE else clPhone.visibility = View.GONE
        }
    }

    private fun setMemoVisible(visible: Boolean) {
        viewDataBinding?.run {
            if (visible) clMemo.visibility = View.VISIBLE else clMemo.visibility = View.GONE
        }
    }

    private fun setCardNumVisible(visible: Boolean) {
        viewDataBinding?.run {
            if (visible) clCardNum.visibility = View.VISIBLE else clCardNum.visibility = View.GONE
        }
    }

    private fun setAtmCodeVisible(visible: Boolean) {
        viewDataBinding?.run {
            if (visible) clATMCode.visibility = View.VISIBLE else clATMCode.visibility = View.GONE
        }
    }

    /**
     * The *VisibleDone setters mirror the input-row setters for the done summary. showDoneView
     * calls them with the same payFields rule that applyPayFields uses.
     */
    private fun setAtmCodeVisibleDone(visible: Boolean) {
        viewDataBinding?.run {
            if (visible) {
                payCompanyDone.clDoneATMCode.visibility = View.VISIBLE
            } else {
                payCompanyDone.clDoneATMCode.visibility = View.GONE
            }
        }
    }

    private fun setCardNumVisibleDone(visible: Boolean) {
        viewDataBinding?.run {
            if (visible) {
                payCompanyDone.clDoneCardNum.visibility = View.VISIBLE
            } else {
                payCompanyDone.clDoneCardNum.visibility = View.GONE
            }
        }
    }

    private fun setIdNumVisibleDone(visible: Boolean) {
        viewDataBinding?.run {
            if (visible) {
                payCompanyDone.clDoneIDNum.visibility = View.VISIBLE
            } else {
                payCompanyDone.clDoneIDNum.visibility = View.GONE
            }
        }
    }

    private fun setMemoVisibleDone(visible: Boolean) {
        viewDataBinding?.run {
            if (visible) {
                payCompanyDone.clDoneMemo.visibility = View.VISIBLE
            } else {
                payCompanyDone.clDoneMemo.visibility = View.GONE
            }
        }
    }

    private fun setPhoneVisibleDone(visible: Boolean) {
        viewDataBinding?.run {
            if (visible) {
                payCompanyDone.clDonePhone.visibility = View.VISIBLE
            } else {
                payCompanyDone.clDonePhone.visibility = View.GONE
            }
        }
    }

    private fun setTransferCodeVisibleDone(visible: Boolean) {
        viewDataBinding?.run {
            if (visible) {
                payCompanyDone.clDoneTransferCode.visibility = View.VISIBLE
            } else {
                payCompanyDone.clDoneTransferCode.visibility = View.GONE
            }
        }
    }

    /**
     * Stops the countdown so no reload runs under the summary. It then hides the form and shows
     * the done view. Values are copied from the form views, except the time, which comes from the
     * response. Optional rows follow payFields, the trade-number and PS rows show only when
     * filled, and address rows show only for a method with more "Y" and a non-empty value.
     */
    private fun showDoneView(response: PayCompanyDepositResponse) {
        stopCountdown()
        viewDataBinding?.run {
            svInput.visibility = View.GONE
            clDone.visibility = View.VISIBLE

            payCompanyDone.run {
                tvDoneOrderValue.text = viewDataBinding?.tvInBankNumberValue?.text
                tvDoneBankValue.text = viewDataBinding?.tvYourBank?.text
                tvDoneTimeValue.text = response.depositTime
                tvDoneManValue.text = viewDataBinding?.tvInBankManValue?.text
                tvDoneNameValue.text = viewDataBinding?.etName?.text.toString()
                tvDoneInfoValue.text = viewDataBinding?.tvInBankInfoValue?.text
                tvDonePSValue.text = viewDataBinding?.tvInBankPSValue?.text
                tvDoneAmountValue.text = viewDataBinding?.etDepositAmount?.text.toString()
                tvDoneNameValue.text = viewDataBinding?.etName?.text.toString()
                tvDoneWayValue.text = viewDataBinding?.tvWay?.text
                tvDoneBonusValue.text = if (bonusChecked) getString(R.string.pay_company_yes) else getString(R.string.pay_company_no)
                tvDoneTradeNumValue.text = viewDataBinding?.etTradeNum?.text.toString()
                tvDoneProvinceValue.text = viewDataBinding?.etProvince?.text.toString()
                tvDoneCityValue.text = viewDataBinding?.etCity?.text.toString()
                tvDoneBranchValue.text = viewDataBinding?.etBranch?.text.toString()
                tvDoneIDNumValue.text = viewDataBinding?.etIDNum?.text.toString()
                tvDonePhoneValue.text = viewDataBinding?.etPhone?.text.toString()
                tvDoneTransferCodeValue.text = viewDataBinding?.etTransferCode?.text.toString()
                tvDoneATMCodeValue.text = viewDataBinding?.etATMCode?.text.toString()
                tvDoneCardNumValue.text = viewDataBinding?.etCardNum?.text.toString()
                tvDoneMemoValue.text = viewDataBinding?.etMemo?.text.toString()

                clDoneTradeNum.visibility =
                    if (tvDoneTradeNumValue.text.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                val display = viewModel.displayData as PayCompanyDisplayResponse
                val payFields = display.payFields

                setIdNumVisibleDone(payFields.idNumber == 1 || payFields.idNumber == 2)
                setPhoneVisibleDone(payFields.cellphone == 1 || payFields.cellphone == 2)
                setTransferCodeVisibleDone(payFields.transferCode == 1 || payFields.transferCode == 2)
                setAtmCodeVisibleDone(payFields.atmCode == 1 || payFields.atmCode == 2)
                setCardNumVisibleDone(payFields.cardNumber == 1 || payFields.cardNumber == 2)
                setMemoVisibleDone(payFields.memo == 1 || payFields.memo == 2)

                // Titles follow the radio choices that submitDeposit sent as Booleans.
                tvDoneCityTitle.text =
                    if (viewDataBinding?.rbCity?.isChecked == true) {
                        getString(R.string.pay_company_city)
                    } else {
                        getString(R.string.pay_company_county)
                    }
                tvDoneBranchTitle.text =
                    if (viewDataBinding?.rbStreet?.isChecked == true) {
                        getString(R.string.pay_company_street)
                    } else {
                        getString(R.string.pay_company_branch)
                    }

                clDonePS.visibility =
                    if (tvDonePSValue.text.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                // Indexes payMethods again, so payMethodIndex must still hold the method that was
                // submitted.
                if (viewModel.payMethods[payMethodIndex].more == "Y") {
                    clDoneProvince.visibility =
                        if (tvDoneProvinceValue.text.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    clDoneCity.visibility =
                        if (tvDoneCityValue.text.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    clDoneBranch.visibility =
                        if (tvDoneBranchValue.text.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                } else {
                    clDoneProvince.visibility = View.GONE
                    clDoneCity.visibility = View.GONE
                    clDoneBranch.visibility = View.GONE
                }

                // Opens the member web view at ProcessingDeposit2.
                btnDone.setOnClickListener {
                    mainViewModel.openMemberWebView(NavTarget.ProcessingDeposit2.name)
                }
            }
        }
    }

    /**
     * Copies the text as a plain clip and shows a centered dark toast: the copied text resource
     * followed by message. A SecurityException from the clipboard shows a red toast instead.
     * ToastUtils.cancel runs first in both branches, so a new toast replaces any earlier one.
     */
    private fun copyToClipboard(
        text: CharSequence,
        message: String,
    ) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Copied Text", text)
        try {
            clipboard!!.setPrimaryClip(clip)
            ToastUtils.cancel()
            ToastUtils.setBgColor(
                ContextCompat.getColor(requireContext(), R.color.em_black_87),
            )
            ToastUtils.setMsgColor(
                ContextCompat.getColor(requireContext(), R.color.white),
            )
            ToastUtils.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.showShort(getString(R.string.pay_company_copied) + message)
        } catch (e: SecurityException) {
            ToastUtils.cancel()
            ToastUtils.setBgColor(
                ContextCompat.getColor(requireContext(), R.color.red),
            )
            ToastUtils.setMsgColor(
                ContextCompat.getColor(requireContext(), R.color.white),
            )
            ToastUtils.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.showShort(getString(R.string.pay_company_cannot_access_clickboard))
        }
    }

    /**
     * Each field watcher below reruns its field's validator on every edit. Errors clear as soon as
     * the text becomes valid, and a required error can reappear when the text is deleted.
     */
    private fun newNameTextWatcher() =
        object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                val string: String = editable?.toString() ?: ""

                validateName(string)
            }
        }

    private fun newProvinceTextWatcher() =
        object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                val string: String = editable?.toString() ?: ""

                validateProvince(string)
            }
        }

    private fun newCityTextWatcher() =
        object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                val string: String = editable?.toString() ?: ""

                validateCity(string)
            }
        }

    private fun newBranchTextWatcher() =
        object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                val string: String = editable?.toString() ?: ""

                validateBranch(string)
            }
        }

    private fun newIdNumTextWatcher() =
        object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                val string: String = editable?.toString() ?: ""

                validateIdNum(string)
            }
        }

    private fun newPhoneTextWatcher() =
        object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                val string: String = editable?.toString() ?: ""

                validatePhone(string)
            }
        }

    private fun newCardNumTextWatcher() =
        object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                val string: String = editable?.toString() ?: ""

                validateCardNum(string)
            }
        }

    private fun newMemoTextWatcher() =
        object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                val string: String = editable?.toString() ?: ""

                validateMemo(string)
            }
        }

    private fun newTransferCodeTextWatcher() =
        object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                val string: String = editable?.toString() ?: ""

                validateTransferCode(string)
            }
        }

    private fun newATMTextWatcher() =
        object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                val string: String = editable?.toString() ?: ""

                validateAtmCode(string)
            }
        }

    /**
     * The trade number has no validator, so its watcher only clears the error line.
     */
    private fun newTradeNumTextWatcher() =
        object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                clearTradeNumError()
            }
        }

    /**
     * Dismisses the open dialogs, then removes the clDone layout listener and the amount focus
     * listener and watcher. It stops the ticker, and calls super.onDestroyView last, after the
     * binding has been used for this cleanup.
     */
    override fun onDestroyView() {
        datePickerDialog?.dismiss()
        datePickerDialog = null
        alertDialog?.dismiss()
        alertDialog = null
        layoutListener?.let {
            viewDataBinding?.clDone?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        viewDataBinding?.run {
            etDepositAmount.setOnFocusChangeListener(null)
            etDepositAmount.removeTextChangedListener(amountWatcher)
        }
        stopCountdown()
        super.onDestroyView()
    }

    /**
     * Standalone focus listeners take the binding and this fragment. Each tints its field orange
     * while focused and white after. On focus loss it runs the same handling as bindTextWatchers;
     * for the trade number that handling is just clearing the error line.
     */
    class TradeNumFocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.pendingRefresh = true
                binding.etTradeNum.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.orange_light))
            } else {
                binding.etTradeNum.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                fragment.clearTradeNumError()
            }
        }
    }

    /**
     * Setting cardNumErrorShown on focus gain means an empty card number shows its required text
     * as soon as the field is left.
     */
    class CardNumFocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.cardNumErrorShown = true
                binding.etCardNum.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.orange_light))
            } else {
                binding.etCardNum.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                fragment.validateCardNum(binding.etCardNum.text.toString())
            }
        }
    }

    /**
     * Same pattern for the name; leaving the field runs the currency-specific name rule.
     */
    class NameFocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.nameErrorShown = true
                binding.etName.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.orange_light))
            } else {
                binding.etName.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                fragment.validateName(binding.etName.text.toString())
            }
        }
    }

    /**
     * Same pattern for the province, using the punctuation-only rule that validateProvince shares
     * with city and branch.
     */
    class ProvinceFocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.provinceErrorShown = true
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
                fragment.cityErrorShown = true
                binding.etCity.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.orange_light))
            } else {
                binding.etCity.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                fragment.validateCity(binding.etCity.text.toString())
            }
        }
    }

    /**
     * Same pattern for the transfer code, whose validator checks only emptiness.
     */
    class TransferCodeFocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.transferCodeErrorShown = true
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
                fragment.memoErrorShown = true
                binding.etMemo.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.orange_light))
            } else {
                binding.etMemo.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                fragment.validateMemo(binding.etMemo.text.toString())
            }
        }
    }

    /**
     * Focusing a recommended-amount box copies its value, commas removed, into the amount field
     * and highlights box 5. Losing focus clears every highlight. The three classes below do the
     * same for boxes 4, 3 and 2.
     */
    class Amount5FocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment, shouldUpdateNote: Boolean?) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                binding.etDepositAmount.setText(binding.tvAmount5.text.toString().replace(",", ""))
                fragment.selectAmountItem(5)
            } else {
                fragment.selectAmountItem(0)
            }
        }
    }

    class Amount4FocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment, shouldUpdateNote: Boolean?) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                binding.etDepositAmount.setText(binding.tvAmount4.text.toString().replace(",", ""))
                fragment.selectAmountItem(4)
            } else {
                fragment.selectAmountItem(0)
            }
        }
    }

    class Amount3FocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment, shouldUpdateNote: Boolean?) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                binding.etDepositAmount.setText(binding.tvAmount3.text.toString().replace(",", ""))
                fragment.selectAmountItem(3)
            } else {
                fragment.selectAmountItem(0)
            }
        }
    }

    class Amount2FocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment, shouldUpdateNote: Boolean?) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                binding.etDepositAmount.setText(binding.tvAmount2.text.toString().replace(",", ""))
                fragment.selectAmountItem(2)
            } else {
                fragment.selectAmountItem(0)
            }
        }
    }

    /**
     * Keeps the amount a positive number with at most two decimals, snapping back to the text from
     * before the edit. Accepted text updates amountText, the bonus, the shown transfer amount and
     * the range errors. It also drops an explicitly picked remit that no longer accepts the
     * amount, which resets the receiving-account block.
     */
    class DepositAmountTextWatcher(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment) : TextWatcherAdapter() {
        var previousText: String? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Captured before each change so an invalid edit can be undone.
            previousText = s.toString()
        }

        override fun afterTextChanged(s: Editable?) {
            val inputText = s?.toString().orEmpty()
            if (inputText.isNotEmpty()) {
                fragment.amountEdited = true
                // Revert to the previous text when the input is not a valid amount with up to two decimals
                if (!inputText.matches(Regex("^[1-9][0-9]*(\\.)?([0-9]{1,2})?$"))) {
                    // setText here re-enters this watcher with the earlier, valid text. That
                    // nested call runs the update path below, so this call can return.
                    binding.etDepositAmount.setText(previousText)
                    // Moves the cursor to the end of the restored text.
                    binding.etDepositAmount.setSelection(binding.etDepositAmount.text?.length ?: 0)
                    return
                }
            }

            fragment.amountText = inputText
            fragment.updateBonusAmount(inputText.toDoubleOrZero())
            val formattedAmount = inputText.toDoubleOrZero().toString().formatCurrency().stripTrailingZeros()
            binding.tvInBankAmountValue.text = if (formattedAmount != "0") formattedAmount else ""
            fragment.validateAmount()

            // Only an explicit pick is rechecked here; an automatically matched remitId is left
            // alone. Switching to InvalidChoice makes refreshInBank reset the block, so the user
            // has to pick again.
            if (fragment.inBankId != ChoiceResult.NotChosen.code) {
                if (!fragment.viewModel.isRemitAmountValid(fragment.inBankId, inputText.toDoubleOrZero())) {
                    fragment.inBankId = ChoiceResult.InvalidChoice.code
                    fragment.refreshInBank()
                }
            }
        }
    }

    /**
     * Same focus pattern for the ATM code, using the no-punctuation, no-whitespace rule.
     */
    class AtmCodeFocusListener(private val binding: DepositMainBinding, private val fragment: PayCompanyFragment
    ) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.atmErrorShown = true
                binding.etATMCode.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.orange_light))
            } else {
                binding.etATMCode.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                fragment.validateAtmCode(binding.etATMCode.text.toString())
            }
        }
    }

    /**
     * These click listeners copy a shown value and pass its title text as the toast suffix. A null
     * value is copied as empty text.
     */
    class InBankNumberClickListener(
        private val binding: DepositMainBinding,
        private val fragment: PayCompanyFragment,
        shouldUpdateNote: Boolean?
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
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
