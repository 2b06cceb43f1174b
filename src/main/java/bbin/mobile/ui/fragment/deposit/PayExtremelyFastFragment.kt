/*
 * Runs a deposit form. onCreate posts the hint list from the arguments. onViewCreated wires the
 * widgets first and then subscribes to the view model, whose deposit config fills the bank and way
 * spinners and the limit and discount texts. The view model's fields hold the form state (bank,
 * way, amount, address parts, check flags), and the fragment mirrors them in check icons. A
 * validation event opens a captcha dialog whose verify callback resubmits with the code, and a
 * returned order number sends the form data to the result screen. A timer runs between onResume
 * and onPause, and its expiry resets the form and refetches the config.
 */
package bbin.mobile.ui.fragment.deposit

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.os.bundleOf
import app.common.AppExtraKey
import app.common.EventObserver
import app.common.PasswordRules
import app.dialog2.WarningDialog
import app.deposit.hilt.BankDropDownAdapter
import app.deposit.hilt.ExpandableParentChildAdapter as HowUseAdapter
import app.deposit.hilt.PayExtremelyFastHiltFragment
import app.pay.ui.dialog.VerifyCodeDialog
import app.upload.picker.UploadAttacher
import app.ui.binding.PayExtremelyFastBinding
import bbin.mobile.data.api.deposit.DepositPayFastResponse
import bbin.mobile.data.api.deposit.PayFastDepositResponse
import bbin.mobile.data.api.deposit.PayMsgListResponse
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.deposit.PayExtremelyFastViewModel
import com.game6.`in`.r1.R

/**
 * The layout id and view model class below are handed to the generic base, which supplies
 * viewDataBinding, viewModel, mainViewModel and navController.
 */
class PayExtremelyFastFragment  : PayExtremelyFastHiltFragment<PayExtremelyFastBinding, PayExtremelyFastViewModel>() {

    /**
     * Used in onResume, so it must be assigned before then; reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var feedBack : UploadAttacher

    /**
     * Holds the latest captcha dialog, so the imageBase64 observer and the verify callback can
     * reach it; null until showInputDialogs first runs.
     */
    private var dialog: VerifyCodeDialog? = null

