/*
 * Runs the withdrawal-submission screen for each PaymentMethod value. onCreate reads the method
 * from the arguments and asks the view model for that method's display data. onViewCreated wires
 * shared observers, click handlers and one method-specific group of observers. The display
 * observers fill the form, install text watchers and set the confirm handler. Confirm runs
 * validateInput and then checkDispensing; its response handler may show alert dialogs before
 * calling the matching apply call, and the apply LiveData opens a result dialog that pops this
 * screen. The fields balance, amount, withdrawalPerson and amountLocked are shared: watchers write
 * error text into them and validateInput reads it back.
 */
package bbin.mobile.ui.fragment.withdrawal

import app.common.formatCurrency
import app.common.stripTrailingZeros
import app.dispensing.dialog.DispensingAlertDialog
import app.dispensing.dialog.DispensingInfoDialog
import app.dispensing.dialog.DispensingResultDialog
import app.dispensing.dialog.PaymentMethod
import app.dispensing.dialog.DispensingSendHiltFragment
import app.util.formatNumber
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.deposit.CheckCGPayRealNameResponse
import bbin.mobile.data.api.deposit.CheckDispensingResponse
import bbin.mobile.data.api.deposit.CryptoDispensingDisplayResponse
import android.text.Editable
import bbin.mobile.data.api.deposit.EPointsDispensingDisplayResponse
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import app.common.DepositState
import app.common.PasswordRules
import app.util.add2
import app.util.multiply2
import timber.log.Timber
import app.util.subtract2
import app.deposit.hilt.EPointBankDialog
import app.viewmodel.bank.EPointChooseBankViewModel.EPointChooseBank
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import app.analytics.AnalyticsTracker
import app.core.common.text.TextWatcherAdapter
import app.common.AppExtraKey
import app.common.NavTarget
import app.common.EventObserver as ObserverWrapper
import app.common.toApiBoolean
import app.di.AppConfig
import bbin.mobile.data.api.login.toDoubleOrZero
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import app.dialog2.WarningDialog
import app.upload.picker.UploadAttacher
import app.pay.ui.dialog.CgGbBindDialog
import app.viewmodel.bank.EPointChooseBankViewModel
import bbin.mobile.viewmodel.member.withdrawal.DispensingSendViewModel

import com.game6.`in`.r1.R

import app.ui.binding.DispensingSendBinding

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.jvm.internal.Ref

/**
 * viewDataBinding, baseViewModel, mainViewModel, navController and setToolbarConfig are used
 * throughout but come from DispensingSendHiltFragment, so their setup and lifetime follow that
 * base class.
 */
@Suppress("IMPLICIT_CAST_TO_ANY")
class DispensingSendFragment : DispensingSendHiltFragment<DispensingSendBinding, DispensingSendViewModel>() {

    /**
     * Assigned only in onCreate, from the DispensingType argument. onCreate, every lifecycle
     * callback and every observer read it, so creating the fragment without that argument makes
     * the first read throw UninitializedPropertyAccessException.
     */
    internal lateinit var dispensingType: PaymentMethod

    /**
     * Non-null only while a CgGbBindDialog opened by the emergencyMaintainLiveData observer is
     * alive. The dialog's callback sets it back to null, and the null check in that observer keeps
     * a second dialog from opening on a repeated true. onPause stops its countdown and onResume
     * restarts it, but only for GouBauPay.
     */
    private var gouBauPayHelper: CgGbBindDialog? = null

    /**
     * Holds the current amount error message, not an amount; an empty string means no error. The
     * EPoints amount watcher writes each limit or empty-input message here, and validateInput
     * shows a non-empty value in a dialog and refuses to submit.
     */
    internal var amount = ""
    /**
     * External balance taken from the latest display response; null until the first one arrives.
     * The balance-warning observer subtracts from it, and updateBalanceButton and that observer's
     * dismiss callback use it to enable or disable btnBalance.
     */
    internal var balance: Double? = null
    /**
     * Holds the PasswordTextWatcher attached to the crypto password field. Keeping the reference
     * lets setupCryptoMiddle remove the watcher it added earlier before it adds a new one, so one
     * field never carries two of them.
     */
    private var cryptoAmountWatcher: TextWatcherAdapter? = null
    /**
     * The CryptoAmountWatcher on the crypto amount field. selectCrypto replaces it on each call,
     * because the watcher is built around the crypto entry selected at that moment.
     */
    private var wdAmountWatcher: TextWatcherAdapter? = null
    /**
     * The three EPoints watchers below are replaced on every ePointsDisplayLiveData emission. The
     * old one is removed first so that repeated emissions do not stack listeners on the same
     * EditText.
     */
    private var ePointsPersonWatcher: TextWatcherAdapter? = null
    private var ePointsPwdWatcher: TextWatcherAdapter? = null
    private var ePointsAmountWatcher: TextWatcherAdapter? = null

    /**
     * Set to true by the EPoints amount watcher on its first edit, and nothing in this class sets
     * it back to false. In validateInput, true hides the empty-amount field message and makes a
     * non-empty error in amount block submission.
     */
    internal var amountLocked = false

