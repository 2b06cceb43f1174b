/*
 * Shows a login form for a payment account and, depending on the pay type argument, either reports
 * a completed binding to the parent deposit screen or moves on to the dispensing send screen.
 * newInstance packs a method key and a canBinding flag into the arguments, onCreate reads them,
 * and onViewCreated wires clicks and focus to this fragment, starts observing the view model and
 * sets the first panel visibility. Clicks call view model methods such as login, QR code requests
 * and config loads. Results come back as one-shot events through EventObserver and drive the
 * loading indicator, a bind dialog, navigation, panel visibility and opening external URLs. The
 * dialog is kept in listener so a later false login event can close it.
 */
package bbin.mobile.ui.fragment.deposit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import app.common.AppExtraKey
import app.common.EventObserver
import app.common.NavTarget
import app.common.PayType
import app.deposit.hilt.CGPayLoginBaseFragment
import app.pay.ui.dialog.CgGbBindDialog
import app.dispensing.dialog.PaymentMethod

import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.deposit.CGPayLoginViewModel

import com.game6.`in`.r1.R

import app.ui.binding.FormPanelBaseBinding
import timber.log.Timber

class CGPayLoginFragment : CGPayLoginBaseFragment<FormPanelBaseBinding, CGPayLoginViewModel>(),
    View.OnClickListener, View.OnFocusChangeListener {

    override val layoutId: Int
        get() = R.layout.fragment_cgpay_login

    // Data binding variable id
    override val bindingVariableId: Int
        get() = 1


    /**
     * The currently shown bind dialog; its own callback clears it, and a false loginStateLiveData
     * event closes it.
     */
    private var listener: CgGbBindDialog? = null

    /**
     * Compared with PayType.CGPayDeposit.name and PaymentMethod.CGPay.name; any other value,
     * including null, makes onResume and the bind observer do nothing.
     */
    private var payType: String? = null

    /**
     * Replaced in onCreate: getBoolean gives false when the key is absent, and the whole value is
     * null when there are no arguments.
     */
    private var canBinding: Boolean? = true

    companion object {
        /**
         * These keys must match the ones read in onCreate.
         */
        fun newInstance(methodKey: String, canBinding: Boolean): CGPayLoginFragment {
            return CGPayLoginFragment().apply {
                arguments = Bundle().apply {
                    putString("CGPayType", methodKey)
                    putBoolean("canBinding",canBinding)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        payType = arguments?.getString("CGPayType")

        canBinding = arguments?.getBoolean("canBinding")
    }

    override fun onResume() {
        super.onResume()

        // Only the PaymentMethod.CGPay path changes the toolbar.
        if(payType == PayType.CGPayDeposit.name) {
            // Toolbar is left unchanged for deposit
        }else if(payType == PaymentMethod.CGPay.name) {
            showBindingToolBar()
        }
    }

    private fun showBindingToolBar(){
        val title = getString(R.string.cgpay_binding)
        val type = ToolBarType.MEMBER_BACK_HOME_BALANCE
        val style = ToolBarStyle.MEMBER
        setToolbarConfig(ToolBarConfig(title = title, type = type, style = style))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewDataBinding.let {
            it.firstButton.setOnClickListener(this)
            it.iconImage.setOnClickListener(this)
            it.titleText.setOnClickListener(this)
            it.secondButton.setOnClickListener(this)
            it.fourthButton.setOnClickListener(this)
            it.thirdButton.setOnClickListener(this)
            // Both inputs hide the keyboard when they lose focus, through onFocusChange.
            it.amountInput.onFocusChangeListener = this
            it.noteInput.onFocusChangeListener = this
        }

        observeViewModel()

        // This sets the starting visibility from the argument. accountStateLiveData may change it
        // later.
        setBindingVisible(canBinding!!)
    }

    /**
     * The two layouts are exclusive: true shows topLayout and hides bottomLayout, and false does
     * the reverse.
     */
    private fun setBindingVisible(visible: Boolean) {
        viewDataBinding.let {
            if (visible) {
                it.topLayout.visibility = View.VISIBLE
                it.bottomLayout.visibility = View.GONE
            } else {
                it.topLayout.visibility = View.GONE
                it.bottomLayout.visibility = View.VISIBLE
            }
        }
    }

    override val viewModelClass: Class<CGPayLoginViewModel>
        get() = CGPayLoginViewModel::class.java

    private fun observeViewModel() {
        // Loading events are forwarded to the shared main view model, which shows the indicator.
        viewModel.loadingState.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.setLoading(it)
        })


        viewModel.loginStateLiveData.observe(viewLifecycleOwner, EventObserver {
            // On true a new dialog is built each time, showing viewModel.webKey, and loading is
            // switched off after it is shown.
            if (it) {
                CgGbBindDialog().let { dialog ->
                    dialog.setDispensingMethod(PaymentMethod.CGPay)
                    dialog.setViewModel(viewModel)
                    dialog.setContent(viewModel.webKey)
                    // Clearing listener on the dialog's callback keeps a later false event from
                    // closing a dialog that is already gone.
                    dialog.setCallback {
                        listener = null
                    }
                    dialog.show(requireActivity())
                    listener = dialog
                }
                viewModel.updateLoading(false)
            } else {
                listener?.close()
            }
        })

        viewModel.bindStateLiveData.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                if (payType == PayType.CGPayDeposit.name) {
                    // Acts only when the parent is a DepositMainFragment; a null or other parent
                    // is skipped.
                    parentFragment.let { parent ->
                        if (parent is DepositMainFragment) {
                            parent.onCGPayBound()
                        }
                    }
                } else if (payType == PaymentMethod.CGPay.name) {
                    // This screen is popped before the send screen is pushed with CGPay as the
                    // dispensing type, so the login form leaves the back stack.
                    navController?.popBackStack()

                    val bundle = bundleOf(
                        AppExtraKey.DispensingType.name to PaymentMethod.CGPay
                    )
                    mainViewModel.navigate(R.id.dispensingSendFragment, bundle)
                }
            }
        })

        // Account state events override the visibility first set from canBinding.
        viewModel.accountStateLiveData.observe(viewLifecycleOwner, EventObserver {
            setBindingVisible(it)
        })

        viewModel.qrCodeStateLiveData.observe(viewLifecycleOwner, EventObserver {
            openUrl(it.url)
        })
    }

    override fun onClick(v: View?) {
        // Event handling for clicks
        viewDataBinding.let {
            when (v) {
                it.firstButton -> {
                    // Here amountInput holds the account and noteInput holds the password.
                    val account = it.amountInput.text
                    val password = it.noteInput.text
                    // Both fields must be non-blank, and whitespace-only counts as blank; values
                    // are trimmed before login, otherwise a warning is shown.
                    if (account.isNotBlank() && password.isNotBlank()) {
                        viewModel.login(
                            account.toString().trim(),
                            password.toString().trim()
                        )
                    } else {
                        mainViewModel.showWarningEvent(getString(R.string.pay_fast_uncomplete))
                    }
                }
                // The title text and the icon both call requestQrCode, while thirdButton uses
                // fetchQrCode instead.
                it.titleText, it.iconImage -> viewModel.requestQrCode()
                it.secondButton -> viewModel.loadGameConfig(NavTarget.CGPayDownload.name)
                it.fourthButton -> viewModel.loadGameConfig(NavTarget.CGPayIntro.name)
                it.thirdButton -> viewModel.fetchQrCode()
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Event handling for focus changes
        if (!hasFocus) {
            getBaseActivity()?.hideKeyboard()
        }
    }

    private fun openUrl(url: String) {
        // Failures such as no app being able to handle the URI are logged instead of crashing the
        // screen.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
