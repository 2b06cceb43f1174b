/*
 * Shows the saved user logins in rvUserInfo so an account can be chosen. The search box refilters
 * the list through the view model. The index observer marks the chosen row and enables login,
 * while the list observer resubmits the data and keeps login enabled only while the chosen account
 * is still listed. Session domains from the view model open ESB plus through mainViewModel.
 */
package com.obverio.aio6.v6.ui.fragment.login

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.SearchView
import androidx.lifecycle.Observer
import bbin.mobile.data.source.local.login.UserLoginEntity
import com.game6.`in`.r1.R
import app.ui.hilt.Hilt_LoginSelectFragment
import app.common.EventObserver
import app.login.adapter.UserLoginAdapter

class LoginSelectFragment : Hilt_LoginSelectFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeUserList()
    }

    //Observer
    fun observeUserList() {
        viewModel.sessionDomains.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.openEsbPlus(it)
        })
    }

    override fun getIndexObserver(): Observer<Int> {
        // If the recycler's adapter is not a UserLoginAdapter, the observer does nothing.
        return Observer<Int> { index ->
            (viewDataBinding.rvUserInfo.adapter as? UserLoginAdapter)?.let { adapter ->
                adapter.selectedPosition = index
                // selectedName is userName followed directly by domainCode, so "amy" plus "01"
                // gives "amy01", the key that the list observer later matches. The index must lie
                // within currentList, or the lookup throws.
                adapter.selectedName = adapter.currentList[index].userName + adapter.currentList[index].domainCode

                viewDataBinding.btnLogin.isEnabled = true
            }
        }
    }

    override fun getAccountListObserver(): Observer<List<UserLoginEntity>> {
        return Observer<List<UserLoginEntity>> { entity ->
            (viewDataBinding.rvUserInfo.adapter as? UserLoginAdapter)?.let { adapter ->
                adapter.submitList(entity)

                // Login stays enabled only if the new list has an entry whose userName plus
                // domainCode equals selectedName, so an empty list disables it.
                val filter = entity.filter {
                    it.userName + it.domainCode == adapter.selectedName
                }

                viewDataBinding.btnLogin.isEnabled = filter.isNotEmpty()
            }
        }
    }

    override fun initViews(view: View) {
        viewDataBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit to the default SearchView handling, because
                // filtering already happens on every change.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Every edit refilters, including clearing the box to an empty string.
                viewModel.filterUserLogins(newText)
                return true
            }
        })


        // Below API 24, align the search text to the bottom of the search bar
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val searchBar = view.findViewById<SearchView>(R.id.vSearch)
            // The framework's inner text field id is looked up by its full resource name at
            // runtime, with no type or package given separately.
            val searchTextLabel = searchBar.context.resources.getIdentifier("android:id/search_src_text", null, null)
            val searchTextContent = searchBar.findViewById<AutoCompleteTextView>(searchTextLabel)
            searchTextContent.gravity = Gravity.BOTTOM
        }
    }
}
