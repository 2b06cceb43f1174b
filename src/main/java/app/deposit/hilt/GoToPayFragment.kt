/*
 * Shows one pay button chosen by the view model's pay type, and each button navigates to its own
 * payment flow. onCreate reads the pay method from the arguments and calls refreshSelectedBank
 * before any view exists. onViewCreated then wires the buttons and listens for the bind prompt.
 * DepositMainViewModel is resolved from the parent fragment's ViewModelStore, not this fragment's.
 */
package app.deposit.hilt

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import app.common.AppExtraKey
import app.common.EventObserver
import app.common.NavTarget
import app.common.PayType
import app.dialog2.MessageDialog
import app.password.editor.MainTabBaseFragment
import bbin.mobile.viewmodel.deposit.DepositMainViewModel
import bbin.mobile.viewmodel.deposit.PayBankViewModel
import app.ui.binding.PayBankBindingImpl
import com.game6.`in`.r1.R

class GoToPayFragment : PayExtremelyFastResultBaseFragment<PayBankBindingImpl, PayBankViewModel>() {
    private var payMethod: PayType = PayType.PayFast // 默认值

    companion object {
        /**
         * A null payMethod leaves arguments unset, so onCreate keeps the PayFast default.
         */
        fun newInstance(payMethod: PayType?): GoToPayFragment {
            val fragment = GoToPayFragment()
            if (payMethod != null) {
                val args = Bundle()
                // This key must match the one read in onCreate.
                args.putSerializable("DepositMethodKey", payMethod)
                fragment.arguments = args
            }
            return fragment
        }
    }

    /**
     * Resolved lazily on first access. requireParentFragment throws if no parent fragment is
     * attached at that point.
     */
    private val depositViewModel by createViewModelLazy(
        DepositMainViewModel::class,
        storeProducer = GoToPayStoreProducer { requireParentFragment() }
    )

    override val layoutId: Int = R.layout.fragment_go_to_pay

    override val bindingVariableId: Int = 90

    override val viewModelClass: Class<PayBankViewModel> = PayBankViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast falls back to the current payMethod when the argument is missing or is not
        // a PayType.
        this.payMethod = arguments?.getSerializable("DepositMethodKey") as? PayType ?: payMethod
        viewModel.refreshSelectedBank(payMethod)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPayButtons()
        observeWithdrawHint()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getBottomPadding(): Int {
        return 90
    }

    // 根据支付方式显示并设置按钮
    private fun setupPayButtons() {
        // Only the branch whose pay type matches makes its button visible and sets its listener.
        // Any other pay type sets up no button here.
        val payType = viewModel.payType
        when {
            payType == PayType.PayCheck -> {
                viewDataBinding.btnGo2PayCheck.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        // While isYesNoFlag is false the tap is ignored. The same check guards the
                        // extremely-fast button.
                        if (!viewModel.isYesNoFlag) {
                            return@setOnClickListener
                        } else {
                            // navController is nullable, and when it is null the safe call skips
                            // navigation silently.
                            navController?.navigate(
                                R.id.payCheckFragment
                            )
                        }
                    }
                }
            }

            payType == PayType.PayFast -> {
                viewDataBinding.btnPayQuick.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        navController?.navigate(
                            R.id.payQuickMainFragment
                        )
                    }
                }
            }

            payType == PayType.PayExtremelyFast -> {
                viewDataBinding.btnPayFast.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        if (!viewModel.isYesNoFlag) {
                            return@setOnClickListener
                        } else {
                            navController?.navigate(
                                R.id.payExtremelyFastFragment,
                                bundleOf(AppExtraKey.PayHint.name to depositViewModel.payMsgList.value)
                            )
                        }

                    }
                }
            }
        }
    }

    // 观察提款提示
    private fun observeWithdrawHint() {
        // Every event builds and shows a new MessageDialog, and the event's value is not used.
        viewModel.bindPromptLive.observe(
            viewLifecycleOwner,
            EventObserver { show ->
                MessageDialog(requireActivity()).apply {
                    setTitle(getString(R.string.withdraw_hint_title))
                    setContent(getString(R.string.withdraw_hint_content))
                    setDismissVisible(true)
                    setConfirmText(getString(R.string.confirm))
                    setConfirmListener {
                        // Pops back only when the grandparent is not MainTabBaseFragment. openGame
                        // runs in both cases.
                        if (parentFragment?.parentFragment !is MainTabBaseFragment) {
                            navController?.popBackStack()
                        }
                        // This call runs on every confirm, after the optional popBackStack.
                        mainViewModel.openMemberWebView(NavTarget.BankFirst.name)
                    }
                }.show()
            })
    }
}
