package app.ui.login

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.EventObserver
import app.login.adapter.UserLoginAdapter
import app.ui.base2.ScreenFragment
import app.ui.binding.LoginSelectBinding
import bbin.mobile.data.source.local.login.UserLoginEntity
import bbin.mobile.viewmodel.login.LoginSelectViewModel
import com.game6.`in`.r1.R

/**
 * The account-select screen: the saved logins listed with a search field. The site's screen
 * supplies what a selected row and a new list do, and sets up its own views.
 */
abstract class LoginSelectFragment2 : ScreenFragment<LoginSelectBinding, LoginSelectViewModel>() {

    override val viewModelClass2 = LoginSelectViewModel::class.java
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
        initViews(view)
    }
}
