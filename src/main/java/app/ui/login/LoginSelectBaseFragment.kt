package app.ui.login

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.EventObserver
import app.dialog2.RalleToLoginDialog
import app.dialog2.WarningDialog
import app.login.adapter.UserLoginAdapter
import app.ui.base2.ScreenFragment
import app.ui.binding.LoginSelectBinding
import bbin.mobile.data.api.ubauth.WsUBAuthEvent
import bbin.mobile.data.source.local.login.UserLoginEntity
import bbin.mobile.viewmodel.login.LoginSelectViewModel
import com.game6.`in`.r1.R

/**
 * The account-select screen: the saved logins listed with a search field. The site's screen
 * supplies what a selected row and a new list do, and sets up its own views.
 */
abstract class LoginSelectBaseFragment : ScreenFragment<LoginSelectBinding, LoginSelectViewModel>() {

    override val viewModelClass = LoginSelectViewModel::class.java
    override val layoutId = R.layout.fragment_login_select
    override val bindingVariableId = 139

    abstract fun getIndexObserver(): Observer<Int>

    abstract fun getAccountListObserver(): Observer<List<UserLoginEntity>>

    abstract fun initViews(view: View)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.rvUserInfo.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.rvUserInfo.adapter = UserLoginAdapter(viewModel)
        viewModel.selectedLoginRow.observe(viewLifecycleOwner, getIndexObserver())
        viewModel.filteredUserLoginList.observe(viewLifecycleOwner, getAccountListObserver())
        // The pattern log in done, push is connected and the main tabs open, as after a password log in.
        viewModel.loadingBindingList.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.connectPushInner()
            mainViewModel.navigate(R.id.action_loginSelectFragment_to_mainTabFragment)
        })
        // A log-in that waits for the member's approval, as on the password tab: the code dialog, the approval or refusal
        // over its connection, and the result of the log-in by the code or the approval's token.
        var codeDialog: RalleToLoginDialog? = null
        fun warn(message: Int) = WarningDialog(requireActivity()).apply { setContent(getString(message)); bindDismissButton(); createDialog() }
        viewModel.ralleToOpenDialog.observe(viewLifecycleOwner, EventObserver { open ->
            if (open) codeDialog = RalleToLoginDialog(requireActivity()).setListeners({ code ->
                if (code.length < 6) warn(R.string.secure_code_err2) else viewModel.esbPlusRalleToLogin(code)
            }, {}).apply { show() } else codeDialog?.dismiss()
        })
        viewModel.ralleToEvent.observe(viewLifecycleOwner, EventObserver {
            if (it.event == WsUBAuthEvent.OnAuth) viewModel.esbPlusRalleToLogin(it.code) else if (it.event == WsUBAuthEvent.OnReject) warn(R.string.ralleto_verify_reject)
        })
        viewModel.ralleToLoginResult.observe(viewLifecycleOwner, EventObserver { loggedIn ->
            codeDialog?.setErrorVisible(!loggedIn)
            if (loggedIn) codeDialog?.dismiss() else warn(R.string.secure_code_err2)
        })
        initViews(view)
    }
}
