/*
 * Shows the saved log-ins in accountList, narrowed by the search box, with the chosen row marked
 * from selectedLoginRow. The rest is driven by view model events: sessionDomains hands its domains
 * to mainViewModel.openEsbPlus, and loadingBindingList connects the push channel and then moves to
 * the main tab page.
 */
package bbin.mobile.ui.fragment.member.select

import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.EventObserver
import app.member.account.AccountSelectAdapter
import app.member.account.AccountSelectFragmentBase
import app.ui.binding.AccountSelectBinding
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.login.LoginSelectViewModel
import com.game6.`in`.r1.R

/**
 * The side menu's other account: the device's saved log-ins, of which the chosen one logs in by the
 * device's pattern log-in, and the main tab page follows with that member.
 */
class AccountSelectFragment : AccountSelectFragmentBase<AccountSelectBinding, LoginSelectViewModel>() {

    override val viewModelClass = LoginSelectViewModel::class.java
    override val layoutId = R.layout.fragment_account_select
    override val bindingVariableId = 139

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the view model, so the choice made on a row goes back to it and returns
        // through selectedLoginRow.
        val adapter = AccountSelectAdapter(viewModel)
        viewDataBinding.accountList.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.accountList.adapter = adapter
        viewModel.selectedLoginRow.observe(viewLifecycleOwner, Observer { index -> adapter.setSelectedPosition(index) })
        viewModel.filteredUserLoginList.observe(viewLifecycleOwner, Observer { list -> adapter.submitList(list) })
        // Each domains event is passed on whole to openEsbPlus.
        viewModel.sessionDomains.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.openEsbPlus(it)
        })
        // The event's content is ignored. Push is connected before navigating, so the main tab
        // page opens with it already started.
        viewModel.loadingBindingList.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.connectPushInner()
            mainViewModel.navigate(R.id.action_accountSelectFragment_to_mainTabFragment)
        })
        viewDataBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submission to the SearchView's own handling, since filtering
            // already follows each change.
            override fun onQueryTextSubmit(query: String): Boolean = false

            // Every edit re-filters, including clearing the box to an empty query. Returning true
            // marks the change as handled.
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.filterUserLogins(newText)
                return true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        setToolbarConfig(ToolBarConfig(getString(R.string.word_other_account), ToolBarType.ONLY_BACK, ToolBarStyle.MEMBER))
    }
}