    /**
     * Maps the keys "country" and "city" to their localized labels, filled in setupViews;
     * findKeyByValue uses it to turn a spinnerTwo label back into its key.
     */
    private var countryTypes: Map<String, String> = emptyMap()

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {

        // Starts the request; the observer below refills the form on each emission, including the
        // refetch after the timer expires.
        viewModel.fetchPayFastDeposit()
        viewModel.payFastDeposit.observe(viewLifecycleOwner) { response ->

            setupBankSpinner(response.bank_list)

            // Rebuilds both spinners from each response, then restores earlier choices from the
            // view model's bankId and way.
            setupDepositWays(response.pay_method)

            // For any currency other than "THB" the how-to-use link is made visible; nothing here
            // hides it again.
            val isThb = response.currency == "THB"

            with(viewDataBinding) {
                if (!isThb) {
                    textEleven.visibility = View.VISIBLE
                }
                textThree.text = viewModel.account

                textSeven.text = response.currency

                // With deposit_min "100" and currency "USD" this reads as the min label, then "
                // 100 USD"; the max line is built the same way.
                textFifteen.text = getString(R.string.pay_fast_payment_min) + " " + response.deposit_min + " " +
                        response.currency
                textThirteen.text = getString(R.string.pay_fast_payment_max) + " " + response.deposit_max + " " +
                        response.currency

                // The second and third format arguments put the currency label before the amount,
                // e.g. a "$" label and a limit of "50" give "$50".
                textFourteen.text = getString(
                    R.string.pay_fast_abandon_content2,
                    response.discount_percent,
                    (viewModel.currency.getCurrencyLabel(response.currency) + response.discount_limit),
                    (viewModel.currency.getCurrencyLabel(response.currency) + response.daily_sp_discount_limit)
                )

                textFour.text = getString(R.string.pay_fast_audit_complex, response.audit_name, response.audit_credits)
                textEight.text = getString(R.string.pay_fast_check_note, response.daily_discount_limit)
                // The note text is set even when the limit is blank, but the row is hidden
                // whenever daily_discount_limit is null or blank.
                textEight.visibility = if (response.daily_discount_limit.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }

        // loadingState drives the shared loading indicator in mainViewModel, while loading below
        // swaps this screen's scroll content for its own progress bar.
        viewModel.loadingState.observe(viewLifecycleOwner, EventObserver<Boolean> { isLoading ->
            mainViewModel.setLoading(isLoading)
        })

        viewModel.loading.observe(viewLifecycleOwner, EventObserver<Boolean> { isLoading ->
            with(viewDataBinding) {
                if (isLoading) {
                    scrollRoot.setVisibility(View.GONE)
                    progressBar.setVisibility(View.VISIBLE)

                } else {
                    scrollRoot.setVisibility(View.VISIBLE)
                    progressBar.setVisibility(View.GONE)

                }
            }
        })

        // Events carry (code, message). "amountErr" shows the server message and, on dismiss,
        // clears the amount and its check and returns to the first panel. "error" and "state" pop
        // back a screen. Any other code shows a generic contact-service text instead of the
        // message.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver<Pair<String, String>> { (code, message) ->
            val customAlertDialog = WarningDialog(requireActivity())

            customAlertDialog.bindDismissButton()
            customAlertDialog.setTitle(getString(R.string.SystemMsg))

            when (code) {
                "amountErr" -> {
                    customAlertDialog.setContent(message)
                    customAlertDialog.bindDismissButtonWithCallback {
                        with(viewDataBinding) {
                            editFive.setText("")
                            // Clears both the field and the view model copy, and drops
                            // moneyPassRequired so the amount must pass its check again.
                            viewModel.amount = ""
                            viewModel.moneyPassRequired = false
                            layoutFive.visibility = View.VISIBLE
                            scrollRoot.setBackgroundColor(Color.TRANSPARENT)
                            layoutOne.visibility = View.GONE
                            layoutThree.visibility = View.GONE
                        }
                    }

                    customAlertDialog.createDialog()
                }

                "error", "state" -> {
                    customAlertDialog.setContent(message)
                    customAlertDialog.bindDismissButtonWithCallback {
                        navController?.popBackStack()
                    }
                    customAlertDialog.createDialog()
                }

                else -> {
                    customAlertDialog.setContent(getString(R.string.errPlzContactService))
                    customAlertDialog.createDialog()
                }
            }
        })

        // Navigation happens only when order_number is non-empty; a response without one leaves
        // the screen unchanged.
        viewModel.depositPayFast.observe(viewLifecycleOwner, EventObserver<DepositPayFastResponse> {
            if (it.order_number.isNotEmpty()) {
                val requiredEvent = "DepositInfoEvent"

                // "CountryType" needs viewModel.unitLabel to equal one of the countryTypes labels,
                // as set by updateAtmTypeText; with no match findKeyByValue throws
                // NoSuchElementException.
                val depositInfoMap = mapOf(
                    "BankID" to viewModel.bankId,
                    "Money" to viewModel.amount,
                    "BankUserName" to viewModel.username,
                    "DepositWay" to viewModel.way,
                    "Abandon" to viewModel.bankCode,
                    "Province" to viewModel.province,
                    "Country" to viewModel.country,
                    "Location" to viewModel.location,
                    "DepositAcount" to viewModel.payerCard,
                    "CountryType" to findKeyByValue(countryTypes, viewModel.unitLabel),
                    "ResultBankId" to it.bank_info_id,
                    "ResultMessage" to it.message,
                    "ResultOrder" to it.order_number,
                    "ResultRecipient" to it.recipient
                )

                // The whole map goes into the bundle as a single entry under the key
                // "DepositInfoEvent".
                val extrasBundle = bundleOf(requiredEvent to depositInfoMap)

                mainViewModel.navigate(R.id.payExtremelyFastResultFragment,extrasBundle)
                // Runs after the bundle is built, because clearForm wipes the view model fields
                // the map reads.
                resetForm()
            }
        })

        // The check icons are view state, but the flags live in the view model, so a recreated
        // view gets its icons back from the flags.
        if (viewModel.quickEnabled)
            viewDataBinding.iconOne.setImageResource(R.drawable.ic_done)
        if (viewModel.moneyPassRequired)
            viewDataBinding.iconFive.setImageResource(R.drawable.ic_done)
        if (viewModel.usernamePassRequired)
            viewDataBinding.iconTwo.setImageResource(R.drawable.ic_done)
        if (viewModel.accepted)
            viewDataBinding.iconThree.setImageResource(R.drawable.ic_done)

        // false starts the timer, which includes the value the dismiss callback writes. true shows
        // the expiry dialog, and dismissing it resets the form, refetches the config and writes
        // false, so the timer starts again.
        viewModel.timerFinished.observe(viewLifecycleOwner) { finished ->
            if (!finished) {
                viewModel.startTimer()
            } else if (finished) {

                val customAlertDialog = WarningDialog(requireActivity())
                customAlertDialog.setTitle(getString(R.string.pay_fast_over5m_title))
                customAlertDialog.setContent(getString(R.string.pay_fast_over5m_content))
                customAlertDialog.bindDismissButtonWithCallback {
                    resetForm()
                    viewModel.fetchPayFastDeposit()
                    with(viewDataBinding) {
                        layoutFive.visibility = View.VISIBLE
                        scrollRoot.setBackgroundColor(Color.TRANSPARENT)
                        layoutOne.visibility = View.GONE
                        layoutThree.visibility = View.GONE
                        layoutFour.visibility = View.GONE
                        viewModel.timerFinished.value = false
                    }
                }
                customAlertDialog.createDialog()
            }
        }

        // Whatever the event value, the captcha dialog opens.
        viewModel.validationEvent.observe(viewLifecycleOwner, EventObserver<Boolean> {
            showInputDialogs()
        })

        // An image that arrives while no dialog has been created yet is dropped.
        viewModel.imageBase64.observe(viewLifecycleOwner) { base64Image ->
            dialog?.showCaptcha(base64Image)
        }
    }

