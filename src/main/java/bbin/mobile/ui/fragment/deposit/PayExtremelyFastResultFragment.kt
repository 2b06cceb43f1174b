/*
 * Shows the result of a fast deposit. Fields from the DepositInfoEvent argument map fill the
 * result screen, while the view model's deposit response supplies bank names, currency, the
 * payment-method name and which optional rows appear. onCreate reads the map; onViewCreated
 * requests the response, fills the map-based fields, starts a one-hour countdown, then registers
 * the observers and the bank button handler. Bank ids from the map are matched against the
 * response's bank_list. Copy buttons put field text on the clipboard, a how-to-use panel swaps
 * with the result panel, and view-model errors open a warning dialog.
 */
package bbin.mobile.ui.fragment.deposit

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import app.common.EventObserver
import app.common.formatCurrency
import app.deposit.hilt.ExpandableParentChildAdapter as NoteListAdapter
import app.deposit.hilt.PayExtremelyFastResultHiltFragment
import app.dialog2.WarningDialog
import app.ui.binding.PayExtremelyFastResultBindingBase
import app.upload.picker.UploadAttacher
import bbin.mobile.data.api.deposit.PayFastDepositResponse
import bbin.mobile.viewmodel.deposit.PayExtremelyFastResultViewModel
import com.game6.`in`.r1.R

