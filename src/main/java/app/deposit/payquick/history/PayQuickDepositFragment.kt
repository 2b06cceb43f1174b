/*
 * Runs a quick-deposit screen: a guest first submits an account (a logged-in user skips that
 * step), then picks a payment method and, for bank, card or phone methods, a bank from dialogs,
 * and each choice writes userName and userToken on the view model and asks it for payment
 * channels. The first channel received then sets up the amount field, the preset amounts and the
 * discount controls, and submitting swaps the form for a confirmation panel that shows a QR code,
 * HTML text or a pay link. Selection state lives in baseViewModel fields (selectedChannel, amount,
 * firstDeposit, guestId and the two above), which the view handlers write and updateNextButton
 * reads. observeViewModel turns each LiveData delivery into view updates, and reset() clears the
 * fields and the widgets together on start, on a new method choice and on the parent's mainResult
 * event. A coroutine ticker advances a clock that is seeded from the server's time.
 */
package app.deposit.payquick.history

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import app.binding.DiscountFormatter
import app.binding.ViewClickListener
import app.dialog2.MessageDialog
import app.deposit.hilt.PaymentChannelAdapter
import app.password.editor.MainTabBaseFragment
import app.navigation.CoroutineUtils
import app.common.Event
import app.common.EventObserver
import app.common.PayType
import app.common.ShortcutRoute
import app.common.formatCurrency
import app.core.common.text.TextWatcherAdapter
import app.util.getDimen

import bbin.mobile.data.api.deposit.PayQuickDataResponse
import bbin.mobile.data.api.deposit.PayQuickDepositResponse
import bbin.mobile.data.api.deposit.PaymentChannel
import bbin.mobile.data.api.login.toDoubleOrZero
import bbin.mobile.data.model.GameConfig
import bbin.mobile.extension.utils.AppCtrlUtils
import bbin.mobile.viewmodel.deposit.PayQuickMainViewModel
import bbin.mobile.viewmodel.deposit.PayQuickViewModel

import app.ui.binding.PayQuickBinding

import com.game6.`in`.r1.R

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.isActive

import timber.log.Timber

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Shows PayQuickBinding and uses PayQuickViewModel as baseViewModel; a second view model is shared
 * with the parent fragment.
 */
class PayQuickDepositFragment : InjectableFragment<PayQuickBinding, PayQuickViewModel>() {

    override val layoutId: Int = R.layout.fragment_pay_quick_deposit
    override val bindingVariableId: Int = 97
    override val viewModelClass: Class<PayQuickViewModel>
        get() = PayQuickViewModel::class.java

    companion object {

        fun newInstance() = PayQuickDepositFragment()
    }

    /**
     * Scoped to the parent fragment, so this fragment gets the same PayQuickMainViewModel instance
     * as its parent; only its mainResult event is read, and it triggers reset().
     */
    private val quickViewModel by viewModels<PayQuickMainViewModel>({ requireParentFragment() })

    /**
     * Parses the server's nowTime in startTimer and formats every tick; nowTime must match this
     * pattern or parse throws ParseException, and Locale.US keeps the digits the same on every
     * device locale.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)

    /**
     * The ticker channel and the job that reads it; both are cancelled in onDestroyView, and
     * startTimer returns early while timerJob is still active.
     */
    private var tickerFlow: ReceiveChannel<Unit>? = null
    private var timerJob: Job? = null

    /*region data*/
    private var bankAdapter: BankListDialog? = null
    /**
     * Holds the dialog built by showBankPicker, while bankAdapter holds the one built by
     * showPayMethodPicker.
     */
    private var paymentMethodAdapter: BankListDialog? = null
    /**
     * The amount field's current watcher; setupAmountInput removes it before it adds a new one, so
     * a channel switch never leaves two watchers that check against different channel limits.
     */
    private var amountWatcher: TextWatcherAdapter? = null
    /*endregion*/

