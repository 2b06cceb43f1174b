/*
 * Runs the withdrawal audit screen. onCreate reads the payment method from the arguments, passes
 * it to the view model and requests the audit. onViewCreated wires the buttons and observers, and
 * onResume sets the toolbar title and attaches the feedback entry. View-model LiveData then drives
 * the screen: the account map and the audit response go to the two observer classes, maintenance
 * notices and errors open WarningDialogs, and loading flags toggle the progress overlay. amount
 * and dispensingType are public because AuditObserver reads and writes them.
 */
package bbin.mobile.ui.fragment.withdrawal

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.common.AppExtraKey
import app.common.EventObserver
import app.dialog2.WarningDialog
import app.dispensing.dialog.DispensingHiltFragment
import app.dispensing.dialog.PaymentMethod
import app.upload.picker.UploadAttacher
import bbin.mobile.data.api.deposit.AuditDepositResponse
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.member.withdrawal.DispensingViewModel
import com.game6.`in`.r1.R
import app.ui.binding.ContentDetailBinding

class DispensingFragment : DispensingHiltFragment<ContentDetailBinding, DispensingViewModel>() {
    override val bindingVariableId = 27
    override val layoutId = R.layout.fragment_dispensing
    override val viewModelClass = DispensingViewModel::class.java
    /**
     * This must be assigned before onResume runs, otherwise accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedBack: UploadAttacher
    private val binding get() = viewDataBinding
    /**
     * This holds the shortfall string written by AuditObserver; "0" means no bet shortfall.
     */
    var amount = "0"
    /**
     * Bank is the default and is replaced in onCreate when arguments are present.
     */
    var dispensingType = PaymentMethod.Bank

    @SuppressLint("SetTextI18n")
    fun bindListeners() {
        binding.btnTransfer.setOnClickListener {
            mainViewModel.navigate(R.id.transFragment)
        }
        binding.btnBackToSend.setOnClickListener {
            navController?.popBackStack(R.id.dispensingSendFragment, false)
        }

        // The fee rows start hidden because AuditObserver only ever sets them visible.
        binding.clCutOfferInfo.visibility = View.GONE
        binding.clAdCostSumInfo.visibility = View.GONE
        binding.clCheckNormalWithdrawalInfo.visibility = View.GONE

        // Every observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed
        // and is re-added on the next onViewCreated.
        viewModel.accountInfo.observe(viewLifecycleOwner, AccountObserver(binding))

        viewModel.gameMaintain.observe(
            viewLifecycleOwner,
            EventObserver<Map<String, AuditDepositResponse.GameMaintain>> { maintain ->
                if (maintain.isNotEmpty()) {
                    // All maintenance notices are shown together, separated by blank lines
                    var message = ""
                    // Sorting by msg keeps the order stable, and literal backslash-n sequences in
                    // each message become real line breaks. A null msg throws NullPointerException
                    // here.
                    for (gameMaintain in maintain.values.sortedBy { it.msg }) {
                        message += gameMaintain.msg!!.replace("\\n", "\n") + "\n\n"
                    }
                    // The map is non-empty, so the message always ends with two newlines, and this
                    // strips them. Notices "A" and "B" give "A\n\nB".
                    val content = message.substring(0, message.length - 2)
                    WarningDialog(requireActivity()).apply {
                        bindDismissButton()
                        setContent(content)
                        hideTitle()
                        createDialog()
                    }
                }
            })

        viewModel.audit.observe(viewLifecycleOwner, AuditObserver(binding, this))

        // This flag drives the app-wide loading state, whereas mutableLoading below toggles this
        // screen's own overlay.
        viewModel.loadingState.observe(
            viewLifecycleOwner, EventObserver<Boolean> { enabled -> mainViewModel.setLoading(enabled) })
    }

    fun observeLoadingAndErrors() {
        viewModel.mutableLoading.observe(viewLifecycleOwner, EventObserver<Boolean> {
            if (it) {
                binding.slDispensing.visibility = View.GONE
                binding.progressBar.clAll.visibility = View.VISIBLE
            } else {
                binding.slDispensing.visibility = View.VISIBLE
                binding.progressBar.clAll.visibility = View.GONE
            }
        })

        // An "error" tag carries the message text in second, and the cast throws
        // ClassCastException if it is not a String. Any other tag shows the generic
        // contact-service text. Dismissing either dialog pops the back stack.
        viewModel.errorBundle.observe(viewLifecycleOwner, EventObserver<Pair<String, Any?>> { result ->
            val dialog = WarningDialog(requireActivity()).apply {
                bindDismissButton()
                setTitle(getString(R.string.SystemMsg))
                when (result.first) {
                    "error" -> {
                        setContent(result.second as String)
                        bindDismissButtonWithCallback { navController?.popBackStack() }
                    }
                    else -> {
                        setContent(getString(R.string.errPlzContactService))
                        bindDismissButtonWithCallback { navController?.popBackStack() }
                    }
                }
            }
            dialog.createDialog()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments exist but lack the key, the cast of null to PaymentMethod throws
        // NullPointerException.
        arguments?.let {
            dispensingType = it.getSerializable(AppExtraKey.DispensingType.name) as PaymentMethod
        }
        viewModel.setPaymentMethod(dispensingType)
        // The request starts before the view exists. LiveData delivers its latest value to the
        // observers that attach later in onViewCreated.
        viewModel.requestAudit(false)
        AnalyticsTracker.trackAuditMethod(dispensingType)
    }

    override fun onResume() {
        super.onResume()
        showToolbarTitle(dispensingType)
        // Attachment repeats on every resume and is bound to the current view lifecycle.
        feedBack.attach(
            viewLifecycleOwner, binding.clAll, { mainViewModel.navigate(R.id.feedBackFragment) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        observeLoadingAndErrors()
    }

    fun showToolbarTitle(dispensingType: PaymentMethod) {
        // This when is an expression with no else, so adding a PaymentMethod value stops
        // compilation until it is mapped to a title here.
        val currentDispensingType = when (dispensingType) {
            PaymentMethod.Bank -> R.string.bank_withdraw
            PaymentMethod.CGPay -> R.string.cgpay
            PaymentMethod.GouBauPay -> R.string.gouBauPay_wallet
            PaymentMethod.Crypto -> R.string.crypto_withdraw
            PaymentMethod.EPoints -> R.string.epoint_withdrawal
        }

        setToolbarConfig(
            ToolBarConfig(
                getString(currentDispensingType),
                ToolBarType.MEMBER_BACK_HOME_BALANCE,
                ToolBarStyle.MEMBER
            )
        )
    }
}