class PayExtremelyFastResultFragment :
    PayExtremelyFastResultHiltFragment<PayExtremelyFastResultBindingBase, PayExtremelyFastResultViewModel>() {
    /**
     * Declared lateinit, so it must be assigned before onResume runs, where it hooks the feedback
     * entry onto the clAll view.
     */
    lateinit var feedBack: UploadAttacher

    override val bindingVariableId: Int = 93

    override val layoutId: Int = R.layout.fragment_pay_extremely_fast_result

    override val viewModelClass: Class<PayExtremelyFastResultViewModel> =
        PayExtremelyFastResultViewModel::class.java

    /**
     * Set once in onCreate from the fragment arguments. It is read by every view method
     * afterwards, with keys such as ResultOrder, Money, BankID, ResultBankId and DepositWay.
     */
    private lateinit var depositInfo: Map<String, String>

    /**
     * Holds the running countdown so that countDown can replace it and onDestroyView can stop it;
     * null when no timer is active.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // onCreate runs before onViewCreated, so the map is in place before initViews and the
        // observers read it.
        depositInfo = bundle?.getSerializable("DepositInfoEvent") as Map<String, String>
    }

    override fun onResume() {
        super.onResume()
        // The callback sends the user to the feedback screen through the main view model.
        feedBack.attach(viewLifecycleOwner, (viewDataBinding as PayExtremelyFastResultBindingBase).clAll) {
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }

    override fun onDestroyView() {
        // The timer's callbacks write into the binding, so it is cancelled before the view is torn
        // down to stop ticks from touching a destroyed layout.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews fires the deposit request before observeViewModel registers its observer; the
        // result LiveData still delivers its latest value once the observer is attached.
        initViews()
        observeViewModel()
        setupBankButton()
    }

    private fun initViews() {
        // Triggers loading of the deposit response that observeViewModel and the bank button read
        // from baseViewModel.result.
        baseViewModel.requestPayFastDeposit()

        val layout = viewDataBinding as PayExtremelyFastResultBindingBase
        // Wraps the localized label in <u> so the link text shows underlined.
        layout.tvHowuse.text = HtmlCompat.fromHtml("<u>" + getString(R.string.pay_fast_howuse) + "</u>", 0)
        setupHowToUse()
        layout.tvHowuse.setOnClickListener{
            layout.clPayFastResult.visibility = View.GONE
            layout.clHowUse.visibility = View.VISIBLE
        }
        layout.btnHideHowUse.setOnClickListener {
            layout.clPayFastResult.visibility = View.VISIBLE
            layout.clHowUse.visibility = View.GONE
        }
        layout.tvResultOrderNumber.text = depositInfo["ResultOrder"]
        layout.tvResultMessage.text = depositInfo["ResultMessage"]
        // An empty or missing message hides both the message view and its copy button.
        if (depositInfo["ResultMessage"].isNullOrEmpty()) {
            layout.tvResultMessage.visibility = View.GONE
            layout.msgCopy.visibility = View.GONE
        }
        layout.tvResultRecipient.text = depositInfo["ResultRecipient"]
        // The amount is formatted with grouping and no decimals; a missing Money key leaves the
        // view empty.
        layout.tvMoney.text = depositInfo["Money"]?.formatCurrency("###,###,##0")
        layout.tvBankUsername.text = depositInfo["BankUserName"]
        updateAtmType()
        // The DepositAcount key is used as spelled; missing or empty shows the unsubmitted text.
        layout.tvDepositAcc.text = if (depositInfo["DepositAcount"].isNullOrEmpty()) getString(R.string.pay_fast_txt_unsubmited) else depositInfo["DepositAcount"]
        // Only the exact value Y shows yes; any other value, including a missing key, shows no.
        layout.tvAbandon.text = if (depositInfo["Abandon"] == "Y") getString(R.string.pay_company_yes) else getString(R.string.pay_company_no)
        layout.btnOrderCopy.setOnClickListener {
            copyToClipboard(layout.tvResultOrderNumber.text.toString())
        }
        layout.btnBankCopy.setOnClickListener {
            // tvResultBankName is filled only when the deposit response arrives, so before that
            // this copies whatever text the view holds.
            copyToClipboard(layout.tvResultBankName.text.toString())
        }
        layout.msgCopy.setOnClickListener {
            copyToClipboard(layout.tvResultMessage.text.toString())
        }
        layout.btnRecipientCopy.setOnClickListener {
            copyToClipboard(layout.tvResultRecipient.text.toString())
        }
        countDown()
    }

    @SuppressLint("SetTextI18n")
    private fun updateAtmType() {
        val layout = viewDataBinding as PayExtremelyFastResultBindingBase
        // Branch order matters: all three parts empty is checked first, then the cases with two
        // parts empty, then one empty, then none. For example, Province A, Country B and Location
        // empty reaches the type1 template, filled with A and B, choosing variant 1 when
        // CountryType is country and variant 2 otherwise.
        when {
            depositInfo["Province"].isNullOrEmpty() && depositInfo["Country"].isNullOrEmpty() && depositInfo["Location"].isNullOrEmpty() -> {
                layout.tvATMType.text = getString(R.string.pay_fast_txt_unsubmited)
            }
            depositInfo["Province"].isNullOrEmpty() && depositInfo["Country"].isNullOrEmpty() -> {
                layout.tvATMType.text = depositInfo["Location"]
            }
            depositInfo["Province"].isNullOrEmpty() && depositInfo["Location"].isNullOrEmpty() -> {
                // With only Country set, the suffix is the county label when CountryType is
                // country and the city label otherwise.
                layout.tvATMType.text = depositInfo["Country"] + " " + if (depositInfo["CountryType"] == "country") getString(R.string.pay_company_county) else getString(R.string.pay_company_city)
            }
            depositInfo["Country"].isNullOrEmpty() && depositInfo["Location"].isNullOrEmpty() -> {
                layout.tvATMType.text = depositInfo["Province"] + " " + getString(R.string.pay_company_province)
            }
            depositInfo["Location"].isNullOrEmpty() -> {
                layout.tvATMType.text = String.format(
                        if (depositInfo["CountryType"] == "country") getString(R.string.pay_fast_country_type1_1) else getString(R.string.pay_fast_country_type1_2),
                        depositInfo["Province"],
                        depositInfo["Country"]
                )
            }
            depositInfo["Province"].isNullOrEmpty() -> {
                layout.tvATMType.text = String.format(
                        if (depositInfo["CountryType"] == "country") getString(R.string.pay_fast_country_type2_2) else getString(R.string.pay_fast_country_type2_3),
                        depositInfo["Country"],
                        depositInfo["Location"]
                )
            }
            depositInfo["Country"].isNullOrEmpty() -> {
                layout.tvATMType.text = String.format(
                        getString(R.string.pay_fast_country_type2_1),
                        depositInfo["Province"],
                        depositInfo["Location"]
                )
            }
            else -> {
                layout.tvATMType.text = String.format(
                    if(depositInfo["CountryType"] == "country") getString(R.string.pay_fast_country_type0_1) else getString(R.string.pay_fast_country_type0_2),
                    depositInfo["Province"],
                    depositInfo["Country"],
                    depositInfo["Location"]
                )
            }
        }
    }

    private fun setupHowToUse() {
        val layout = viewDataBinding as PayExtremelyFastResultBindingBase
        val howtouseGroupItem = listOf(
                getString(R.string.pay_fast_howuse_content1),
                getString(R.string.pay_fast_howuse_content2)
        )
        val howtouseChildItem = listOf(
                listOf(
                        getString(R.string.pay_fast_howuse_sub1_content1),
                        getString(R.string.pay_fast_howuse_sub1_content2)
                ),
                listOf(
                        getString(R.string.pay_fast_howuse_sub2_content1),
                        getString(R.string.pay_fast_howuse_sub2_content2),
                        getString(R.string.pay_fast_howuse_sub2_content3),
                        getString(R.string.pay_fast_howuse_sub2_content4),
                        getString(R.string.pay_fast_howuse_sub2_content5),
                        getString(R.string.pay_fast_howuse_sub2_content6)
                )
        )
        // Two group headings, whose child lists hold two and six entries, feed the adapter by
        // matching index.
        val noteAdapter = NoteListAdapter(requireContext(), howtouseGroupItem, howtouseChildItem)
        layout.elNote.setAdapter(noteAdapter)
        // Keeps at most the newly opened how-to-use group expanded.
        layout.elNote.setOnGroupExpandListener(GroupExpandListener(layout))
    }

    /**
     * The returned string is the clipboard text read back after writing; the click handlers ignore
     * it.
     */
    private fun copyToClipboard(text: String): String {
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("PayFastInfo Copy", text))
        val primaryClip = clipboard.primaryClip

        Toast.makeText(context, getString(R.string.pay_fast_copied), Toast.LENGTH_SHORT).show()
        return primaryClip?.getItemAt(0)?.text.toString()
    }

    private fun countDown() {
        val layout = viewDataBinding as PayExtremelyFastResultBindingBase
        // Any earlier timer is cancelled first so only one countdown writes to tvTimeCount.
        countDownTimer?.cancel()
        // Counts down one hour (3,600,000 ms), ticking once per second; onFinish shows 00:00.
        countDownTimer = object : CountDownTimer(3600000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                layout.tvTimeCount.text = "00:00"
            }

            override fun onTick(millisUntilFinished: Long) {
                layout.tvTimeCount.text = formatCountdown(millisUntilFinished)
            }
        }.start()
    }

    /**
     * Drops the hour field when it is zero. For example, 3,599,000 ms gives 3599 s, which is 59 s,
     * 59 min and 0 h, so the result is 59:59; 3,600,000 ms gives 1 h and 01:00:00.
     */
    private fun formatCountdown(millis: Long): String {
        val totalSeconds = (millis / 1000).toInt()
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600

        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    private fun setupBankButton() {
        val layout = viewDataBinding as PayExtremelyFastResultBindingBase
        layout.btn2Bank.setOnClickListener {
            // Does nothing until the deposit response has loaded.
            val payFastDepositResponse = baseViewModel.result.value

            if (payFastDepositResponse != null) {
                // first expects a bank whose id equals the BankID entry and throws
                // NoSuchElementException when none matches; the matched bank's url is passed to
                // the main view model's router.
                val bankList = payFastDepositResponse.bank_list.first {
                    it.id == depositInfo["BankID"]
                }
                mainViewModel.handleRoute(null, bankList.url, true, null)
            }
        }
    }

    private fun observeViewModel() {
        baseViewModel.result.observe(viewLifecycleOwner, Observer<PayFastDepositResponse> { payFastDepositResponse ->
            val bindingBase = viewDataBinding as PayExtremelyFastResultBindingBase
            // The how-to-use link is made visible for any currency other than THB; this observer
            // never hides it.
            if (payFastDepositResponse.currency != "THB") {
                bindingBase.tvHowuse.visibility = View.VISIBLE
            }
            bindingBase.tvAccount.text = baseViewModel.getAccount()
            bindingBase.tvCurrency.text = payFastDepositResponse.currency

            // ResultBankId names the bank shown in the result section, while BankID names the
            // user's own bank used for the button label, tvBankName and setupBankButton.
            bindingBase.tvResultBankName.text = payFastDepositResponse.bank_list.first {
                it.id == depositInfo["ResultBankId"]
            }.name

            bindingBase.btn2Bank.text = getString(
                    R.string.pay_fast_result_btn2bank,
                    payFastDepositResponse.bank_list.first { it.id == depositInfo["BankID"] }.name
            )

            bindingBase.tvBankName.text = payFastDepositResponse.bank_list.first {
                it.id == depositInfo["BankID"]
            }.name

            // The DepositWay value is a key into the response's pay_method map, which supplies the
            // displayed method name.
            bindingBase.tvWayName.text = payFastDepositResponse.pay_method[depositInfo["DepositWay"]]

            // The ATM location row shows only for deposit ways 2, 3 and 4, and only when the
            // currency is not THB.
            when (depositInfo["DepositWay"]) {
                "2", "3", "4" ->
                    if (payFastDepositResponse.currency != "THB") {
                        bindingBase.llATMType.visibility = View.VISIBLE
                    } else {
                        bindingBase.llATMType.visibility = View.GONE
                    }
                else ->
                    bindingBase.llATMType.visibility = View.GONE
            }
            // 判斷是否放棄優惠
            if (payFastDepositResponse.discount_give_up == "Y" && depositInfo.getValue("Money").toDouble() >= payFastDepositResponse.discount_amount.toDouble()){
                // getValue needs a Money entry, and both amounts must parse as numbers. For
                // example, with discount_give_up Y, discount_amount 100 and Money 150 the row
                // shows; with Money 99.5 it hides.
                bindingBase.llSdAbandon.visibility = View.VISIBLE
            }else{
                bindingBase.llSdAbandon.visibility = View.GONE
            }

        })

        // Loading events from this view model drive the main view model's loading indicator.
        val setState = { state: Boolean -> mainViewModel.setLoading(state) }
        baseViewModel.loadingState.observe(viewLifecycleOwner, EventObserver(setState))

        baseViewModel.error.observe(viewLifecycleOwner, EventObserver {
            val warningDialog = WarningDialog(requireActivity()).apply {
                bindDismissButton()
                setTitle(getString(R.string.SystemMsg))
            }

            // A state error shows its specific message, and dismissing it pops the back stack up
            // to and including payExtremelyFastFragment. Any other error shows the contact-service
            // message with the plain dismiss button.
            when (it) {
                "state" -> {
                    warningDialog.apply {
                        setContent(getString(R.string.err5040216100005))
                        bindDismissButtonWithCallback {
                            navController?.popBackStack(R.id.payExtremelyFastFragment, true)
                        }
                        createDialog()
                    }
                }

                else -> {
                    warningDialog.apply {
                        setContent(getString(R.string.errPlzContactService))
                        createDialog()
                    }
                }
            }
        })
    }
}