    /*region lifecycle*/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mode is set before any setup; reset() runs after the listeners are attached and
        // before the observers, so the form starts blank and the first LiveData delivery fills it.
        baseViewModel.mode = PayQuickViewModel.Mode.DEPOSIT
        setupPayMethodViews()
        setupAccountInput()
        reset() // init
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the default data on every resume, which delivers defaultResponseLive again;
        // startTimer ignores repeat deliveries while its job runs.
        baseViewModel.loadDefaultData()
        // Sends a guest back to an empty account step on each resume; a logged-in user's form is
        // left as it is.
        resetAccountInput()
    }

    override fun onDestroyView() {
        // Stops the ticker loop before the binding goes away, because the loop writes to tvTime.
        tickerFlow?.cancel()
        timerJob?.cancel()
        super.onDestroyView()
    }
    /*endregion*/

    /*region private methods*/
    /*region pay method*/
    private fun showChannels(channels: List<PaymentChannel>) {
        // An empty list leaves rvChannelList as it was (reset() hides it). Each call builds a new
        // adapter and a five-column grid.
        if (channels.isNotEmpty()) {
            viewDataBinding.rvChannelList.visibility = View.VISIBLE
            val adapter = PaymentChannelAdapter().also { viewDataBinding.rvChannelList.adapter = it }
            viewDataBinding.rvChannelList.layoutManager = GridLayoutManager(context, 5)
            adapter.submitChannels(channels)
            adapter.setItemClickListener(object : ViewClickListener {
                override fun onClick(v: View) {
                    // The clicked item view must carry its PaymentChannel in its tag, or the cast
                    // throws.
                    val channel = v?.tag as PaymentChannel
                    selectChannel(channel)
                }
            })
        }
    }

    private fun selectChannel(channel: PaymentChannel) {
        // Stored first because updateNextButton and the amount watcher read selectedChannel;
        // updateDiscount(false) then hides the discount panel and clears firstDeposit until an
        // amount reaches the limit.
        baseViewModel.selectedChannel = channel
        showServiceMessage(channel)
        setupAmountInput(channel)
        showFastMoney(channel)
        updateDiscount(false)
        updateNextButton()
    }

    private fun showBankTitle(isShow: Boolean) {
        // The bank title and the bank name are always shown or hidden together.
        viewDataBinding.tvBankTitle.visibility = if (isShow) View.VISIBLE else View.GONE
        viewDataBinding.tvBankName.visibility = if (!isShow) View.GONE else View.VISIBLE
    }
    /*endregion*/

    /*region amount input*/
    private fun showFastMoney(channel: PaymentChannel) {
        // Rebuilds the preset-amount grid each time; it appears only when recommendAmountOn is "Y"
        // and the channel lists amounts, and otherwise it is hidden and left empty.
        viewDataBinding.glFastMoney.removeAllViews()
        if (channel.recommendAmountOn == "Y" && channel.amount.isNotEmpty()) {
            viewDataBinding.glFastMoney.visibility = View.VISIBLE
            viewDataBinding.glFastMoney.columnCount = 5
            // Each preset is 60 by 30 dp, converted to pixels for this screen; the margins below
            // are raw pixels, not dp.
            val itemWidthPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 60f,
                requireContext().resources.displayMetrics)
                .toInt()
            val itemHeightPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 30f,
                requireContext().resources.displayMetrics)
                .toInt()
            channel.amount.forEach { amount ->
                val radioButton = RadioButton(context)
                // Removing the button drawable hides the radio circle, so each preset looks like a
                // plain tile styled by bg_deposit_fast_money.
                radioButton.buttonDrawable = null
                radioButton.maxWidth = itemWidthPx
                radioButton.height = itemHeightPx
                radioButton.gravity = Gravity.CENTER
                val params = GridLayout.LayoutParams().apply {
                    setMargins(5, 5, 5, 5)
                    width = itemWidthPx
                    height = itemHeightPx
                }
                radioButton.layoutParams = params
                radioButton.setBackgroundResource(R.drawable.bg_deposit_fast_money)
                radioButton.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.deposit_fast_money_btn))
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                radioButton.text = amount
                // Writing the preset into etMoney fires amountWatcher, which validates it like
                // typed input; the highlight call then marks the tile that matches.
                radioButton.setOnClickListener { view ->
                    viewDataBinding.etMoney.setText((view as RadioButton).text.toString())
                    highlightFastMoney(viewDataBinding.etMoney.text.toString())
                }
                viewDataBinding.glFastMoney.addView(radioButton)
            }
        } else {
            viewDataBinding.glFastMoney.visibility = View.GONE
        }
    }

    /**
     * Compares labels exactly as strings: typing "100" checks a "100" tile and whitens its text,
     * but "100.0" checks none and resets every tile. Every child is cast to RadioButton, so the
     * grid must hold only the buttons showFastMoney adds.
     */
    private fun highlightFastMoney(highlightItem: String) {
        val keypadGrid = viewDataBinding.glFastMoney
        for (index in 0 until keypadGrid.children.count()) {
            val child = keypadGrid.children.elementAt(index) as RadioButton
            if (child.text == highlightItem) {
                child.isChecked = true
                child.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                child.isChecked = false
                child.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.deposit_fast_money_btn))
            }
        }
    }

    private fun setupAmountInput(channel: PaymentChannel) {
        updateNextButton()
        // Both bounds must be above zero to get the min–max hint and an empty field; otherwise the
        // hint is blank and the current text stays.
        if (channel.depositMin.toDoubleOrZero() > 0 && channel.depositMax.toDoubleOrZero() > 0) {
            viewDataBinding.etMoney.text.clear()
            viewDataBinding.etMoney.hint =
                getString(R.string.deposit_min_max,
                    channel.depositMin.formatCurrency(),
                    channel.depositMax.formatCurrency())
        } else {
            viewDataBinding.etMoney.hint = ""
        }
        // An amount at or above this limit lets the watcher show the discount panel; without
        // abandon data the limit is 0.0, so every valid amount qualifies.
        val limit = baseViewModel.abandonLive.value?.limit?.toDoubleOrZero() ?: 0.0
        // The amount can be typed only when the channel's limitAmountOn is "Y"; presets still fill
        // the field through setText.
        viewDataBinding.etMoney.isEnabled = channel.limitAmountOn == "Y"

        amountWatcher?.let { viewDataBinding.etMoney.removeTextChangedListener(it) }
        amountWatcher = object : TextWatcherAdapter() {
            // Snapshot taken before each edit, used to roll back input that the pattern rejects.
            private var lastText: String? = null

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                lastText = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                val input = s?.toString() ?: ""
                // The raw text goes to the view model before validation, so updateNextButton and
                // the highlight see exactly what was typed.
                baseViewModel.amount = s.toString()
                updateNextButton()
                highlightFastMoney(s.toString())
                // An emptied field brings back the discount subtitle unless chkFirstPay is "N"; a
                // missing chkFirstPay counts as not "N".
                if (input.isEmpty()) {
                    if (baseViewModel.abandonLive.value?.chkFirstPay != "N") {
                        showDiscountSubtitle()
                    }
                } else {
                    // Accepts a positive number with no leading zero and at most two decimals:
                    // "12", "12.", "12.5" and "12.50" match, while "0.5", "012" and "12.345" do
                    // not.
                    val pattern = "^[1-9][0-9]*(\\.)?([0-9]{1,2})?$".toRegex()
                    if (pattern.matches(input)) {
                        val amount = s.toString().toDouble()
                        // With a limit of 100, typing 150 shows the discount panel (if a first-pay
                        // discount exists) and 50 hides it and clears firstDeposit.
                        updateDiscount(amount >= limit)
                        when {
                            // Checks the minimum before the maximum. With depositMin "100" and
                            // depositMax "5000": 50 gives the red minimum message, 6000 the red
                            // maximum message and 300 the normal discount subtitle. A missing
                            // bound reads as 0.
                            amount < channel.depositMin.toDoubleOrZero() -> {
                                viewDataBinding.tvAmountSubTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                                viewDataBinding.tvAmountSubTitle.text =
                                    getString(R.string.deposit_discount_amount_min,
                                        channel.depositMin.formatCurrency())
                            }

                            amount > channel.depositMax.toDoubleOrZero() -> {
                                viewDataBinding.tvAmountSubTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                                viewDataBinding.tvAmountSubTitle.text =
                                    getString(R.string.deposit_discount_amount_max,
                                        channel.depositMax.formatCurrency())
                            }

                            else -> {
                                if (baseViewModel.abandonLive.value?.chkFirstPay != "N") {
                                    showDiscountSubtitle()
                                }
                            }
                        }
                    } else {
                        // Restoring the old text from inside afterTextChanged runs this watcher
                        // again with that text, and the cursor is then moved to its end.
                        viewDataBinding.etMoney.setText(lastText)
                        viewDataBinding.etMoney.setSelection(viewDataBinding.etMoney.text?.length ?: 0)
                    }
                }
            }
        }
        viewDataBinding.etMoney.addTextChangedListener(amountWatcher)
    }

    private fun showServiceMessage(channel: PaymentChannel) {
        // The channel's error text is shown only when present; the description and its triangle
        // marker are shown or hidden together.
        if (channel.depositErrMsg.isNullOrEmpty()) {
            viewDataBinding.tvServiceUnAvailable.visibility = View.GONE
        } else {
            viewDataBinding.tvServiceUnAvailable.visibility = View.VISIBLE
            viewDataBinding.tvServiceUnAvailable.text = channel.depositErrMsg
        }

        if (channel.description.isEmpty()) {
            viewDataBinding.tvDescription.visibility = View.GONE
            viewDataBinding.imgTriangle.visibility = View.GONE
        } else {
            viewDataBinding.tvDescription.visibility = View.VISIBLE
            viewDataBinding.tvDescription.text = channel.description
            viewDataBinding.imgTriangle.visibility = View.VISIBLE
        }
    }
    /*endregion*/

    /*region discount*/
    private fun updateNextButton() {
        // Enables Next only when there is a userToken, a selected channel and an amount inside
        // [depositMin, depositMax], both ends included: with bounds 100 and 5000, "100" and "5000"
        // enable and "99.99" disables. Every handler that changes one of these inputs calls it.
        val amount = baseViewModel.amount
        val selectedChannel = baseViewModel.selectedChannel
        if (baseViewModel.userToken.isNullOrEmpty() ||
            selectedChannel == null ||
            amount.isNullOrEmpty() ||
            amount.toDoubleOrZero() < selectedChannel.depositMin.toDoubleOrZero() ||
            amount.toDoubleOrZero() > selectedChannel.depositMax.toDoubleOrZero()) {
            viewDataBinding.btnNext.isEnabled = false
        } else {
            viewDataBinding.btnNext.isEnabled = true
        }
    }

    /**
     * True only when abandon data exists, percent is not exactly "0%" and chkFirstPay is "Y"; "0%"
     * wins even when chkFirstPay is "Y".
     */
    private fun hasFirstPayDiscount(): Boolean {
        baseViewModel.abandonLive.value?.let { abandon ->
            if (abandon.percent == "0%") {
                return false
            }
            if (abandon.chkFirstPay == "Y") {
                return true
            }
        }
        return false
    }

    /**
     * Also sets up the get and give-up buttons: with giveUpOption "Y" both become visible and
     * clickable and true is returned; otherwise they are hidden and not clickable. Without abandon
     * data they are hidden and their clickability is left as it was.
     */
    private fun hasDiscountOption(): Boolean {
        baseViewModel.abandonLive.value?.let { abandon ->
            if (abandon.giveUpOption == "Y") {
                viewDataBinding.btnGetDiscount.visibility = View.VISIBLE
                viewDataBinding.btnGiveUpDiscount.visibility = View.VISIBLE

                viewDataBinding.btnGetDiscount.isClickable = true
                viewDataBinding.btnGiveUpDiscount.isClickable = true
                return abandon.giveUpOption == "Y"
            } else {
                viewDataBinding.btnGetDiscount.visibility = View.GONE
                viewDataBinding.btnGiveUpDiscount.visibility = View.GONE

                viewDataBinding.btnGetDiscount.isClickable = false
                viewDataBinding.btnGiveUpDiscount.isClickable = false
            }
        } ?: apply {
            viewDataBinding.btnGetDiscount.visibility = View.GONE
            viewDataBinding.btnGiveUpDiscount.visibility = View.GONE
        }
        return false
    }

    private fun showDiscountSubtitle() {
        // Does nothing without abandon data; the color is set back to normal to undo the red that
        // range errors leave.
        baseViewModel.abandonLive.value?.let { abandon ->
            DiscountFormatter.bindDiscountText(abandon, viewDataBinding.tvAmountSubTitle)
            viewDataBinding.tvAmountSubTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.deposit_normal_txt_color))
        }
    }

    /**
     * Runs after each channel list arrives. Both buttons share one drawable, given 24 dp bounds,
     * because setCompoundDrawables uses the bounds as set.
     */
    private fun setupDiscountButtons() {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_pay_quick_discount_check)
        val size = requireContext().getDimen(R.dimen.dp_24)
        drawable?.setBounds(0, 0, size, size)
        viewDataBinding.btnGetDiscount.setCompoundDrawables(drawable, null, null, null)
        viewDataBinding.btnGiveUpDiscount.setCompoundDrawables(drawable, null, null, null)

        if (baseViewModel.abandonLive.value?.chkFirstPay != "N") {
            showDiscountSubtitle()
        }

        // Starts with the discount panel hidden and firstDeposit false, whatever was chosen for
        // the previous channel.
        updateDiscount(false)

        // Click listeners are attached only when giveUpOption is "Y"; "get" passes isAbandon true,
        // which sets firstDeposit, and "give up" clears it.
        if (!hasDiscountOption()) return
        viewDataBinding.btnGetDiscount.setOnClickListener { updateDiscount(true, true) }
        viewDataBinding.btnGiveUpDiscount.setOnClickListener { updateDiscount(true, false) }
    }

    private fun reset() {
        // A null userToken and amount make updateNextButton, called at the end, disable Next.
        baseViewModel.apply {
            userName = null
            userToken = null
            selectedChannel = null
            amount = null
            firstDeposit = false
        }

        viewDataBinding.apply {
            tvPayMethod.text = getString(R.string.choose_pay_method)
            iconImage.setImageResource(R.drawable.ic_discount_check_d)
            tvBankName.text = ""
            tvBankTitle.visibility = View.GONE
            tvBankName.visibility = View.GONE
            tvServiceUnAvailable.visibility = View.GONE

            // Removes the channel item views and hides the list, but the adapter set by
            // showChannels stays attached until the next channel list.
            rvChannelList.removeAllViews()
            rvChannelList.visibility = View.GONE
            // The clear happens on a post 100 ms later, so text set within that window is wiped
            // too, and the clear fires amountWatcher if one is attached.
            Handler().postDelayed({ etMoney.text.clear() }, 100)
            etMoney.hint = getString(R.string.deposit_min_max, "0.00", "0.00")
            etMoney.isEnabled = false
            glFastMoney.removeAllViews()
            glFastMoney.visibility = View.GONE

            tvDescription.visibility = View.GONE
            imgTriangle.visibility = View.GONE
            clDiscount.visibility = View.GONE

            updateNextButton()
        }
        // Switches back from the confirmation panel to the deposit form.
        viewDataBinding.svDeposit.visibility = View.VISIBLE
        viewDataBinding.layoutConfirm.scrollView.visibility = View.GONE
    }

    /**
     * Without a first-pay discount, the panel and the amount subtitle are hidden and firstDeposit
     * is left as it is. When isDiscount is false, the panel is hidden and firstDeposit is cleared.
     * Otherwise the panel shows: isAbandon true (the default) selects "get" and sets firstDeposit,
     * while false or null selects "give up" and clears it.
     */
    private fun updateDiscount(isDiscount: Boolean = false, isAbandon: Boolean? = true) {
        when {
            !hasFirstPayDiscount() -> {
                viewDataBinding.clDiscount.visibility = View.GONE
                viewDataBinding.tvAmountSubTitle.visibility = View.GONE
            }

            !isDiscount -> {
                viewDataBinding.clDiscount.visibility = View.GONE
                baseViewModel.firstDeposit = false
            }

            else -> {
                viewDataBinding.clDiscount.visibility = View.VISIBLE
                if (isAbandon == true) {
                    viewDataBinding.btnGetDiscount.isSelected = true
                    viewDataBinding.btnGiveUpDiscount.isSelected = false
                    baseViewModel.firstDeposit = true
                } else {
                    viewDataBinding.btnGetDiscount.isSelected = false
                    viewDataBinding.btnGiveUpDiscount.isSelected = true
                    baseViewModel.firstDeposit = false
                }
            }
        }
    }
    /*endregion*/

    /*region account*/
    private fun showAccountMessage(isSuccess: Boolean = true, msg: String = "") {
        // Three states: success shows the normal description; a failure with no message shows the
        // generic error in red with the online-service link; a failure with a message shows it in
        // red without the link.
        if (isSuccess) {
            viewDataBinding.tvAccountMsg.text = getString(R.string.pay_quick_account_des)
            viewDataBinding.tvAccountMsg.setTextColor(ContextCompat.getColor(requireContext(), R.color.deposit_normal_txt_color))
            viewDataBinding.btnAccountGo2iTalking.visibility = View.GONE
        } else {
            if (msg.isEmpty()) {
                viewDataBinding.tvAccountMsg.text = getString(R.string.pay_quick_account_err)
                viewDataBinding.tvAccountMsg.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                viewDataBinding.btnAccountGo2iTalking.visibility = View.VISIBLE

                /* once laid out, move the link to the end of the message's last line */
                Handler().postDelayed({
                    // Only wrapped messages move the link: x is the last line's width plus 10 dp,
                    // and y is that line's top plus the text view's top, so the link follows the
                    // end of the text. A single-line message leaves the link in its layout
                    // position.
                    if (viewDataBinding.tvAccountMsg.layout.lineCount > 1) {
                        val textWidth = viewDataBinding.tvAccountMsg.layout.getLineWidth(viewDataBinding.tvAccountMsg.layout.lineCount - 1)
                        val textHeight = viewDataBinding.tvAccountMsg.layout.getLineTop(viewDataBinding.tvAccountMsg.layout.lineCount - 1)
                        viewDataBinding.btnAccountGo2iTalking.x = textWidth + requireContext().getDimen(R.dimen.dp_10)
                        viewDataBinding.btnAccountGo2iTalking.y = textHeight + viewDataBinding.tvAccountMsg.top.toFloat()
                    }
                }, 100)
            } else {
                viewDataBinding.tvAccountMsg.text = msg
                viewDataBinding.tvAccountMsg.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                viewDataBinding.btnAccountGo2iTalking.visibility = View.GONE
            }
        }
    }

    private fun resetAccountInput() {
        // A null loggedIn counts as a guest here.
        if (baseViewModel.loggedIn.value != true) {
            viewDataBinding.clAccount.visibility = View.VISIBLE
            viewDataBinding.clPayMethod.visibility = View.GONE
            viewDataBinding.etAccount.text.clear()
            viewDataBinding.etAccount.isEnabled = true
            viewDataBinding.btnAccountNext.visibility = View.VISIBLE
            showAccountMessage()
        }
    }

    private fun setupAccountInput() {
        viewDataBinding.btnAccountNext.setOnClickListener {
            // Shows the loading overlay through loadingState; the result arrives as
            // resultStateLive, whose observer unlocks the payment-method step or shows the error.
            baseViewModel.loadingState.value = Event(true)
            baseViewModel.loadPayQuickData(viewDataBinding.etAccount.text.toString())
        }

        viewDataBinding.etAccount.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                // Next is enabled only with text, and guestId follows the field, becoming null
                // when it is emptied.
                viewDataBinding.btnAccountNext.isEnabled = s.toString().isNotEmpty()
                if (s.toString().isNotEmpty()) {
                    baseViewModel.guestId = s.toString()
                } else {
                    baseViewModel.guestId = null
                }
            }
        })
    }
    /*endregion*/

    private fun setupPayMethodViews() {
        // A null loggedIn gets the guest layout, with the account step shown and the pay-method
        // section and "see more" hidden.
        if (baseViewModel.loggedIn.value == true) {
            viewDataBinding.clAccount.visibility = View.GONE
            viewDataBinding.clPayMethod.visibility = View.VISIBLE
            viewDataBinding.tvSeeMoreDeposit.visibility = View.VISIBLE
            viewDataBinding.btnSeeMoreDeposit.visibility = View.VISIBLE
        } else {
            viewDataBinding.clAccount.visibility = View.VISIBLE
            viewDataBinding.clPayMethod.visibility = View.GONE
            viewDataBinding.tvSeeMoreDeposit.visibility = View.GONE
            viewDataBinding.btnSeeMoreDeposit.visibility = View.GONE
        }

        viewDataBinding.tvPayMethod.setOnClickListener { showPayMethodPicker() }
        viewDataBinding.tvBankName.setOnClickListener { showBankPicker() }
        viewDataBinding.btnNext.setOnClickListener { baseViewModel.submitDeposit() }
        // Three views (the confirmation title, the account-error link and the subtitle) all open
        // online service.
        viewDataBinding.layoutConfirm.titleText.setOnClickListener { baseViewModel.fetchOnlineService() }
        viewDataBinding.btnAccountGo2iTalking.setOnClickListener { baseViewModel.fetchOnlineService() }
        viewDataBinding.subtitleText.setOnClickListener { baseViewModel.fetchOnlineService() }
        viewDataBinding.btnSeeMoreDeposit.setOnClickListener {
            // Popping inclusively removes any existing depositMainFragment entry and everything
            // above it, so the navigate that follows puts a fresh instance on top.
            navController?.popBackStack(R.id.depositMainFragment, true)
            navController?.navigate(R.id.depositMainFragment)
        }
        showAccountMessage()
    }

    private fun showConfirm(orderInfo: PayQuickDepositResponse) {
        val screenOrientation = context?.resources?.configuration?.orientation
        // In landscape, with any language other than "en", the content panel wraps its content
        // instead of using its layout width.
        if (screenOrientation != Configuration.ORIENTATION_PORTRAIT && AppCtrlUtils.appCtrlGetLanguage() != "en") {
            val contentLayoutParams = viewDataBinding.layoutConfirm.contentPanel.layoutParams
            contentLayoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            viewDataBinding.layoutConfirm.contentPanel.layoutParams = contentLayoutParams
        }

        viewDataBinding.svDeposit.visibility = View.GONE
        viewDataBinding.layoutConfirm.scrollView.visibility = View.VISIBLE

        viewDataBinding.layoutConfirm.hintText.text = "${getString(R.string.order_number)}:\n${orderInfo.orderId}"
        viewDataBinding.layoutConfirm.subtitleText.text = "${getString(R.string.pay_quick_deposit_money)}:\n${baseViewModel.amount?.formatCurrency()}"
        viewDataBinding.layoutConfirm.valueText.text = "${getString(R.string.pay_quick_discount)}:\n${(orderInfo.orderAbandon.formatCurrency())}"
        // The discount line is hidden when orderAbandon is zero or below; nothing in this method
        // makes it visible again.
        if (orderInfo.orderAbandon.toDouble() <= 0) {
            viewDataBinding.layoutConfirm.valueText.visibility = View.GONE
        }

        // A QR code takes priority over HTML, and HTML over a URL. With none of them, the panel
        // still opens, and the image, footer and close button keep whatever state they had.
        if (orderInfo.orderQrcode.isNullOrEmpty().not()) {
            viewDataBinding.layoutConfirm.iconImage.visibility = View.VISIBLE
            viewDataBinding.layoutConfirm.footerText.visibility = View.INVISIBLE
            showQrCode(orderInfo.orderQrcode.orEmpty(), viewDataBinding.layoutConfirm.iconImage)
            viewDataBinding.layoutConfirm.closeButton.text = getString(R.string.pay_quick_done)
            viewDataBinding.layoutConfirm.closeButton.setOnClickListener {
                // Returns to mainTabFragment, keeping it, and asks the main view model to route
                // home.
                navController?.popBackStack(R.id.mainTabFragment, false)
                mainViewModel.handleRoute(ShortcutRoute.Home.key,null,false, null)
            }
        } else if (orderInfo.orderHtml.isNullOrEmpty().not()) {
            viewDataBinding.layoutConfirm.iconImage.visibility = View.INVISIBLE
            viewDataBinding.layoutConfirm.footerText.visibility = View.VISIBLE
            viewDataBinding.layoutConfirm.footerText.text = HtmlCompat.fromHtml(orderInfo.orderHtml.toString(), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM)
            viewDataBinding.layoutConfirm.closeButton.text = getString(R.string.pay_quick_done)
            viewDataBinding.layoutConfirm.closeButton.setOnClickListener {
                navController?.popBackStack(R.id.mainTabFragment, false)
                mainViewModel.handleRoute(ShortcutRoute.Home.key,null,false, null)
            }
        } else if (orderInfo.orderUrl.isNullOrEmpty().not()) {
            viewDataBinding.layoutConfirm.iconImage.visibility = View.VISIBLE
            viewDataBinding.layoutConfirm.footerText.visibility = View.INVISIBLE
            viewDataBinding.layoutConfirm.iconImage.setImageResource(R.drawable.ic_pay_quick_confirm)
            viewDataBinding.layoutConfirm.closeButton.text = getString(R.string.go_to_pay)
            viewDataBinding.layoutConfirm.closeButton.setOnClickListener {
                // Opens the order URL through navigateGame with no extra parameters and the "go to
                // pay" title, leaving this panel in place.
                mainViewModel.navigateGame(
                    GameConfig(
                        orderInfo.orderUrl.orEmpty(),
                        emptyMap(),
                        titleName = getString(R.string.pay_quick_deposit_go_to_pay)
                    )
                )
            }
        }
    }

    private fun showQrCode(qrCode: String, iconImage: ImageView) {
        val qrCodeWriter = QRCodeWriter()
        // Encodes at 512 by 512; width and height are read from the returned matrix, and each cell
        // becomes one black or white pixel, so RGB_565 is enough. That is 262,144 setPixel calls
        // at 512.
        val bitMatrix = qrCodeWriter.encode(qrCode, BarcodeFormat.QR_CODE, 512, 512)
        val width = bitMatrix.width
        val height = bitMatrix.height
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        iconImage.setImageBitmap(bmp)
    }

    private fun startTimer(nowTime: String) {
        // Only one clock runs; later deliveries of nowTime are ignored while the job is active,
        // even if they carry a newer time.
        if (timerJob?.isActive == true) return
        val mCalendar = Calendar.getInstance().apply {
            // The clock starts from the server's time, not the device's, and afterwards moves only
            // by ticks.
            time = simpleDateFormat.parse(nowTime)
        }
        timerJob = CoroutineUtils.launch {
            // FIXED_PERIOD with a one-second initial delay: the first update comes one second
            // after start, so 12:00:00 from the server first shows as 12:00:01.
            tickerFlow = ticker(1000, 1000, mode = TickerMode.FIXED_PERIOD)
            for (tick in tickerFlow!!) {
                if (isActive) {
                    mCalendar.timeInMillis += 1000
                    viewDataBinding.tvTime.text = "${getString(R.string.deposit_time)}${simpleDateFormat.format(mCalendar.time)}"
                }
            }
        }
    }

    /**
     * Shows the no-pay-method state only when all four lists are empty; when any list has entries,
     * the visibility is left unchanged.
     */
    private fun checkNoPayMethods(data: PayQuickDataResponse) {
        if (data.payBankBankList.isEmpty() &&
            data.payCardBankList.isEmpty() &&
            data.payPhoneBankList.isEmpty() &&
            data.payQRCodeBankList.isEmpty()) {
            viewDataBinding.clNoPayMethod.visibility = View.VISIBLE
            viewDataBinding.clPayMethodContent.visibility = View.GONE
        }
    }

    private fun showPayMethodPicker() {
        val banks = baseViewModel.displayBanks
        // No dialog opens when displayBanks is null or empty.
        if (banks.isNullOrEmpty()) {
            return
        }
        bankAdapter = BankListDialog(requireActivity(), banks).apply {
            setOnItemClickListener { item ->
                reset()
                baseViewModel.userName = item?.paymentMethodId
                when (item?.paymentMethodId) {
                    // Bank, card and phone methods need a bank, so userToken stays null, and Next
                    // stays disabled, until showBankPicker sets it.
                    PayType.PayBank.code, PayType.PayCard.code, PayType.PayPhone.code -> {
                        showBankTitle(true)
                    }

                    // A QR method needs no bank: its own id becomes the token and channels are
                    // fetched right away.
                    PayType.PayQRCode.code -> {
                        showBankTitle(false)
                        baseViewModel.userToken = item.id
                        baseViewModel.fetchPaymentChannels()
                    }

                    else -> {
                        showBankTitle(false)
                    }
                }
                viewDataBinding.tvPayMethod.text = item?.name
                viewDataBinding.iconImage.setImageResource(R.drawable.ic_discount_check_blue)
            }
            show()
        }
    }

    private fun showBankPicker() {
        // The list follows the stored method id; any other method gets an empty list and no
        // dialog.
        val bankList = when (baseViewModel.userName) {
            PayType.PayBank.code -> baseViewModel.bankList
            PayType.PayCard.code -> baseViewModel.cardList
            PayType.PayPhone.code -> baseViewModel.phoneList
            else -> listOf()
        }
        if (bankList.isNullOrEmpty()) {
            return
        }
        paymentMethodAdapter = BankListDialog(requireActivity(), bankList).apply {
            setOnItemClickListener { item ->
                baseViewModel.userToken = item?.id
                viewDataBinding.tvBankName.text = item?.name
                viewDataBinding.tvBankName.gravity = Gravity.CENTER_VERTICAL
                viewDataBinding.tvBankName.setPaddingRelative(20, 0, 20, 0)
                baseViewModel.fetchPaymentChannels()
            }
            show()
        }
    }
    /*endregion*/

    private fun observeViewModel() {
        // Each delivery of default data tries to start the clock with its nowTime.
        baseViewModel.defaultResponseLive.observe(viewLifecycleOwner, Observer { res ->
            startTimer(res.nowTime)
        })

        baseViewModel.dataResponseLive.observe(viewLifecycleOwner, Observer { data ->
            checkNoPayMethods(data)
        })

        // The pair holds success first and an error message second; success locks the account
        // field and reveals the payment-method section.
        baseViewModel.resultStateLive.observe(viewLifecycleOwner, EventObserver { res ->
            if (res.first) {
                viewDataBinding.etAccount.isEnabled = false
                viewDataBinding.btnAccountNext.visibility = View.GONE
                viewDataBinding.clPayMethod.visibility = View.VISIBLE  // show pay method
                showAccountMessage(true)
            } else {
                showAccountMessage(false, res.second)
            }
        })

        baseViewModel.abandonLive.observe(viewLifecycleOwner, Observer { res ->
            viewDataBinding.tvAmountSubTitle.visibility = View.GONE
            if (res.chkFirstPay != "N") {
                viewDataBinding.tvAmountSubTitle.visibility = View.VISIBLE
                showDiscountSubtitle()
            }
        })

        baseViewModel.channelsStateLive.observe(viewLifecycleOwner, EventObserver { res ->
            showChannels(res)
            // An empty channel list selects nothing.
            res.firstOrNull()?.let { selectChannel(it) }  // 用第一個 channel
            setupDiscountButtons()
        })

        baseViewModel.loadingState.observe(viewLifecycleOwner, EventObserver { loading ->
            mainViewModel.setLoading(loading)
        })

        // The form and the progress bar swap visibility while the default data loads.
        baseViewModel.defaultDataLoadingState.observe(viewLifecycleOwner, EventObserver { loading ->
            if (loading) {
                viewDataBinding.svDeposit.visibility = View.GONE
                viewDataBinding.progressBar.visibility = View.VISIBLE
            } else {
                viewDataBinding.svDeposit.visibility = View.VISIBLE
                viewDataBinding.progressBar.visibility = View.GONE
            }
        })

        baseViewModel.depositStateLive.observe(viewLifecycleOwner, EventObserver { res ->
            showConfirm(res)
        })

        baseViewModel.urlStateLive.observe(viewLifecycleOwner, EventObserver { url ->
            try {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: Exception) {
                Timber.tag("OpenOutSideWebView").e(e)
            }
        })

        baseViewModel.messageLive.observe(viewLifecycleOwner, EventObserver { msg ->
            MessageDialog(requireActivity()).apply {
                setTitle(getString(R.string.SystemMsg))
                setContent(msg)
                setDismissVisible(true)
                setConfirmText(getString(R.string.confirm))
                setConfirmListener {
                    // The confirm button pops the back stack only when the grandparent fragment is
                    // not a MainTabBaseFragment; otherwise the dialog just closes.
                    if (parentFragment?.parentFragment !is MainTabBaseFragment) {
                        navController?.popBackStack()
                    }
                }
                show()
            }
        })

        // Any mainResult event from the parent's view model clears this form.
        quickViewModel.mainResult.observe(viewLifecycleOwner, EventObserver {
            reset()
        })
    }
}
