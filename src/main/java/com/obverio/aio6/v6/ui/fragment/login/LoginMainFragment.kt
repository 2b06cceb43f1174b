/*
 * Builds the tabbed login screen. showLoading assembles an ordered list of title and fragment
 * pairs, then gives the fragments to a ViewPager2 adapter and the titles to a TabLayoutMediator,
 * so both derived lists share one index order. The page callback stores the selected index in
 * loadState and reports the login method to AnalyticsTracker. selectTab picks the first page, and
 * "register" also navigates to the register screen. setupView does nothing.
 */
package com.obverio.aio6.v6.ui.fragment.login

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.game6.`in`.r1.R
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.hilt.Hilt_LoginMainFragment
import app.ui.hilt.ErrorPanelFragment as GestureLoginFragment
import app.ui.hilt.LoginFragment as PasswordLoginFragment
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker.LoginMethod
import app.login.adapter.FragmentPageAdapter

class LoginMainFragment : Hilt_LoginMainFragment() {

    override fun showLoading(isQRScanEnable: Boolean) {
        val fragmentContent = mutableListOf<Pair<String, Fragment>>()

        // The gesture tab is added only when isQRScanEnable is true, which shifts every index.
        // With it the order is gesture 0, password 1, QR code 2. Without it the order is password
        // 0, QR code 1.
        if (isQRScanEnable) {
            fragmentContent += Pair(getString(R.string.login_gesture), GestureLoginFragment.create())
        }
        fragmentContent += Pair(getString(R.string.login_password), PasswordLoginFragment.create())
        fragmentContent += Pair(getString(R.string.login_qrcode), LoginQRScanFragment.create())

        val tabTitles = fragmentContent.map { it.first }
        val tabFragments = fragmentContent.map { it.second }
        val fragmentPageAdapter = FragmentPageAdapter(childFragmentManager, lifecycle, tabFragments)

        // With at most three pages, a limit of 3 keeps every page built off screen rather than
        // recreated when tabs change.
        viewDataBinding.viewPager.offscreenPageLimit = 3

        //disable ViewPager Swap
        viewDataBinding.viewPager.isUserInputEnabled = false

        viewDataBinding.viewPager.adapter = fragmentPageAdapter
        viewDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // This is stored so that a later showLoading call without pwd or register reopens
                // the same page.
                loadState = position

                // Tracking goes by the fragment's type rather than its index, so it stays correct
                // whichever tabs were added.
                when (tabFragments[position]) {
                    is GestureLoginFragment -> AnalyticsTracker.trackLoginMethod(LoginMethod.Gesture)
                    is PasswordLoginFragment -> AnalyticsTracker.trackLoginMethod(LoginMethod.Password)
                    is LoginQRScanFragment -> AnalyticsTracker.trackLoginMethod(LoginMethod.QrCode)
                    else -> AnalyticsTracker.trackLoginMethod(LoginMethod.Password) //Unexpected case
                }
            }
        })
        // The mediator reads tabTitles by adapter position, so the titles must match tabFragments
        // one to one.
        TabLayoutMediator(viewDataBinding.tabLayout, viewDataBinding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // Both "pwd" and "register" open the password tab, which is at index 1 when the gesture
        // tab exists and at index 0 otherwise.
        if (selectTab == "pwd" || selectTab == "register") {
            //default set first tab is password
            if (isQRScanEnable) {
                viewDataBinding.viewPager.currentItem = 1
            } else {
                viewDataBinding.viewPager.currentItem = 0
            }

        } else {
            // loadState (the last selected page, 0 at first) must be a valid page index.
            viewDataBinding.viewPager.currentItem = loadState
        }

        // Reads tabFragments[loadState] even on the pwd/register path, so loadState must be within
        // the tab count there too.
        when (tabFragments[loadState]) {
            is GestureLoginFragment -> AnalyticsTracker.trackLoginMethod(LoginMethod.Gesture)
            is PasswordLoginFragment -> AnalyticsTracker.trackLoginMethod(LoginMethod.Password)
            is LoginQRScanFragment -> AnalyticsTracker.trackLoginMethod(LoginMethod.QrCode)
            else -> AnalyticsTracker.trackLoginMethod(LoginMethod.Password) //Unexpected case
        }

        // This runs only after the pager is set up and the login method is tracked.
        if(selectTab == "register") {
            mainViewModel.navigate(R.id.action_loginFragment_to_registerFragment)
        }
    }

    override fun setupView(v: View?) {

    }
}
