/*
 * Shows a list of pay-check accounts alongside a bank list. onViewCreated asks the view model for
 * both lists, then wires a RecyclerView to a single adapter that receives each list as it arrives.
 * The needBind and error streams open message dialogs whose confirm buttons may pop the back
 * stack. onResume reapplies the toolbar and attaches feedBack on every resume, so feedBack must be
 * assigned before the first resume.
 */
package bbin.mobile.ui.fragment.deposit

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.EventObserver
import app.common.NavTarget
import app.dialog2.MessageDialog
import app.deposit.hilt.PayCheckAdapter
import app.deposit.hilt.PayCheckHiltFragment
import app.password.editor.MainTabBaseFragment
import app.upload.picker.UploadAttacher
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import bbin.mobile.viewmodel.deposit.PayCheckViewModel
import com.game6.`in`.r1.R
import app.ui.binding.PayCheckBinding

class PayCheckFragment : PayCheckHiltFragment<PayCheckBinding, PayCheckViewModel>() {
    /**
     * Held by the fragment rather than the view, so the same adapter is reused if the view is
     * recreated.
     */
    private val adapter: PayCheckAdapter by lazy { PayCheckAdapter() }
    private fun observeViewModel() {

        baseViewModel.accountList.observe(viewLifecycleOwner){
            adapter.setPayChecks(it.data)
        }
        baseViewModel.bankList.observe(viewLifecycleOwner){
            // Passes a fresh ArrayList built from the bank data, not the emitted list itself.
            adapter.setBankList(ArrayList(it.data))
        }
        baseViewModel.needBind.observe(viewLifecycleOwner, EventObserver {
            // Only a true value opens the dialog; false does nothing.
            if(it){
                showWithdrawDialog()
            }
        })
        baseViewModel.error.observe(viewLifecycleOwner, EventObserver {
            MessageDialog(requireActivity())
                .setTitle(getString(R.string.SystemMsg))
                .setContent(it)
                .setDismissVisible(true)
                .setConfirmListener {
                    // Back navigation is skipped when hosted directly inside MainTabBaseFragment.
                    if (parentFragment !is MainTabBaseFragment) {
                        navController?.popBackStack()
                    }
                }
                .show()
        })
    }
    private fun setupRecyclerView() {
        val layoutManager = FixedLinearLayoutManager(context, RecyclerView.VERTICAL, false)

        viewDataBinding.recyclerView.apply {
            // With no item animator, list updates are applied without change animations.
            itemAnimator = null
            this.layoutManager = layoutManager
            adapter = this@PayCheckFragment.adapter
        }
    }
    override val bindingVariableId: Int
        get() = 91
    override val layoutId: Int
        get() = R.layout.fragment_pay_check
    override val viewModelClass: Class<PayCheckViewModel>
        get() = PayCheckViewModel::class.java
    /**
     * lateinit, so reading it in onResume before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedBack : UploadAttacher


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both requests start before the observers are attached; LiveData gives the latest value
        // to a new observer, so results that arrive early still reach the adapter.
        baseViewModel.requestAccountList()
        baseViewModel.requestBankList()
        setupRecyclerView()
        observeViewModel()
    }

    private fun setupToolbar(){
        setToolbarConfig(
            ToolBarConfig(
                getString(R.string.pay_check),
                ToolBarType.MEMBER_BACK_HOME,
                ToolBarStyle.MEMBER
            )
        )
    }

    private fun showWithdrawDialog() {
        MessageDialog(requireActivity())
            .setTitle(getString(R.string.SystemMsg))
            .setContent(getString(R.string.withdraw_hint_content))
            .setDismissVisible(true)
            .setConfirmText(getString(R.string.confirm))
            .setConfirmListener {
                // This check looks at the grandparent, while the error dialog checks the direct
                // parent.
                if (parentFragment?.parentFragment !is MainTabBaseFragment) {
                    navController?.popBackStack()
                }
                // Runs whether or not the back stack was popped.
                mainViewModel.openMemberWebView(NavTarget.BankFirst.name)
            }
            .show()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, which reapplies the toolbar after returning from another screen.
        setupToolbar()
        feedBack.attach(viewLifecycleOwner, viewDataBinding.rootLayout){
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }

    companion object

}