    private fun setupToolBar() = setToolbarConfig(
        ToolBarConfig(
        title =  getString(R.string.pay_fast),
        type = ToolBarType.MEMBER_BACK_HOME,
        style = ToolBarStyle.MEMBER
    )
    )

    /**
     * With this pause and the start in onResume, the timer runs only while the screen is in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        viewModel.cancelTimer()
    }

    override fun onResume() {
        super.onResume()
        setupToolBar()
        // The feedback attachment is rebound on every resume against the current view lifecycle
        // and layoutTwo.
        feedBack.attach(viewLifecycleOwner,viewDataBinding.layoutTwo  ) { mainViewModel.navigate(R.id.feedBackFragment) }


        viewModel.startTimer()}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views go first because the observers' callbacks rely on countryTypes and on the widgets'
        // listeners.
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        // Map order (country, then city) becomes spinnerTwo's order through values.toList(), so
        // position 0 is the country label and 1 the city label in updateAtmTypeText.
        countryTypes = mapOf(
            "country" to getString(R.string.pay_company_county),
            "city" to getString(R.string.pay_company_city)
        )

        with(viewDataBinding) {
            // API 24 and above use the flag overload of Html.fromHtml; older versions use the
            // single-argument form. Both underline the how-to-use text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textEleven.text =
                    Html.fromHtml("<u>" + getString(R.string.pay_fast_howuse) + "</u>", Html.FROM_HTML_MODE_LEGACY)
            } else {
                textEleven.text = Html.fromHtml("<u>" + getString(R.string.pay_fast_howuse) + "</u>")
            }

            setupHowUse()
            setupCountrySpinner(countryTypes)

            // These panel handlers are separate listener classes that receive the binding and, in
            // some cases, this fragment.
            textEleven.setOnClickListener(HowToUseClickListener(this))

            iconFour.setOnClickListener(ShowPayFastPanelListener(this))

            buttonFive.setOnClickListener {
                resetForm()
            }

            buttonFour.setOnClickListener(SubmitPayFastListener(this , this@PayExtremelyFastFragment))

            imageTop.setOnClickListener(AbandonPayFastListener(this))

            buttonSix.setOnClickListener(DeclineAbandonListener(this, this@PayExtremelyFastFragment))

            buttonThree.setOnClickListener(ConfirmAbandonListener(this, this@PayExtremelyFastFragment))

            buttonOne.setOnClickListener(DiscountGiveUpClickListener(this, this@PayExtremelyFastFragment))

            // Submits straight away; the captcha verify callback also calls submitDeposit after
            // setting the password.
            buttonTwo.setOnClickListener { viewModel.submitDeposit() }

            editFive.onFocusChangeListener = MoneyFocusListener(this, this@PayExtremelyFastFragment)
            editFive.addTextChangedListener(MoneyInputWatcher(this))

            editThree.onFocusChangeListener = DepositUsernameFocusListener(this, this@PayExtremelyFastFragment)

            // On blur each address field checks the view model value, not the widget text; a null
            // value is checked as the string "null" because of toString().
            editSix.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    if (PasswordRules.isInvalid(viewModel.province.toString())) {
                        viewModel.provinceVerified = false

                    } else{
                        viewModel.provinceVerified = true

                    }
                }
            }

            editOne.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    if (PasswordRules.isInvalid(viewModel.country.toString())) {
                        viewModel.countryVerified = false

                    }else{
                        viewModel.countryVerified = true

                    }

                }
            }

            editFour.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    if (PasswordRules.isInvalid(viewModel.location.toString())) {
                        viewModel.locationVerified = false
                    } else{
                        viewModel.locationVerified = true

                    }

                }
            }

            editTwo.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    if (PasswordRules.isInvalid(viewModel.payerCard.toString())) {
                        viewModel.payerCardVerified = false
                    }else{
                        viewModel.payerCardVerified = true

                    }

                }
            }
        }
    }

    /**
     * Setting both spinners to position 0 selects their hint rows. For the way spinner that resets
     * its icon and hides the address rows through its listener. The view model fields are then
     * cleared by clearForm.
     */
    private fun resetForm() {
        with(viewDataBinding) {
            spinnerOne.setSelection(0)
            spinnerThree.setSelection(0)
            editFive.setText("")
            editThree.setText("")
            editSix.setText("")
            editOne.setText("")
            editFour.setText("")
            editTwo.setText("")
            iconOne.setImageResource(R.drawable.ic_undone)
            iconFive.setImageResource(R.drawable.ic_undone)
            iconTwo.setImageResource(R.drawable.ic_undone)
            iconThree.setImageResource(R.drawable.ic_undone)
            viewModel.clearForm()
        }
    }

