package bbin.mobile.ui.fragment.member.personal.ralleto

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import app.common.EventObserver
import app.password.editor.MainTabBaseFragment
import app.ui.binding.RalletoBindBinding
import app.ui.ralleto.hilt.RalleToFragmentBase
import app.upload.picker.UploadAttacher
import app.util.dp2px
import app.util.showQRCode
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.member.personal.RalletoBindViewModel
import com.game6.`in`.r1.R

/**
 * The two-step verification page, the personal page's first entry. The binding's generic names:
 * toggleSwitch is switchRalleto, descText tvSwitchStatus, hintText tvRalleto, actionButton
 * btnChangePhone, footerPanel the password check passBind (searchInput etPass, statusText
 * txtErrRalleToPass, confirmButton btnPassCheck), detailPanel the bind picture imgLayout (closeButton
 * btnImgClose).
 */
class RalleToBindFragment : RalleToFragmentBase<RalletoBindBinding, RalletoBindViewModel>() {

    override val layoutId: Int = R.layout.fragment_ralleto_bind

    override val bindingVariableId: Int = 134

    override val viewModelClass: Class<RalletoBindViewModel> = RalletoBindViewModel::class.java

    lateinit var feedBack: UploadAttacher

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.apply {
            toggleSwitch.setOnClickListener { viewModel.switchStatus(toggleSwitch.isChecked) }
            // Change phone asks for the password before the binding is reset.
            actionButton.setOnClickListener { footerPanel.isVisible = true }
            confirmButton.setOnClickListener { viewModel.checkPassword(searchInput.text.toString()) }
            // Closed, the picture gives way to the password check again while no account is bound.
            closeButton.setOnClickListener {
                detailPanel.isVisible = false
                footerPanel.isVisible = viewModel.account.value?.account.isNullOrEmpty()
            }
        }
        observeViewModel()
        viewModel.loadAccount()
    }

    private fun observeViewModel() = viewDataBinding.apply {
        viewModel.account.observe(viewLifecycleOwner) { account ->
            val bound = account.account.isNotEmpty()
            toggleSwitch.isChecked = account.status
            descText.text = getString(if (account.status) R.string.ralleto_switch_on else R.string.ralleto_switch_off)
            hintText.text = if (bound) getString(R.string.ralleto_bound, account.account) else getString(R.string.ralleto_not_bound)
            actionButton.isVisible = bound
            footerPanel.isVisible = !bound && !detailPanel.isVisible
        }
        viewModel.passwordError.observe(viewLifecycleOwner) { error ->
            statusText.text = error
            statusText.isVisible = error.isNotEmpty()
        }
        viewModel.bindLink.observe(viewLifecycleOwner, EventObserver { link ->
            searchInput.setText("")
            footerPanel.isVisible = false
            val size = requireContext().dp2px(200f)
            root.findViewById<ImageView>(R.id.imageView3).showQRCode(link, size, size)
            detailPanel.isVisible = true
        })
    }

    override fun onPause() {
        bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setToolbarConfig(ToolBarConfig(getString(R.string.Ralleto), ToolBarType.ONLY_BACK, ToolBarStyle.MEMBER))
        // The drawer menu is shown only when this screen sits inside MainTabBaseFragment.
        bottomDrawerViewModel.showDrawer(true, parentFragment is MainTabBaseFragment)
        feedBack.attach(owner = viewLifecycleOwner, container = viewDataBinding.headerPanel, onStateChanged = {
            mainViewModel.navigate(R.id.feedBackFragment)
        })
    }
}