    /**
     * Greys out and disables the balance button while the stored balance is zero; a later non-zero
     * one enables it again unless the last transfer check found the transfer under maintenance.
     */
    internal fun updateBalanceButton() {
        // A null balance is not equal to 0.0, so before any display data arrives the else branch
        // runs. For example, balance 0.0 greys the button; balance 12.5 with a disabled button and
        // no active transfer maintenance makes it blue again; an already enabled button is left
        // alone.
        if (balance == 0.0) {
            viewDataBinding.btnBalance.isEnabled = false
            viewDataBinding.btnBalance.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.rounded_button_gray)
        } else if (!viewDataBinding.btnBalance.isEnabled &&
            baseViewModel.transferEmergencyLiveData.value?.peekContent()?.monitor_status?.toApiBoolean() != true
        ) {
            // Only reached when the button was disabled and monitor_status from the last
            // transferEmergencyLiveData event is not true. peekContent reads the event without
            // consuming it, so the transferEmergency observer still receives it.
            viewDataBinding.btnBalance.isEnabled = true
            viewDataBinding.btnBalance.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.rounded_button_bule)
        }
    }

    /**
     * Holds the real-name validation error from the EPoints name watcher, or an empty string when
     * the last non-empty input passed. validateInput treats a non-empty value as a blocking error
     * and shows it as the dialog text.
     */
    internal var withdrawalPerson: String = ""

    /**
     * Must be assigned before onResume runs, because onResume calls attach on it each time the
     * screen resumes, tying it to viewLifecycleOwner and the root clAll view.
     */
    lateinit var feedBack: UploadAttacher

    override val bindingVariableId: Int get() {
        // data-binding variable id
        return 26
    }

    override val viewModelClass: Class<DispensingSendViewModel> get() {
        return DispensingSendViewModel::class.java
    }

    /**
     * Called from onPause so that a choose-bank result does not reach this fragment while it is
     * paused. onResume registers the listeners again.
     */
    private fun clearResultListeners() {
        childFragmentManager.clearFragmentResultListener("EPOINT_CHOOSE_BANK")
    }

    /**
     * Both listeners are bound to viewLifecycleOwner, so the FragmentManager also drops them when
     * the view is destroyed. Both react only when dispensingType is EPoints and ignore results for
     * every other method.
     */
    private fun registerResultListeners() {
        childFragmentManager.setFragmentResultListener(
            "EPOINT_CHOOSE_BANK",
            viewLifecycleOwner
        ) { _, bundle ->
            when (dispensingType) {
                // The result is read under the EPointChooseBank key. The safe cast yields null
                // when the entry is missing or of another type, and in that case nothing changes.
                // Otherwise setEPointsBank stores the bank in the view model and updates its
                // label.
                PaymentMethod.EPoints -> {
                    val bankId = bundle.getSerializable(AppExtraKey.EPointChooseBank.name)
                        as? EPointChooseBankViewModel.EPointChooseBank
                    bankId?.run { setEPointsBank(this) }
                }

                else -> {}
            }
        }
        childFragmentManager.setFragmentResultListener(
            "EPOINT_GO_TO_BANK",
            viewLifecycleOwner
        ) { _, bundle ->
            when (dispensingType) {
                PaymentMethod.EPoints -> {
                    // A missing or unknown operation falls to the empty else branch. BANK_DATA
                    // opens the bank-data web page and BANK_BIND opens the first-bank page, both
                    // through mainViewModel.
                    val operation = bundle.getSerializable(AppExtraKey.EPointGoToBank.name)
                        as? EPointChooseBankViewModel.BankOperation
                    when (operation) {
                        EPointChooseBankViewModel.BankOperation.BANK_DATA -> mainViewModel.openMemberWebView(
                            NavTarget.BankData.name
                        )

                        EPointChooseBankViewModel.BankOperation.BANK_BIND -> mainViewModel.openMemberWebView(
                            NavTarget.BankFirst.name
                        )

                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

    override val layoutId: Int get() {
        return R.layout.fragment_dispensing_send
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be created with a DispensingType argument of type PaymentMethod.
        // Otherwise the cast throws, or dispensingType stays uninitialised and the when below
        // throws on reading it.
        arguments?.let {
            // The unchecked cast throws ClassCastException when the argument holds a value of
            // another type, and NullPointerException when the key is absent, because a null
            // Serializable cannot be cast to the non-null PaymentMethod.
            val dispensing =
                it.getSerializable(AppExtraKey.DispensingType.name) as PaymentMethod
            dispensingType = dispensing
            baseViewModel.setDispensingMethod(dispensing)
        }
        // Each method has its own display request, and CGPay and GouBauPay share one. The request
        // starts in onCreate, before the view exists; the observers added in onViewCreated then
        // receive the value that LiveData keeps.
        when (dispensingType) {
            PaymentMethod.Bank -> baseViewModel.fetchDispensingDisplay()
            PaymentMethod.CGPay, PaymentMethod.GouBauPay ->
                baseViewModel.fetchCGPayDispensingDisplay()

            PaymentMethod.EPoints -> baseViewModel.fetchEPointsDispensingDisplay()
            PaymentMethod.Crypto -> baseViewModel.fetchCryptoDispensingDisplay()
        }
        // Sends one analytics event per fragment creation, tagged with the chosen method.
        AnalyticsTracker.trackWithdrawMethod(dispensingType)
    }

    /**
     * These focus listeners capture the binding: the two amount listeners are set in
     * setupClickListeners and the real-name listener in the EPoints display observer. They are
     * cleared before super.onDestroyView runs, while viewDataBinding can still be reached.
     */
    override fun onDestroyView() {
        with(viewDataBinding) {
            etWdAmount.onFocusChangeListener = null
            cryptoMiddle.etWdAmount.onFocusChangeListener = null
            etWithdrawalPerson.onFocusChangeListener = null
        }
        super.onDestroyView()
    }

    /**
     * Any running countdown is disposed and the countdown value is reset to 0. The countdown
     * observer then disables the crypto confirm button, or the CGPay one when a digital name is
     * selected, and validateInput rejects a crypto submit until a new countdown starts.
     */
    override fun onPause() {
        super.onPause()
        clearResultListeners()
        if (dispensingType == PaymentMethod.GouBauPay) {
            gouBauPayHelper?.stopCountdown()
        }
        baseViewModel.run {
            countdownDisposable?.dispose()
            setCountdownDisposable(null)
            // This assignment goes through setValue, so it must run on the main thread. onPause
            // always does.
            countdownLiveData.value = 0
        }
    }

    /**
     * Registering the listeners again undoes clearResultListeners from onPause. The toolbar title
     * and the feedback attachment are also re-applied on every resume.
     */
    override fun onResume() {
        super.onResume()
        registerResultListeners()
        setToolbarTitle(dispensingType)
        // The countdown restarts only when the GouBauPay dialog is still open, meaning
        // gouBauPayHelper is non-null, and the method is GouBauPay.
        gouBauPayHelper?.let {
            if (dispensingType == PaymentMethod.GouBauPay) {
                it.startCountdown()
            }
        }
        feedBack.attach(viewLifecycleOwner, viewDataBinding.clAll) {
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }


    /**
     * Shared observers are registered first, then click handlers and the crypto panel, and only
     * then the observers for the current method. Each of these steps reads the view binding, so
     * they need a created view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        setupClickListeners()
        setupCryptoMiddle()

        when (dispensingType) {
            PaymentMethod.Bank -> observeBankData()
            PaymentMethod.EPoints -> observeEPoints()
            PaymentMethod.CGPay, PaymentMethod.GouBauPay -> observeGouBauPay()
            PaymentMethod.Crypto -> observeCrypto()
        }
    }

    /**
     * Bank flow: display data goes to BalanceObserver; the checkDispensing result goes to
     * DispensingPassCheckHandler, which ends in applyDispensing; the apply result opens the
     * summary dialog.
     */
    private fun observeBankData() {
        with(viewDataBinding) {
            baseViewModel.dispensingDisplayLiveData.observe(
                viewLifecycleOwner,
                BalanceObserver(this, this@DispensingSendFragment)
            )
            baseViewModel.checkDispensing.observe(
                viewLifecycleOwner, ObserverWrapper(
                    DispensingPassCheckHandler(
                        this, this@DispensingSendFragment
                    )
                )
            )
            baseViewModel.applyDispensingLiveData.observe(
                viewLifecycleOwner, ObserverWrapper {
                    // Fee and give-back are shown as deductions with a "-$" prefix. The bank path
                    // has no bonus, so that row is a fixed "+$0" and setCgOfferVisible(false)
                    // hides the offer section.
                    val balance = "$${it.cash_mem.formatCurrency().stripTrailingZeros()}"
                    val fee = "-$${it.total_charge.formatCurrency().stripTrailingZeros()}"
                    val deposit = "-$${it.give_back.formatCurrency().stripTrailingZeros()}"
                    val bouns = "+$0"
                    val cash = "$${it.cash.formatCurrency().stripTrailingZeros()}"
                    DispensingResultDialog(requireActivity()).apply {
                        setCgOfferVisible(false)
                        setResult(
                            balance,
                            fee,
                            deposit,
                            bouns,
                            cash,
                            tip = it.strTip
                        )
                        setConfirmCallback {
                            // popBackStack with inclusive=true removes this screen together with
                            // anything above it, returning to the screen that opened the
                            // withdrawal form.
                            navController?.popBackStack(R.id.dispensingSendFragment, true)
                        }
                    }.show()
                })
        }
    }

    /**
     * Serves both CGPay and GouBauPay. The two Ref holders let separate observer objects share
     * mutable values: dispensingSign is given to both the display observer and the check handler,
     * and withdrawal to both the display observer and RealNameCheckHandler.
     */
    private fun observeGouBauPay() {
        with(viewDataBinding) {
            val dispensingSign = Ref.ObjectRef<String>()
            dispensingSign.element = ""
            val withdrawal = Ref.BooleanRef()
            withdrawal.element = false
            baseViewModel.cgPayAccountLiveData.observe(
                viewLifecycleOwner,
                DispensingDisplayObserver(
                    dispensingSign, this, withdrawal, this@DispensingSendFragment
                )
            )
            baseViewModel.checkCGPayRealNameLiveData.observe(
                viewLifecycleOwner,
                ObserverWrapper(
                    RealNameCheckHandler(
                        withdrawal,
                        this,
                        this@DispensingSendFragment
                    )
                )
            )
            // CryptoDispensingCheckHandler ends every accepted path in applyCGPayDispensing, and
            // it uses dispensingSign as the second amount in its alert text.
            baseViewModel.checkDispensing.observe(
                viewLifecycleOwner, ObserverWrapper(
                    CryptoDispensingCheckHandler(
                        dispensingSign,
                        this,
                        this@DispensingSendFragment
                    )
                )
            )
            baseViewModel.applyCGPayLiveData.observe(
                viewLifecycleOwner, ObserverWrapper {
                    val balance = "$${it.cash_mem.formatCurrency().stripTrailingZeros()}"
                    val fee = "-$${it.total_charge.formatCurrency().stripTrailingZeros()}"
                    val deposit = "-$${it.give_back.formatCurrency().stripTrailingZeros()}"
                    // The bonus field depends on the method: cg_offer for CGPay and offer for
                    // GouBauPay. The !! operator throws NullPointerException when the apply
                    // response lacks that field.
                    val reward = when (dispensingType) {
                        PaymentMethod.CGPay -> "+$${it.cg_offer!!.formatCurrency().stripTrailingZeros()}"
                        PaymentMethod.GouBauPay -> "+$${it.offer!!.formatCurrency().stripTrailingZeros()}"
                        else -> ""
                    }
                    // Only CGPay gets its own bonus title; GouBauPay and any other value use the
                    // shared crypto bonus title.
                    val rewardTitle = when (dispensingType) {
                        PaymentMethod.CGPay -> getString(R.string.dispensing_cg_bonus)
                        else -> {
                            getString(R.string.crypto_withdraw_bonus)
                        }
                    }
                    val cash = "$${it.cash.formatCurrency().stripTrailingZeros()}"
                    DispensingResultDialog(requireActivity()).apply {
                        setTitle(rewardTitle)
                        setCgOfferVisible(true)
                        setResult(
                            balance,
                            fee,
                            deposit,
                            reward,
                            cash
                        )
                        // Adds the digital amount and its name from the apply response to the
                        // summary, next to the cash figures.
                        setDigitalActual(it.digital_amount, it.digital_name)
                        setConfirmCallback {
                            navController?.popBackStack(R.id.dispensingSendFragment, true)
                        }
                    }.show()
                })
            baseViewModel.emergencyMaintainLiveData.observe(viewLifecycleOwner, ObserverWrapper {
                // true opens the bind dialog with the current inputAmount as content, unless one
                // is already open; false closes an open one. The dialog's callback clears
                // gouBauPayHelper, so a later true can open a new dialog.
                if (it) {
                    if (gouBauPayHelper != null) return@ObserverWrapper
                    gouBauPayHelper = CgGbBindDialog().apply {
                        setDispensingMethod(PaymentMethod.GouBauPay)
                        setViewModel(baseViewModel)
                        setContent(baseViewModel.inputAmount)
                        setCallback {
                            gouBauPayHelper = null
                        }
                        show(requireActivity())
                    }
                } else {
                    gouBauPayHelper?.close()
                }
            })
            // This is a second observer on cgPayAccountLiveData, besides
            // DispensingDisplayObserver. When the response has no account, or the account id is
            // null or empty, it returns early and leaves the view unchanged. Otherwise it shows
            // the bound wallet and hides the add-wallet and download buttons.
            baseViewModel.cgPayAccountLiveData.observe(
                viewLifecycleOwner,
                Observer { display ->
                    val account = display.account?.takeUnless { it.id.isNullOrEmpty() } ?: return@Observer
                    with(viewDataBinding) {
                        tvAccountMsg.text = getString(R.string.dispensing_change_cg_wallet)
                        tvAccount.text = "${account.bank_name} - ${account.bank_account}"
                        btnAddWallet.visibility = View.GONE
                        btnGouBauDown.visibility = View.GONE
                    }
                })
        }
    }

    /**
     * Crypto flow: CryptoDisplayObserver writes the display response's currency fee into
     * currencyFee, and CryptoDispensingCheckCallback receives the same holder for the check step.
     */
    private fun observeCrypto() {
        with(viewDataBinding) {
            val currencyFee = Ref.ObjectRef<String>()
            currencyFee.element = ""
            baseViewModel.cryptoDisplayLiveData.observe(
                viewLifecycleOwner,
                CryptoDisplayObserver(
                    currencyFee, this, this@DispensingSendFragment
                )
            )
            baseViewModel.checkDispensing.observe(
                viewLifecycleOwner, ObserverWrapper(
                    CryptoDispensingCheckCallback(
                        currencyFee,
                        this,
                        this@DispensingSendFragment
                    )
                )
            )
            baseViewModel.applyCryptoLiveData.observe(
                viewLifecycleOwner, ObserverWrapper {
                    // The crypto apply response uses str-prefixed fields. Besides the common rows,
                    // it gives the crypto cash amount and a fee message to the summary dialog.
                    val balance = "$${it.strCashMem.formatCurrency().stripTrailingZeros()}"
                    val fee = "-$${it.strTotalCharge.formatCurrency().stripTrailingZeros()}"
                    val deposit = "-$${it.strGiveBack.formatCurrency().stripTrailingZeros()}"
                    val reward = "+$${it.strOffer.formatCurrency().stripTrailingZeros()}"
                    val cash = "$${it.strCash.formatCurrency().stripTrailingZeros()}"
                    // The crypto currency label is read from the view at result time, so it
                    // reflects the account last picked in the drawer or set by default.
                    val currency = viewDataBinding.cryptoMiddle.tvCryptoCurrency.text
                    DispensingResultDialog(requireActivity()).apply {
                        setCgOfferVisible(false)
                        setCurrencies(true, baseViewModel.currency, currency.toString())
                        setResult(
                            balance,
                            fee,
                            deposit,
                            reward,
                            cash,
                            it.strCryptoCash,
                            it.strFeeMsg
                        )
                        setConfirmCallback {
                            navController?.popBackStack(R.id.dispensingSendFragment, true)
                        }
                    }.show()
                })
            // Each new exchange-rate event recalculates the fee, bonus and real amount from the
            // amount stored in phoneNo. calculateFees reads the rate again with peekContent.
            baseViewModel.cryptoExchangeLiveData.observe(
                viewLifecycleOwner, ObserverWrapper {
                    calculateFees(baseViewModel.phoneNo)
                })
        }
    }

    /**
     * Does nothing for any method other than Crypto. For Crypto it hides the shared llMiddle form
     * and shows the crypto panel; that panel has its own amount, password, address and confirm
     * views.
     */
    private fun setupCryptoMiddle() {
        with(viewDataBinding) {
            if (dispensingType != PaymentMethod.Crypto) return
            llMiddle.visibility = View.GONE
            cryptoMiddle.clCryptoWithdraw.visibility = View.VISIBLE
            cryptoAmountWatcher?.let {
                cryptoMiddle.etWdPwd.removeTextChangedListener(it)
            }
            PasswordTextWatcher(viewDataBinding, this@DispensingSendFragment).apply {
                cryptoAmountWatcher = this
                cryptoMiddle.etWdPwd.addTextChangedListener(this)
            }

            cryptoMiddle.tvAccountMsg.visibility = View.GONE
            // The rate-confirm button calls checkCGPayRealName, the same view-model call the
            // EPoints real-name field makes when it loses focus.
            cryptoMiddle.btnConfirmRate.setSafeOnClickListener {
                baseViewModel.checkCGPayRealName()
            }
        }
    }

    private fun observeEPoints() {
        with(viewDataBinding) {
            val currencyFee = Ref.ObjectRef<String>()
            currencyFee.element = ""
            baseViewModel.ePointsDisplayLiveData.observe(
                viewLifecycleOwner,
                EPointsDispensingDisplayObserver(
                    currencyFee, this, this@DispensingSendFragment
                )
            )
            // DispensingCheckCallback receives the currencyFee holder that the EPoints display
            // observer fills from currency_fee on each emission.
            baseViewModel.checkDispensing.observe(
                viewLifecycleOwner, ObserverWrapper(
                    DispensingCheckCallback(
                        currencyFee,
                        this,
                        this@DispensingSendFragment
                    )
                )
            )
            baseViewModel.applyEPointsLiveData.observe(
                viewLifecycleOwner, ObserverWrapper {
                    val balance = "$${it.cash_mem.formatCurrency().stripTrailingZeros()}"
                    val fee = "-$${it.total_charge.formatCurrency().stripTrailingZeros()}"
                    val deposit = "-$${it.give_back.formatCurrency().stripTrailingZeros()}"
                    val reward = "+$${it.offer.formatCurrency().stripTrailingZeros()}"
                    val cash = "$${it.cash.formatCurrency().stripTrailingZeros()}"
                    DispensingResultDialog(requireActivity()).apply {
                        setTitle(getString(R.string.epoint_withdrawal_offer))
                        setCgOfferVisible(true)
                        setResult(balance, fee, deposit, reward, cash)
                        // After the summary, this screen is popped and the EPoints match screen
                        // opened, unlike the other methods, which only pop.
                        setConfirmCallback {
                            navController?.popBackStack(R.id.dispensingSendFragment, true)
                            mainViewModel.navigate(R.id.ePointMatchFragment)
                        }
                    }.show()
                })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        with(viewDataBinding) {
            // The event carries a message and an amount. The amount is subtracted from balance; a
            // null balance stays null. The transfer list is fetched again, and on dismiss the
            // balance button is disabled when balance is at or below zero, with null counted as
            // zero.
            baseViewModel.balanceWarningLiveData.observe(
                viewLifecycleOwner,
                ObserverWrapper { (message, time) ->
                    balance = balance?.minus(time)
                    baseViewModel.fetchTransferList()
                    WarningDialog(requireActivity()).apply {
                        setContent(message)
                        bindDismissButtonWithCallback {
                            // For example, a balance of 50.0 and an amount of 50.0 give 0.0, so
                            // the button turns grey. Afterwards the display data for the current
                            // method is requested again, and its observer replaces balance with a
                            // fresh value.
                            if ((balance ?: 0.0) <= 0.0) {
                                btnBalance.isEnabled = false
                                btnBalance.background =
                                    ContextCompat.getDrawable(
                                        requireContext(), R.drawable.rounded_button_gray
                                    )
                            }
                            when (dispensingType) {
                                PaymentMethod.Bank -> baseViewModel.fetchDispensingDisplay()
                                PaymentMethod.EPoints -> baseViewModel.fetchEPointsDispensingDisplay()
                                PaymentMethod.Crypto -> baseViewModel.fetchCryptoDispensingDisplay()
                                PaymentMethod.CGPay, PaymentMethod.GouBauPay -> baseViewModel.fetchCGPayDispensingDisplay()
                            }
                        }
                    }.createDialog()
                }
            )
            // Confirm handlers disable their button on click. Every end of loading here turns both
            // confirm buttons back on, so a finished request, whether it failed or not, lets the
            // user submit again.
            baseViewModel.loadingState.observe(
                viewLifecycleOwner, ObserverWrapper {
                    mainViewModel.setLoading(it)
                    if (!it) {
                        btnConfirm.isEnabled = true
                        cryptoMiddle.btnConfirm.isEnabled = true
                    }
                })
            // Swaps the form for the progress panel while loading, and back again afterwards.
            baseViewModel.loadingLiveData.observe(viewLifecycleOwner, ObserverWrapper {
                if (it) {
                    slDispensingSend.visibility = View.GONE
                    progressBar.clAll.visibility = View.VISIBLE
                } else {
                    slDispensingSend.visibility = View.VISIBLE
                    progressBar.clAll.visibility = View.GONE
                }
            })

            // The first element of the pair picks the dialog, and the second is an optional
            // message. The keys error, state, go2BankFirst and go2SetBank require a message,
            // because message!! throws on null. Any unknown key falls to a contact-service text
            // and a back navigation.
            baseViewModel.bundleLiveData.observe(viewLifecycleOwner, ObserverWrapper { bundle ->
                WarningDialog(requireActivity()).apply {
                    bindDismissButton()
                    setTitle(getString(R.string.SystemMsg))
                    val message = bundle.second as String?
                    when (bundle.first) {
                        "timeOut" -> {
                            // A timeout or a maintenance state keeps the user on this screen and
                            // only reloads the transfer list when the dialog is dismissed.
                            setContent(getString(R.string.transfer_time_out_hint))
                            bindDismissButtonWithCallback {
                                baseViewModel.fetchTransferList()
                            }
                        }

                        "error" -> {
                            setContent(message!!)
                            bindDismissButtonWithCallback {
                                // error pops this screen inclusively. state, go2BankFirst and
                                // go2SetBank call popBackStack() with no arguments, which pops
                                // only the top back-stack entry; the go2 keys then open a bank web
                                // page.
                                navController?.popBackStack(
                                    R.id.dispensingSendFragment,
                                    true
                                )
                            }

                        }

                        "state" -> {
                            setContent(message!!)
                            bindDismissButtonWithCallback {
                                navController?.popBackStack()
                            }
                        }

                        "MBLstate" -> {
                            setContent(getString(R.string.maintenance))
                            bindDismissButtonWithCallback {
                                baseViewModel.fetchTransferList()
                            }
                        }

                        "go2BankFirst" -> {
                            setContent(message!!)
                            bindDismissButtonWithCallback {
                                navController?.popBackStack()
                                mainViewModel.openMemberWebView(NavTarget.BankFirst.name)
                            }

                        }

                        "go2SetBank" -> {
                            setContent(message!!)
                            bindDismissButtonWithCallback {
                                navController?.popBackStack()
                                mainViewModel.openMemberWebView(NavTarget.BankData.name)
                            }
                        }

                        else -> {
                            setContent(getString(R.string.errPlzContactService))
                            bindDismissButtonWithCallback {
                                navController?.popBackStack()
                            }
                        }
                    }
                }.createDialog()
            })
            baseViewModel.transferEmergencyLiveData.observe(viewLifecycleOwner,
                ObserverWrapper { motor ->
                    if (!motor.monitor_status.toApiBoolean()) {
                        // Any monitor_status that toApiBoolean does not map to true enables the
                        // balance button. updateBalanceButton reads the same LiveData so that a
                        // zero-to-non-zero balance change does not re-enable the button during
                        // maintenance.
                        btnBalance.isEnabled = true
                        btnBalance.background =
                            ContextCompat.getDrawable(
                                requireContext(), R.drawable.rounded_button_bule
                            )
                    } else {
                        btnBalance.isEnabled = false
                        btnBalance.background =
                            ContextCompat.getDrawable(
                                requireContext(), R.drawable.rounded_button_gray
                            )
                    }
                })
            baseViewModel.dispensingStateLiveData.observe(
                viewLifecycleOwner,
                DispensingStateObserver(this@DispensingSendFragment)
            )
            baseViewModel.memberInfoLiveData.observe(viewLifecycleOwner,
                Observer { map ->
                    with(viewDataBinding) {
                        // The member label joins the account value and the configured separator
                        // with "@". The same currency value fills both the shared form and the
                        // crypto panel.
                        tvMember.text = "${map["account"]}@${AppConfig.getSeparator()}"
                        tvCurrencyTxt.text = map["currency"]
                        cryptoMiddle.tvCurrencyTxt.text = map["currency"]
                    }
                })

            baseViewModel.currencyLiveData.observe(viewLifecycleOwner,
                Observer {
                    with(viewDataBinding) {
                        tvCurrency.text = it
                    }
                })

            baseViewModel.countdownLiveData.observe(viewLifecycleOwner,
                Observer { cryptoWalletId ->
                    if (cryptoWalletId != null && cryptoWalletId == 0) {
                        // When the value is 0, CGPay with a selected digital name disables the
                        // main confirm button and Crypto disables the crypto one; every other case
                        // enables the main one. Any non-zero or null value enables both buttons.
                        if (dispensingType == PaymentMethod.CGPay && baseViewModel.selectedDigitalNameLiveData.value != null) {
                            btnConfirm.isEnabled = false
                            btnConfirm.background =
                                ContextCompat.getDrawable(
                                    requireContext(), R.drawable.rounded_button_gray
                                )
                        } else if (dispensingType == PaymentMethod.Crypto) {
                            cryptoMiddle.btnConfirm.isEnabled = false
                            cryptoMiddle.btnConfirm.background =
                                ContextCompat.getDrawable(
                                    requireContext(), R.drawable.rounded_button_gray
                                )
                        } else {
                            btnConfirm.isEnabled = true
                            btnConfirm.background =
                                ContextCompat.getDrawable(
                                    requireContext(), R.drawable.rounded_button_bule
                                )
                        }
                    } else {
                        btnConfirm.isEnabled = true
                        btnConfirm.background =
                            ContextCompat.getDrawable(
                                requireContext(), R.drawable.rounded_button_bule
                            )
                        cryptoMiddle.btnConfirm.isEnabled = true
                        cryptoMiddle.btnConfirm.background =
                            ContextCompat.getDrawable(
                                requireContext(), R.drawable.rounded_button_bule
                            )
                    }
                })
            baseViewModel.gameConfigLiveData.observe(viewLifecycleOwner, ObserverWrapper {
                // Opens the configured URL outside the app through openWebUrl, which logs a
                // failure instead of throwing it.
                openWebUrl(it.url)
            })
        }
    }

    private fun setupClickListeners() {
        with(viewDataBinding) {
            // The dialog shows the balance text held in displayAmountLiveData. The action given to
            // withActions clears the crypto amount through the view model.
            btnBalance.setOnClickListener {
                DispensingAlertDialog(requireActivity()).apply {
                    withActions({ baseViewModel.clearCryptoAmount() })
                    setMessage("${getString(R.string.dispensing_balance_sub_content02)}<br>${baseViewModel.displayAmountLiveData.value.orEmpty()}")
                    setButtonTexts(getString(R.string.confirm_n), getString(R.string.cancel))
                }.show()
            }
            btnAddWallet.setOnClickListener {
                baseViewModel.addWallet()
            }
            iconFour.setOnClickListener {
                DispensingInfoDialog(requireActivity()).apply {
                    setMessage(getString(R.string.description_surcharge))
                }.show()
            }
            cryptoMiddle.surchargeInfo.setOnClickListener {
                DispensingInfoDialog(requireActivity()).apply {
                    setMessage(getString(R.string.description_surcharge))
                }.show()
            }
            imWPInfo.setOnClickListener {
                DispensingInfoDialog(requireActivity()).apply {
                    setMessage(getString(R.string.description_realname))
                }.show()
            }
            imAccInfo.setOnClickListener {
                DispensingInfoDialog(requireActivity()).apply {
                    setMessage(getString(R.string.dispensing_change_cg_wallet))
                }.show()
            }
            // Both detail links, in the shared form and in the crypto panel, open the same detail
            // screen for the current method.
            tvDetailCheckMsg.setSafeOnClickListener {
                navController?.navigate(
                    R.id.dispensingFragment,
                    bundleOf(AppExtraKey.DispensingType.name to dispensingType)
                )
            }
            cryptoMiddle.tvDetailCheckMsg.setSafeOnClickListener {
                navController?.navigate(
                    R.id.dispensingFragment,
                    bundleOf(AppExtraKey.DispensingType.name to dispensingType)
                )
            }

            // These listeners hold the binding and are removed in onDestroyView.
            etWdAmount.onFocusChangeListener = AmountFocusListener(this)
            cryptoMiddle.etWdAmount.onFocusChangeListener =
                CryptoAmountFocusListener(this)
            btnInputClear.setOnClickListener(ClearAmountClickListener(this))
            cryptoMiddle.btnInputClear.setOnClickListener(
                ClearCryptoAmountClickListener(
                    this
                )
            )

            // The interest button becomes visible only when the display response carries an
            // interest balance, so this handler is reachable only in that case.
            btnInterest.setOnClickListener {
                mainViewModel.openMemberWebView(NavTarget.Interest.name)
            }
        }
    }


    /**
     * Returns true only when every check passes. Otherwise it shows one dialog for the first
     * failing group, in this order: real name, amount, password or bank or address, then rate
     * countdown. Field-level messages are set first, so several can be visible at once.
     */
    internal fun validateInput(): Boolean {
        with(viewDataBinding) {
            var fieldNoMsg = false
            // For every method except Crypto, baseViewModel.amount holds the real name, set from
            // the prefilled name or the name watcher. An empty name fails, and so does a non-empty
            // name while withdrawalPerson still holds a validation error.
            if (baseViewModel.dispensingMethodKey != PaymentMethod.Crypto.label) {
                baseViewModel.amount.run {
                    if (isNullOrEmpty()) {
                        if (withdrawalPerson.isEmpty()) {
                            tvWithdrawalPersonMsg.text = getString(R.string.dispensing_field_no_empty)
                            tvWithdrawalPersonMsg.visibility = View.VISIBLE
                        }
                        fieldNoMsg = true
                    } else if (withdrawalPerson.isNotEmpty()) {
                        fieldNoMsg = true
                    }
                }
            }

            var accountPwd = false
            // accountNo holds the password text from the password watcher, and an empty value
            // fails. bankId needs no field message; an empty value only leads to the generic
            // incomplete dialog.
            baseViewModel.accountNo.run {
                if (isNullOrEmpty()) {
                    tvWdPwdMsg.text = getString(R.string.dispensing_field_no_empty)
                    cryptoMiddle.tvWdPwdMsg.text = getString(R.string.dispensing_field_no_empty)
                    tvWdPwdMsg.visibility = View.VISIBLE
                    cryptoMiddle.tvWdPwdMsg.visibility = View.VISIBLE
                    accountPwd = true
                }
            }

            var bankID = false
            baseViewModel.bankId.run {
                if (isNullOrEmpty()) {
                    bankID = true
                }
            }

            var unHaveAmount = false
            // phoneNo holds the amount text. Empty fails; the field message appears only while
            // amountLocked is false. Once locked, a non-empty amount error also fails. Example:
            // EPoints input 5 below a minimum of 100 sets the lower-limit message, so the dialog
            // shows that text.
            baseViewModel.phoneNo.run {
                if (isNullOrEmpty()) {
                    if (!amountLocked) {
                        tvAmountMsg.text = getString(R.string.dispensing_field_no_empty)
                        cryptoMiddle.tvAmountMsg.text = getString(R.string.dispensing_field_no_empty)
                        tvAmountMsg.visibility = View.VISIBLE
                        cryptoMiddle.tvAmountMsg.visibility = View.VISIBLE
                    }
                    unHaveAmount = true
                } else {
                    if (amountLocked) {
                        if (amount.isNotEmpty()) {
                            unHaveAmount = true
                        }
                    }
                }
            }

            var witAddress = false
            // Crypto also needs a wallet address id and a running countdown.
            // countdownLiveData.value!! requires that the countdown has been set at least once;
            // onPause sets it to 0, which makes this check fail.
            if (baseViewModel.dispensingMethodKey == PaymentMethod.Crypto.label) {
                if (baseViewModel.cryptoWalletId.isEmpty()) {
                    cryptoMiddle.tvAddressMsg.text = getString(R.string.dispensing_field_no_empty)
                    cryptoMiddle.tvAddressMsg.visibility = View.VISIBLE
                    witAddress = true
                }
            }

            var countDown = false
            if (baseViewModel.dispensingMethodKey == PaymentMethod.Crypto.label) {
                if (baseViewModel.countdownLiveData.value!! == 0) {
                    countDown = true
                }
            }
            if (fieldNoMsg) {
                if (withdrawalPerson.isNotEmpty()) {
                    WarningDialog(requireActivity()).apply {
                        setContent(withdrawalPerson)
                        bindDismissButton()
                    }.createDialog()
                } else {
                    WarningDialog(requireActivity()).apply {
                        setContent(getString(R.string.pay_fast_uncomplete))
                        bindDismissButton()
                    }.createDialog()
                }
                return false
            } else {
                if (unHaveAmount) {
                    // With amountLocked true and an empty amount, no dialog opens and the method
                    // still returns false; this case relies on the field messages already on
                    // screen.
                    if (amount.isNotEmpty()) {
                        WarningDialog(requireActivity()).apply {
                            setContent(amount)
                            bindDismissButton()
                        }.createDialog()
                    } else {
                        if (!amountLocked)
                            WarningDialog(requireActivity()).apply {
                                setContent(getString(R.string.pay_fast_uncomplete))
                                bindDismissButton()
                            }.createDialog()
                    }
                    return false
                }
                if (accountPwd || bankID || witAddress) {
                    WarningDialog(requireActivity()).apply {
                        setContent(getString(R.string.pay_fast_uncomplete))
                        bindDismissButton()
                    }.createDialog()
                    return false
                }

                if (countDown) {
                    WarningDialog(requireActivity()).apply {
                        setContent(getString(R.string.crypto_withdraw_confirm_rate_plz))
                        bindDismissButton()
                    }.createDialog()
                    return false
                }
                return true
            }
        }
    }


    /**
     * Looks up the entry by strId in the current crypto display list. An id that matches no entry,
     * or a null id, leads to the not-set address state with a "--" hint. An entry with an empty
     * address gets the same state.
     */
    internal fun selectCrypto(id: String?) {
        baseViewModel.cryptoDisplayLiveData.value?.listWithdrawCrypto?.firstOrNull { value ->
            value.strId == id
        }.let { cryptoDto ->
            with(viewDataBinding) {
                val note = Ref.ObjectRef<String>()
                if (cryptoDto?.address.isNullOrEmpty()) {
                    cryptoMiddle.btnCryptoAddWallet.visibility = View.VISIBLE
                    cryptoMiddle.tvAddressMsg.visibility = View.VISIBLE
                    cryptoMiddle.tvAddressMsg.text = getString(R.string.dispensing_crypto_notset)
                    cryptoMiddle.etAddress.hint = "--"
                } else {
                    cryptoMiddle.btnCryptoAddWallet.visibility = View.GONE
                    cryptoMiddle.tvAddressMsg.visibility = View.GONE
                    cryptoMiddle.etAddress.setText(cryptoDto?.address)
                }

                // The field is cleared before the old watcher is removed further down, so the
                // previous CryptoAmountWatcher still sees this change to empty.
                cryptoMiddle.etWdAmount.text.clear()
                cryptoMiddle.etWdAmount.hint = getString(
                    R.string.dispensing_min_max, cryptoDto?.strWithdrawalMin,
                    cryptoDto?.strWithdrawalMax
                )
                cryptoDto?.let {
                    // A non-empty fee message opens a system dialog and also stays on screen as a
                    // note. note is a shared holder that the new amount watcher receives together
                    // with the note text.
                    if (it.strFeeMsg != null && it.strFeeMsg.isNotEmpty()) {
                        WarningDialog(requireActivity()).apply {
                            bindDismissButton()
                            setTitle(getString(R.string.SystemMsg))
                            setContent(it.strFeeMsg)
                        }.createDialog()
                        note.element = "\u203B ${it.strFeeMsg}"
                        cryptoMiddle.tvNote.text = note.element
                        cryptoMiddle.tvNote.setTextColor(Color.parseColor("#54B9FF"))
                        cryptoMiddle.tvNote.visibility = View.VISIBLE
                    }
                }
                wdAmountWatcher?.let {
                    cryptoMiddle.etWdAmount.removeTextChangedListener(it)
                }

                // The new watcher is built around the entry selected now and the whole display
                // response. It replaces the previous one, so only one amount watcher stays on the
                // crypto field.
                wdAmountWatcher = CryptoAmountWatcher(
                    viewDataBinding,
                    note,
                    this@DispensingSendFragment,
                    cryptoDto,
                    baseViewModel.cryptoDisplayLiveData.value
                ).apply {
                    cryptoMiddle.etWdAmount.addTextChangedListener(this)
                }
            }
        }
    }

    /**
     * A null or unusable URL, or no app to handle it, raises an exception. The exception is logged
     * under a fixed tag and swallowed, so the screen stays as it is.
     */
    private fun openWebUrl(url: String?) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Timber.tag("OpenOutSideWebView").e(e)
        }
    }

    /**
     * Acts only when the amount parsed from phoneNo is above zero; otherwise the fee, bonus and
     * real-amount labels keep their earlier text. The crypto entry is matched by the name shown in
     * tvAccount, not by id.
     */
    internal fun calculateFees(phoneNo: String?) {
        val amount = phoneNo.toString().toDoubleOrZero()
        baseViewModel.cryptoExchangeLiveData.value?.peekContent().also { exchangeRateDto ->
            if (amount > 0) {
                val selectedAccount =
                    viewDataBinding.cryptoMiddle.tvAccount.text.toString()
                var handlingFee = 0.0
                val cryptoDto =
                    baseViewModel.cryptoDisplayLiveData.value?.listWithdrawCrypto?.firstOrNull { value ->
                        value.strName == selectedAccount
                    }
                val preferentialQuotations = exchangeRateDto?.strRate?.toDoubleOrNull() ?: 0.0
                val exchangeRate = exchangeRateDto?.basicRate?.toDoubleOrNull() ?: 1.0
                val chargePercent = cryptoDto?.strChargePercent?.toDouble() ?: 0.0
                val fee = multiply2(amount, chargePercent * 0.01)
                // strNeedCharge "Y" sets the fee to zero. Otherwise the fee is capped at
                // strChargeMax. A missing maximum counts as 0.0, so any positive fee then also
                // becomes 0.
                if (cryptoDto?.strNeedCharge == "Y") {
                    handlingFee = 0.0
                } else {
                    // the fee is capped at the crypto's maximum charge
                    val feeMax = cryptoDto?.strChargeMax?.toDoubleOrNull() ?: 0.0
                    if (fee > feeMax) {
                        handlingFee = if (cryptoDto == null) 0.0
                        else cryptoDto.strChargeMax?.toDoubleOrNull() ?: 0.0
                    } else handlingFee = fee
                }

                val countPercent =
                    baseViewModel.cryptoDisplayLiveData.value?.strOfferPercent?.toDoubleOrNull()
                        ?: 0.0
                // The offer is computed to 6 decimals rounded down and then rounded to a whole
                // number. When it exceeds strOfferMax, the rounded maximum is used instead.
                val offer = multiply2(amount, countPercent * 0.01, 6, RoundingMode.DOWN)
                val countMax =
                    baseViewModel.cryptoDisplayLiveData.value?.strOfferMax?.toDoubleOrNull()
                        ?: 0.0
                // the bonus is capped at the offer maximum
                val bonus: Number = if (offer > countMax) {
                    baseViewModel.cryptoDisplayLiveData.value?.strOfferMax?.toDoubleOrNull()
                        ?.let { it.roundToInt() } ?: 0.0
                } else {
                    offer.roundToInt()
                }
                // roundToLong rounds halves up, so a handling fee of 5.5 is shown as $6. The bonus
                // label shows the whole-number bonus.
                val tvHandlingFee = ("$" + handlingFee.roundToLong())
                viewDataBinding.cryptoMiddle.tvHandlingFee.text = tvHandlingFee
                val tvBonus = ("$" + bonus).toString()
                viewDataBinding.cryptoMiddle.tvBonus.text = tvBonus

                // Building each BigDecimal from the Double's string form keeps the short decimal
                // text, such as 0.1, instead of the long binary expansion that new BigDecimal(0.1)
                // would produce.
                val amountDecimal = BigDecimal(amount.toString())
                val handlingFeeDecimal = BigDecimal(handlingFee.toString())
                val bonusDecimal = BigDecimal(bonus.toString())
                val getExchangeRate = BigDecimal(preferentialQuotations.toString())
                val basicRate = BigDecimal(exchangeRate.toString())
                // realFee = (amount − fee + bonus) × rate × basicRate, cut to 2 decimals. Example:
                // amount 1000, fee 5 after the cap, bonus 15, rate 0.14, basicRate 1 gives (1000 −
                // 5 + 15) × 0.14 = 141.40, shown with the pattern ##0.00.
                val realFee =
                    amountDecimal.subtract(handlingFeeDecimal).add(bonusDecimal).multiply(getExchangeRate)
                        .multiply(basicRate).setScale(2, RoundingMode.DOWN).toDouble()
                viewDataBinding.cryptoMiddle.tvRealFee.text = realFee.formatNumber("##0.00")
            }
        }
    }

    /**
     * A null or empty map returns at once, and so does a crypto map with exactly one entry, since
     * there is nothing to choose. The drawer lists the map's values, and a pick is mapped back to
     * its key, which becomes the bank id.
     */
    internal fun showAccounts(account: Map<String, String>?, accountNo: String) {
        if (account.isNullOrEmpty()) return
        if (dispensingType == PaymentMethod.Crypto && account.size == 1) return
        val value = account.values.toList()
        viewDataBinding.drawerView.setItems(
            value, accountNo,
        )
        viewDataBinding.drawerView.setCategoryTabListener {
            viewDataBinding.tvAccount.text = it
            viewDataBinding.cryptoMiddle.tvAccount.text = it
            viewDataBinding.cryptoMiddle.tvCryptoCurrency.text = it
            // The picked label is turned back into its key with findKeyByValue. selectCrypto then
            // rebuilds the crypto panel for that id, and stopCountdown ends any countdown started
            // for the previous selection.
            baseViewModel.setBankId(account.findKeyByValue(it).toString())
            selectCrypto(baseViewModel.bankId)
            baseViewModel.stopCountdown()
            viewDataBinding.drawerView.hide()
        }
        viewDataBinding.drawerView.show()
        // Only the bank method gets the drawer's new-bank action, which opens the bank-data web
        // page.
        if (dispensingType == PaymentMethod.Bank) {
            viewDataBinding.drawerView.setNewBank {
                mainViewModel.openMemberWebView(
                    NavTarget.BankData.name
                )
            }
        }
    }

    /**
     * Called for the default bank in the EPoints display observer and for results from the
     * choose-bank dialog. The stored bank is what getBankInfo later hands back to that dialog as
     * the current choice.
     */
    internal fun setEPointsBank(info: EPointChooseBankViewModel.EPointChooseBank) {
        baseViewModel.setBankInfo(info)
        viewDataBinding.tvEPointsBankAccount.text =
            getString(R.string.format_epoint_bank, info.bankName, info.bankAccount)
    }

    /**
     * This when is used as an expression without an else, so a new PaymentMethod value will
     * not compile until it gets a title here.
     */
    private fun setToolbarTitle(method: PaymentMethod) {
        val title = when (method) {
            PaymentMethod.Bank -> getString(R.string.bank_withdraw)
            PaymentMethod.CGPay -> getString(R.string.cgpay)
            PaymentMethod.GouBauPay -> getString(R.string.gouBauPay_wallet)
            PaymentMethod.EPoints -> getString(R.string.epoint_withdrawal)
            PaymentMethod.Crypto -> getString(R.string.crypto_withdraw)
        }
        // Every method uses the same toolbar type and style; only the title differs.
        setToolbarConfig(
            ToolBarConfig(
                title,
                ToolBarType.MEMBER_BACK_HOME_BALANCE,
                ToolBarStyle.MEMBER
            )
        )
    }

    /**
     * Scans the keys in the map's iteration order and returns the first whose value equals the
     * argument. When values repeat, the earliest key wins; when none matches, first throws
     * NoSuchElementException.
     */
    internal fun <K, V> Map<K, V>.findKeyByValue(value: V): K {
        return this.keys.first { key -> value == this[key] }
    }


    /**
     * Reacts only while the shared realNameChecked holder is true. A null or empty status then
     * locks the real-name field: a transparent background, and focus no longer possible.
     */
    private class RealNameCheckHandler(
        private val realNameChecked: Ref.BooleanRef,
        private val binding: DispensingSendBinding,
        private val fragment: DispensingSendFragment,
    ) : (CheckCGPayRealNameResponse) -> Unit {
        override fun invoke(response: CheckCGPayRealNameResponse) {
            if (realNameChecked.element) {
                if (response.status.isNullOrEmpty()) {
                    binding.llRealName.background = ContextCompat.getDrawable(fragment.requireContext(), R.color.transparent)
                    binding.etWithdrawalPerson.isFocusable = false
                }
            }
        }
    }

    private class CryptoDisplayObserver(
        private val dispensingState: Ref.ObjectRef<String>,
        private val binding: DispensingSendBinding,
        private val fragment: DispensingSendFragment,
    ) : Observer<CryptoDispensingDisplayResponse> {

        /**
         * Runs on every crypto display emission and sets all click handlers again.
         * setOnClickListener replaces the previous handler, so a new emission takes over with its
         * own data instead of adding a second handler.
         */
        override fun onChanged(data: CryptoDispensingDisplayResponse) {
            // The currency fee goes into the holder shared with the crypto check callback, which
            // reads it when a check result arrives.
            dispensingState.element = data.strCurrencyFee

            binding.btnInterest.visibility = if (data.strInterestBalance == null) View.GONE else View.VISIBLE
            fragment.balance = data.strExternalBalance.toDoubleOrZero()

            // region --- Balance
            val balance = data.strBBBalance.toDoubleOrZero().formatNumber(",##0.00")
            // The balance button uses strExternalBalance, while the balance dialog shows
            // strBBBalance in the pattern ,##0.00, so 1234.5 becomes 1,234.50, followed by the
            // currency from accountInfoLiveData.
            val currencyCode = fragment.baseViewModel.accountInfoLiveData.value?.get("currency")
            fragment.baseViewModel.displayAmountLiveData.value = "$balance $currencyCode"

            fragment.updateBalanceButton()
            // endregion

            val cryptoList = mutableMapOf<String, String>()
            // Keyed by strId, so a duplicate id keeps the last name.
            data.listWithdrawCrypto.forEach { cryptoList[it.strId] = it.strName }

            // region --- Account
            if (cryptoList.toMap().size == 1) {
                // 1 銀行，隱藏可點按功能
                binding.cryptoMiddle.tvAccount.background = ContextCompat.getDrawable(fragment.requireContext(), R.color.transparent)
                // The transparent backgrounds match showAccounts, which returns at once for a
                // Crypto map with a single entry.
                binding.cryptoMiddle.llBankAccount.background = ContextCompat.getDrawable(fragment.requireContext(), R.color.transparent)
            }

            // The map is keyed by strId with strName as the value. A pick in the drawer is turned
            // back into an id through findKeyByValue.
            binding.cryptoMiddle.tvAccount.setOnClickListener {
                fragment.showAccounts(cryptoList.toMap(), fragment.getString(R.string.crypto_withdraw_account_hint))
            }
            // endregion

            // region --- Set Account Default
            val withdrawCrypto = if (data.listWithdrawCrypto.isNullOrEmpty()) null else data.listWithdrawCrypto.first()
            // Defaults to the first crypto in the list. An empty list gives a null id, so
            // selectCrypto shows the not-set address state and the account labels become empty.
            fragment.selectCrypto(withdrawCrypto?.strId)

            fragment.baseViewModel.setBankId(withdrawCrypto?.strId)
            binding.cryptoMiddle.tvAccount.text = withdrawCrypto?.strName
            binding.cryptoMiddle.tvCryptoCurrency.text = withdrawCrypto?.strName
            // endregion

            binding.cryptoMiddle.btnCryptoAddWallet.setSafeOnClickListener {
                // Passes the current bank id and its crypto name to the wallet-bind screen. The
                // name is null when the id is not in cryptoList.
                fragment.mainViewModel.navigate(
                    R.id.cryptoWalletBindFragment,
                    bundleOf(
                        AppExtraKey.AccId.name to fragment.baseViewModel.getBankId(),
                        AppExtraKey.CryptoUnit.name to cryptoList[fragment.baseViewModel.getBankId()],
                    ),
                )
            }

            // After validation the button is disabled until loading ends or a dialog is cancelled.
            // An amount above strWithdrawalMaxVal only shows strWithdrawalMaxMsg when that message
            // is non-empty, and the check still runs after the dialog is dismissed.
            binding.cryptoMiddle.btnConfirm.setSafeOnClickListener {
                if (fragment.validateInput()) {
                    binding.cryptoMiddle.btnConfirm.isEnabled = false
                    if (data.strWithdrawalMaxVal != null && !data.strWithdrawalMaxMsg.isNullOrEmpty()) {
                        if (binding.cryptoMiddle.etWdAmount.text.toString().toDoubleOrZero() > data.strWithdrawalMaxVal.toDoubleOrZero()) {
                            WarningDialog(fragment.requireActivity()).apply {
                                setContent(data.strWithdrawalMaxMsg)
                                bindDismissButtonWithCallback {
                                    fragment.baseViewModel.checkDispensing()
                                }
                            }.createDialog()
                            return@setSafeOnClickListener
                        }
                    }
                    fragment.baseViewModel.checkDispensing()
                }
            }

            // The info icon hides only when both maxima are exactly "0". A null compares unequal
            // to "0" and therefore counts as a limit to show.
            binding.cryptoMiddle.imBonusInfo.visibility =
                if (data.strOfferMax != "0" || data.strDailyOfferSpMax != "0") {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.cryptoMiddle.imBonusInfo.setOnClickListener {
                // Both limits set gives the combined text, only the per-transaction limit gives
                // its own text, and any other case falls back to the daily text.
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

    private class CryptoDispensingCheckHandler(
        private val dispensingState: Ref.ObjectRef<String>,
        private val binding: DispensingSendBinding,
        private val fragment: DispensingSendFragment,
    ) : (CheckDispensingResponse) -> Unit {

        /**
         * Decision path: pass "Y" applies at once. Otherwise a positive give_back asks first and,
         * on confirm, a positive gov_money asks a second time. A positive gov_money alone asks
         * once, and both zero apply without asking. Cancelling any alert re-enables btnConfirm.
         */
        override fun invoke(response: CheckDispensingResponse) {
            if (response.pass == "Y") {
                fragment.baseViewModel.applyCGPayDispensing()
            } else {
                // Example: pass "N", give_back "200" and gov_money "0" show one alert with 200;
                // confirming it calls applyCGPayDispensing.
                if (response.give_back.toDoubleOrZero() > 0) {
                    DispensingAlertDialog(fragment.requireActivity()).apply {
                        val content = fragment.getString(
                            R.string.dispensing_alert_content01,
                            formatCurrency(response.give_back).stripTrailingZeros(),
                        )
                        setMessage(content)
                        withActions(
                            onConfirm = {
                                if (response.gov_money.toDoubleOrZero() > 0) {
                                    DispensingAlertDialog(fragment.requireActivity()).apply {
                                        // The second amount in this message is the value in the
                                        // shared dispensingState holder, not a field of the
                                        // response.
                                        val message = fragment.getString(
                                            R.string.dispensing_alert_content02,
                                            formatCurrency(response.gov_money).stripTrailingZeros(),
                                            formatCurrency(dispensingState.element).stripTrailingZeros(),
                                        )
                                        setMessage(message)
                                        withActions(
                                            onConfirm = {
                                                fragment.baseViewModel.applyCGPayDispensing()
                                            },
                                            onCancel = {
                                                binding.btnConfirm.isEnabled = true
                                            },
                                        )
                                        show()
                                    }
                                } else {
                                    fragment.baseViewModel.applyCGPayDispensing()
                                }
                            },
                            onCancel = {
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
                                onConfirm = {
                                    fragment.baseViewModel.applyCGPayDispensing()
                                },
                                onCancel = {
                                    binding.btnConfirm.isEnabled = true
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

    private class DispensingPassCheckHandler(
        private val binding: DispensingSendBinding,
        private val fragment: DispensingSendFragment,
    ) : (CheckDispensingResponse) -> Unit {

        /**
         * Same decision path as the CGPay handler, but it applies through applyDispensing. The
         * second amount in its gov_money alert is the response's own currency_fee.
         */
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
                            onConfirm = {
                                if (response.gov_money.toDoubleOrZero() > 0) {
                                    DispensingAlertDialog(fragment.requireActivity()).apply {
                                        val content = fragment.getString(
                                            R.string.dispensing_alert_content02,
                                            formatCurrency(response.gov_money).stripTrailingZeros(),
                                            formatCurrency(response.currency_fee).stripTrailingZeros(),
                                        )
                                        setMessage(content)
                                        withActions(
                                            onConfirm = {
                                                fragment.baseViewModel.applyDispensing()
                                            },
                                            onCancel = {
                                                binding.btnConfirm.isEnabled = true
                                            },
                                        )
                                        show()
                                    }
                                } else {
                                    fragment.baseViewModel.applyDispensing()
                                }
                            },
                            onCancel = {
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
                                onConfirm = {
                                    fragment.baseViewModel.applyDispensing()
                                },
                                onCancel = {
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


    /**
     * An inner class, so it reads and writes fragment fields such as balance, amount and
     * withdrawalPerson directly. Each emission rebuilds the EPoints form: balances, real name,
     * password and amount watchers, bank choice and the confirm handler.
     */
    inner class EPointsDispensingDisplayObserver(
        private val currencyFee: Ref.ObjectRef<String>,
        private val binding: DispensingSendBinding,
        private val fragment: DispensingSendFragment

    ) : Observer<EPointsDispensingDisplayResponse> {
        override fun onChanged(data: EPointsDispensingDisplayResponse) {
            // The currency fee goes into the holder shared with DispensingCheckCallback. The
            // account id becomes the bank id that validateInput requires.
            currencyFee.element = data.currency_fee
            baseViewModel.setBankId(data.account.id)
            binding.btnInterest.visibility =
                if (data.interest_balance == null) View.GONE else View.VISIBLE

            balance = data.external_balance.toDoubleOrZero()

            val displayText =
                data.bb_balance.toDoubleOrZero().formatNumber(",##0.00")
            val accountInfo = baseViewModel.accountInfoLiveData.value
            val currencyString = accountInfo?.get("currency")
            baseViewModel.displayAmountLiveData.value =
                "$displayText $currencyString"

            updateBalanceButton()

            // An empty withdrawal_person leaves the field editable on a tinted background. A
            // non-empty one is stored through setAmount, which validateInput reads as the real
            // name, and then shown read-only.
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
            ePointsPersonWatcher?.let { binding.etWithdrawalPerson.removeTextChangedListener(it) }
            // Each edit is stored through setAmount and checked with a rule chosen by currency. An
            // empty input is stored but not checked, so withdrawalPerson keeps its previous value.
            // An error message is always written, but only made visible while the field can take
            // focus.
            ePointsPersonWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable?) {
                    val input = editable.toString()
                    baseViewModel.setAmount(input)
                    if (input.isNotEmpty()) {
                        val currency = baseViewModel.currency
                        // VND, RMB and THB each have their own rule and error text. Every other
                        // currency, including a null one, uses the general real-name rule.
                        val isValid = when (currency) {
                            "VND" -> PasswordRules.validateRealNameVnd(input)
                            "RMB" -> PasswordRules.validateRealNameRmb(input)
                            "THB" -> PasswordRules.validateRealNameThb(input)
                            else -> PasswordRules.validateRealName(input)
                        }

                        if (!isValid) {
                            val errorMsgRes = when (currency) {
                                "VND" -> R.string.rex_realnameVDN_error
                                "RMB" -> R.string.rex_realnameRMB_error
                                "THB" -> R.string.rex_realnameTHB_error
                                else -> R.string.rex_realname_error
                            }
                            val errorMsg = getString(errorMsgRes)
                            withdrawalPerson = errorMsg
                            if (binding.etWithdrawalPerson.isFocusable) {
                                binding.tvWithdrawalPersonMsg.visibility = View.VISIBLE
                            }
                            binding.tvWithdrawalPersonMsg.text = errorMsg
                        } else {
                            withdrawalPerson = ""
                            binding.tvWithdrawalPersonMsg.visibility = View.GONE
                            binding.tvWithdrawalPersonMsg.text = ""
                        }
                    }
                }
            }.also { binding.etWithdrawalPerson.addTextChangedListener(it) }

            // Leaving the real-name field triggers checkCGPayRealName.
            binding.etWithdrawalPerson.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    baseViewModel.checkCGPayRealName()
                }
            }

            ePointsPwdWatcher?.let { binding.etWdPwd.removeTextChangedListener(it) }
            // Every edit is stored through setAccountNo, which validateInput checks. A non-empty
            // input hides the password error; clearing the field does not show it again.
            ePointsPwdWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable?) {
                    val input = editable.toString()
                    baseViewModel.setAccountNo(input)
                    if (input.isNotEmpty()) {
                        binding.tvWdPwdMsg.visibility = View.GONE
                        binding.etWdPwd.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.color.transparent
                        )
                    }
                }
            }.also { binding.etWdPwd.addTextChangedListener(it) }

            // The EPoints wallet is fixed to the account in the response. The account row gets
            // transparent backgrounds and no click handler, unlike the bank and crypto account
            // pickers.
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
                mainViewModel.navigate(R.id.ePointMatchFragment)
            }

            // A non-empty fee message opens a system dialog on every emission and also stays on
            // screen as a note.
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
            // usual_list must not be empty, because index 0 throws IndexOutOfBoundsException on an
            // empty list. Its first entry becomes the default bank.
            val usualBank = data.usual_list[0]
            setEPointsBank(
                EPointChooseBank(
                    usualBank.id,
                    usualBank.bankName,
                    usualBank.bankAccount
                )
            )

            // When the bank can be switched, a tap opens EPointBankDialog with the current choice.
            // The chosen bank comes back through the EPOINT_CHOOSE_BANK result listener, which
            // calls setEPointsBank.
            if (data.isBankSwitch()) {
                binding.tvEPointsBankAccount.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_dispensing_spinner
                )
                binding.tvEPointsBankAccount.setSafeOnClickListener {
                    val dialog = EPointBankDialog.newInstance(
                        data.usual_list,
                        baseViewModel.getBankInfo(),
                        DepositState.Unbound
                    )
                    dialog.show(childFragmentManager, "EPointBankDialog")
                }
            } else {
                binding.tvEPointsBankAccount.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.color.transparent
                )
            }

            binding.imEPointsInfo.visibility =
                if (data.offer_max != "0" || data.daily_offer_sp_max != "0") View.VISIBLE else View.GONE

            binding.imEPointsInfo.setOnClickListener {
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
            ePointsAmountWatcher?.let { binding.etWdAmount.removeTextChangedListener(it) }
            // Every edit stores the text through setPhoneNo, locks amountLocked, and then
            // recomputes the fee, offer, limit messages and net amount from this emission's data.
            ePointsAmountWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable?) {
                    val amount = editable.toString()
                    val currentTransferAmount = amount.toDoubleOrZero()
                    baseViewModel.setPhoneNo(amount)
                    amountLocked = true

                    if (amount.isNotEmpty()) {
                        if (currentTransferAmount > 0.0) {
                            // The fee and offer are percentages of the amount, each capped at its
                            // maximum. Example: 3000 at a 1 percent charge capped at 20 gives a
                            // fee of 20; at a 2 percent offer capped at 50 it gives an offer of
                            // 50.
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
                            var displayOffer = if (offer > data.offer_max.toDoubleOrZero().toDouble()) {
                                data.offer_max.toDoubleOrZero().toDouble()
                            } else offer

                            //設定最後display值
                            if (data.is_withdrawal_charge == "Y") {
                                displayOffer = 0.0
                            }

                            // All three limit checks run. When several fail, the last message
                            // written wins: an amount above both the balance and the maximum shows
                            // the upper-limit text.
                            var isValid = true

                            // 檢查金額下限
                            if (currentTransferAmount < data.withdrawal_min.toDoubleOrZero().toDouble()) {
                                val errorMsg =
                                    getString(R.string.dispensing_amount_lower_limit)
                                this@DispensingSendFragment.amount = errorMsg
                                binding.tvAmountMsg.visibility = View.VISIBLE
                                binding.tvAmountMsg.text = this@DispensingSendFragment.amount
                                isValid = false
                            }

                            // 檢查是否超過帳戶餘額
                            if (currentTransferAmount > data.bb_balance.toDoubleOrZero().toDouble()) {
                                val errorMsg =
                                    getString(R.string.dispensing_amount_over_acc)
                                this@DispensingSendFragment.amount = errorMsg
                                binding.tvAmountMsg.visibility = View.VISIBLE
                                binding.tvAmountMsg.text = this@DispensingSendFragment.amount
                                isValid = false
                            }

                            // 檢查金額上限
                            if (currentTransferAmount > data.withdrawal_max.toDoubleOrZero().toDouble()) {
                                val errorMsg =
                                    getString(R.string.dispensing_amount_upper_limit)
                                this@DispensingSendFragment.amount = errorMsg
                                binding.tvAmountMsg.visibility = View.VISIBLE
                                binding.tvAmountMsg.text = this@DispensingSendFragment.amount
                                isValid = false
                            }
                            // 所有條件都通過
                            if (isValid) {
                                // A valid amount clears the stored error. The offer message
                                // appears only when the rounded offer is at least 1; for example,
                                // an offer of 0.4 rounds to 0 and hides the line.
                                this@DispensingSendFragment.amount = "" // 清除錯誤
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
                            // The fee is rounded with roundToLong and the offer with roundToInt,
                            // so both labels show whole numbers.
                            binding.tvEPointsFee.text = "$" + displayOffer.roundToInt().toString()
                            // Posts the net amount: the amount plus the offer rounded to a whole
                            // number, minus the unrounded fee, then rounded. Example: 3000 + 50 −
                            // 20.4 = 3029.6, which becomes 3030. postValue also works off the main
                            // thread.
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
                            // An amount of zero or below stores the empty-or-zero message, resets
                            // both labels to $0 and posts 0 as the net amount.
                            this@DispensingSendFragment.amount = errorMsg
                            binding.tvAmountMsg.visibility = View.VISIBLE
                            binding.tvAmountMsg.text = this@DispensingSendFragment.amount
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
                    } else {
                        // 輸入內容為空
                        val errorMsg =
                            getString(R.string.dispensing_amount_empty_or_zero)
                        // Clearing the field gives the same result as a zero amount: the error
                        // message, $0 labels and a posted 0.
                        this@DispensingSendFragment.amount = errorMsg
                        binding.tvAmountMsg.visibility = View.VISIBLE
                        binding.tvAmountMsg.text = this@DispensingSendFragment.amount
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
            }.also { binding.etWdAmount.addTextChangedListener(it) }

            // Validation comes first; the analytics event sends the amount text from phoneNo. The
            // button stays disabled until loading ends or a check dialog is cancelled.
            binding.btnConfirm.setOnClickListener {
                if (validateInput()) {
                    AnalyticsTracker.trackWithdraw(dispensingType, baseViewModel.phoneNo ?: "")
                    binding.btnConfirm.isEnabled = false
                    // An amount above withdrawal_max_val only shows withdrawal_max_msg, and only
                    // when that message is non-empty. The check still runs after the dialog is
                    // dismissed, so this limit warns but does not block.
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