    /**
     * Used when the address rows are hidden. The three flags are set to true and the values to
     * null, so hidden fields carry neither text nor a failed check; payerCard is left untouched.
     */
    private fun clearFields() {
        viewModel.countryVerified = true
        viewModel.provinceVerified = true
        viewModel.locationVerified = true

        viewDataBinding.editSix.setText("")
        viewDataBinding.editOne.setText("")
        viewDataBinding.editFour.setText("")
        viewModel.province = null
        viewModel.country = null
        viewModel.location = null
    }

    /**
     * Public so the listener classes can call it; losing focus runs each field's blur check.
     */
    fun clearFocus() {
        with(viewDataBinding) {
            editFive.clearFocus()
            editThree.clearFocus()
            editSix.clearFocus()
            editOne.clearFocus()

            editFour.clearFocus()
            editTwo.clearFocus()
        }
    }

    /**
     * Returns the first key in map iteration order whose value equals targetValue, so duplicate
     * values resolve to the earlier key; with no match, first throws NoSuchElementException.
     */
    private fun <K, V> findKeyByValue(map: Map<K, V>, targetValue: V): K {
        return map.keys.first { targetValue == map[it] }
    }

    /**
     * Sets unitLabel from spinnerTwo's position, then builds one summary from whichever of
     * province, country and location are non-empty, writing the same text to textOne and
     * viewModel.remark. Branch order matters: all empty, then two empty, then one empty, then all
     * filled.
     */
    @SuppressLint("SetTextI18n")
    fun updateAtmTypeText() {

        val unitLabels = countryTypes.values.toList()
        // The position indexes countryTypes.values in map order, matching the adapter built in
        // setupCountrySpinner.
        viewModel.unitLabel = unitLabels[viewDataBinding.spinnerTwo.selectedItemPosition]

        when {
            viewModel.province.isNullOrEmpty() &&
                    viewModel.country.isNullOrEmpty() &&
                    viewModel.location.isNullOrEmpty() -> {
                viewDataBinding.textOne.text = getString(R.string.pay_fast_txt_unsubmited)
                viewModel.remark = getString(R.string.pay_fast_txt_unsubmited)
            }

            // Only location is set, so it is shown as is.
            viewModel.province.isNullOrEmpty() &&
                    viewModel.country.isNullOrEmpty() ->
            {
                viewDataBinding.textOne.text = viewModel.location
                viewModel.remark = viewModel.location
            }

            // Only country is set; e.g. country "X" with the "city" label gives "X " followed by
            // the city label.
            viewModel.province.isNullOrEmpty() &&
                    viewModel.location.isNullOrEmpty() -> {
                val unitName = if (findKeyByValue(countryTypes, viewModel.unitLabel) == "country") {
                    getString(R.string.pay_company_county)
                } else {
                    getString(R.string.pay_company_city)
                }

                viewDataBinding.textOne.text = viewModel.country + " " + unitName
                viewModel.remark = viewModel.country + " " + unitName
            }

            // Only province is set; e.g. "A" gives "A " followed by the province label.
            viewModel.country.isNullOrEmpty() &&
                    viewModel.location.isNullOrEmpty() -> {
                viewDataBinding.textOne.text = viewModel.province + " " + getString(R.string.pay_company_province)
                viewModel.remark = viewModel.province + " " + getString(R.string.pay_company_province)
            }

            // Province and country are set and location is empty; the format string, chosen by the
            // unit key, takes province then country.
            viewModel.location.isNullOrEmpty() -> {
                val formatStr = if (findKeyByValue(countryTypes, viewModel.unitLabel) == "country") {
                    getString(R.string.pay_fast_country_type1_1)
                } else {
                    getString(R.string.pay_fast_country_type1_2)
                }

                viewDataBinding.textOne.text = String.format(formatStr, viewModel.province, viewModel.country)
                viewModel.remark = String.format(formatStr, viewModel.province, viewModel.country)
            }

            // Country and location are set; e.g. "X" and "Y" with the city label are formatted
            // through type2_3 as (country, location).
            viewModel.province.isNullOrEmpty() -> {
                val formatStr = if (findKeyByValue(countryTypes, viewModel.unitLabel) == "country") {
                    getString(R.string.pay_fast_country_type2_2)
                } else {
                    getString(R.string.pay_fast_country_type2_3)
                }
                viewDataBinding.textOne.text = String.format(formatStr, viewModel.country, viewModel.location)
                viewModel.remark = String.format(formatStr, viewModel.country, viewModel.location)
            }

            // Province and location are set; one format string is used for both unit keys, because
            // country is absent.
            viewModel.country.isNullOrEmpty() -> {
                val formatStr = getString(R.string.pay_fast_country_type2_1)
                viewDataBinding.textOne.text =
                    String.format(formatStr, viewModel.province, viewModel.location)
                viewModel.remark = String.format(formatStr, viewModel.province, viewModel.location)
            }

            else -> {
                val formatStr = if (findKeyByValue(countryTypes, viewModel.unitLabel) == "country") {
                    getString(R.string.pay_fast_country_type0_1)
                } else {
                    getString(R.string.pay_fast_country_type0_2)
                }
                viewDataBinding.textOne.text =
                    String.format(formatStr, viewModel.province, viewModel.country, viewModel.location)
                viewModel.remark = String.format(formatStr, viewModel.province, viewModel.country, viewModel.location)
            }
        }
    }

    /**
     * Labels come from countryTypes.values in map order; spinnerTwo keeps no listener, and its
     * position is read when updateAtmTypeText runs.
     */
    private fun setupCountrySpinner(countryTypes: Map<String, String>) {
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, countryTypes.values.toList())
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        viewDataBinding.spinnerTwo.adapter = adapter
    }

    /**
     * Parents and children pair up by index: the first parent has two children and the second has
     * six.
     */
    private fun setupHowUse() {
        val  parents = listOf(
            getString(R.string.pay_fast_howuse_content1),
            getString(R.string.pay_fast_howuse_content2)
        )


        val  childs = listOf(
            listOf(
                getString(R.string.pay_fast_howuse_sub1_content1),
                getString(R.string.pay_fast_howuse_sub1_content2),
            ),
            listOf(
                getString(R.string.pay_fast_howuse_sub2_content1),
                getString(R.string.pay_fast_howuse_sub2_content2),
                getString(R.string.pay_fast_howuse_sub2_content3),
                getString(R.string.pay_fast_howuse_sub2_content4),
                getString(R.string.pay_fast_howuse_sub2_content5),
                getString(R.string.pay_fast_howuse_sub2_content6)
            ),
        )

        val howUseAdapter = HowUseAdapter(requireContext(), parents, childs)
        viewDataBinding.expandableList.setAdapter(howUseAdapter)

        viewDataBinding.expandableList.setOnGroupExpandListener(ExclusiveGroupExpandListener(viewDataBinding))
    }

    /**
     * A placeholder bank carrying the hint text is inserted at position 0, so spinner positions
     * are one above the indexes of response.bank_list.
     */
    private fun setupBankSpinner(banks: List<PayFastDepositResponse.Bank>) {
        val extendedBanks = banks.toMutableList().apply {
            add(
                0,
                PayFastDepositResponse.Bank("", "", getString(R.string.pay_fast_hint_bank), "", "")
            )
        }

        val adapter = BankDropDownAdapter(requireContext(), extendedBanks)

        viewDataBinding.spinnerOne.adapter = adapter

        viewDataBinding.spinnerOne.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Picking the placeholder changes nothing, so an earlier bankId, quickEnabled and
                // check icon stay as they were.
                if (position != 0) {
                    viewModel.bankId = extendedBanks[position].id
                    viewModel.quickEnabled = true
                    viewDataBinding.iconOne.setImageResource(R.drawable.ic_done)
                    viewDataBinding.textFive.text = extendedBanks[position].name
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Both branches try to restore the stored bankId; if no bank has that id, no selection is
        // made and the spinner shows its first row.
        if (!viewModel.bankId.isNullOrEmpty()) {
            selectBank(extendedBanks, viewModel.bankId)
        } else {
            selectBank(extendedBanks, viewModel.bankId)
        }
    }

    /**
     * depositWays maps way keys to display names. The spinner shows the names after a hint row at
     * position 0, which is disabled and drawn in gray.
     */
    private fun setupDepositWays(depositWays: Map<String, String>) {
        val waysValues = depositWays.values.toList()
        val waysNames = waysValues.toMutableList().apply { add(0, getString(R.string.pay_fast_hint_way)) }

        val adapter = object : ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item, waysNames) {
            override fun isEnabled(position: Int): Boolean {
                return position != 0
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                if (position == 0) {
                    view.setTextColor(Color.GRAY)
                } else {
                    view.setTextColor(Color.BLACK)
                }
                return view
            }
        }
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)

        viewDataBinding.spinnerThree.adapter = adapter

        viewDataBinding.spinnerThree.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position != 0) {
                    // Turns the chosen display name back into its way key; if two keys share a
                    // name, the first one wins.
                    viewModel.way = findKeyByValue(depositWays, waysNames[position])
                    viewModel.accepted = true
                    viewDataBinding.iconThree.setImageResource(R.drawable.ic_done)
                    viewDataBinding.textSixteen.text = waysNames[position]

                    // Ways "2", "3" and "4" show the four extra rows unless the config currency is
                    // "THB". Every other case hides the rows and clears the address values through
                    // clearFields.
                    when (viewModel.way) {
                        "2", "3", "4" -> {
                            if (viewModel.payFastDeposit.value?.currency != "THB") {
                                viewDataBinding.linearFour.visibility = View.VISIBLE
                                viewDataBinding.linearTwo.visibility = View.VISIBLE
                                viewDataBinding.linearThree.visibility = View.VISIBLE
                                viewDataBinding.linearOne.visibility = View.VISIBLE
                            } else {
                                viewDataBinding.linearFour.visibility = View.GONE
                                viewDataBinding.linearTwo.visibility = View.GONE
                                viewDataBinding.linearThree.visibility = View.GONE
                                viewDataBinding.linearOne.visibility = View.GONE
                                clearFields()
                            }
                        }

                        else -> {
                            viewDataBinding.linearFour.visibility = View.GONE
                            viewDataBinding.linearTwo.visibility = View.GONE
                            viewDataBinding.linearThree.visibility = View.GONE
                            viewDataBinding.linearOne.visibility = View.GONE
                            clearFields()
                        }
                    }
                } else {
                    viewDataBinding.iconThree.setImageResource(R.drawable.ic_undone)
                    viewDataBinding.linearFour.visibility = View.GONE
                    viewDataBinding.linearTwo.visibility = View.GONE
                    viewDataBinding.linearThree.visibility = View.GONE
                    viewDataBinding.linearOne.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Restores the stored way by its display name; getValue throws NoSuchElementException if
        // the new map lacks that key.
        if (!viewModel.way.isNullOrEmpty()) {
            val selectedWayKey = viewModel.way
            selectWay(waysNames, depositWays.getValue(selectedWayKey!!))
        } else {
            selectWay(waysNames, null)
        }
    }

    /**
     * Selects the first bank whose id equals bankId; with no match the spinner is left as it is.
     */
    private fun selectBank(banks: List<PayFastDepositResponse.Bank>, bankId: String?) {
        for (i in banks.indices) {
            if (banks[i].id == bankId) {
                viewDataBinding.spinnerOne.setSelection(i)
                break
            }
        }
    }

    /**
     * Compares display names, so the caller passes the name for the stored key, or null, which
     * matches no row.
     */
    private fun selectWay(names: List<String>, way: String?) {
        for (i in names.indices) {
            if (names[i] == way) {
                viewDataBinding.spinnerThree.setSelection(i)
                break
            }
        }
    }

    /**
     * Each call builds a new dialog and stores it in the dialog field. Cancel clears the password,
     * tapping the image asks for a new code, and verify stores the code as the password, submits,
     * then dismisses.
     */
    private fun showInputDialogs() {
        val verifyCodeDialog = VerifyCodeDialog(requireActivity())
        verifyCodeDialog.setListeners(
            cancel = { viewModel.password = null },
            clickImage = { viewModel.requestVerifyCode() },
            verify = { code ->
                viewModel.password = code
                viewModel.submitDeposit()
                dialog?.dismiss()
            }
        )
        dialog = verifyCodeDialog
        verifyCodeDialog.showDialog()
        // The code is requested after the dialog field is set, so the imageBase64 observer has a
        // dialog to show the image in.
        viewModel.requestVerifyCode()
    }

    override val bindingVariableId: Int = 94

    override val viewModelClass: Class<PayExtremelyFastViewModel> = PayExtremelyFastViewModel::class.java

    override val layoutId: Int = R.layout.fragment_pay_extremely_fast
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or one of another type, posts null because of as?; postValue hands
        // the value to the main thread asynchronously.
        viewModel.payMsgList.postValue( arguments?.getSerializable(AppExtraKey.PayHint.name) as? PayMsgListResponse)

    }
}
