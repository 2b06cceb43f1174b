package com.obverio.aio6.v6.ui.fragment.login

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.game6.`in`.r1.R
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.hilt.Hilt_LoginMainFragment
import core.client.android.ui.common.fragment.login.GestureLoginFragment
import core.client.android.ui.common.fragment.login.PasswordLoginFragment
import app.analytics.AnalyticsTracker
import app.analytics.LoginMethod
import app.login.adapter.FragmentPageAdapter

class LoginMainFragment : Hilt_LoginMainFragment() {

    override fun showLoading(isQRScanEnable: Boolean) {
        // Tab order is gesture (only if QR scan is enabled), then password, then QR code, so the
        // password tab is at index 1 with gesture and at 0 without.
        val fragmentContent = mutableListOf<Pair<String, Fragment>>()

        if (isQRScanEnable) {
            fragmentContent += Pair(getString(R.string.login_gesture), GestureLoginFragment.create())
        }
        fragmentContent += Pair(getString(R.string.login_password), PasswordLoginFragment.create())
        fragmentContent += Pair(getString(R.string.login_qrcode), LoginQRScanFragment.create())

        val tabTitles = fragmentContent.map { it.first }
        val tabFragments = fragmentContent.map { it.second }
        val fragmentPageAdapter = FragmentPageAdapter(childFragmentManager, lifecycle, tabFragments)

        // With at most three tabs, this keeps every login page created instead of rebuilding them
        // on each switch.
        viewDataBinding.loginViewPager.offscreenPageLimit = 3

        //disable ViewPager Swap
        viewDataBinding.loginViewPager.isUserInputEnabled = false

        viewDataBinding.loginViewPager.adapter = fragmentPageAdapter
        viewDataBinding.loginViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The load state and the tracked login method follow each selected page.
                setLoadState(position)

                when (tabFragments[position]) {
                    is GestureLoginFragment -> AnalyticsTracker.trackLoginMethod(LoginMethod.Gesture)
                    is PasswordLoginFragment -> AnalyticsTracker.trackLoginMethod(LoginMethod.Password)
                    is LoginQRScanFragment -> AnalyticsTracker.trackLoginMethod(LoginMethod.QrCode)
                    else -> AnalyticsTracker.trackLoginMethod(LoginMethod.Password) //Unexpected case
                }
            }
        })
        TabLayoutMediator(viewDataBinding.tabLayout, viewDataBinding.loginViewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // Both "pwd" and "register" open the password tab, and its index depends on whether the
        // gesture tab exists.
        if (switchPage == "pwd" || switchPage == "register") {
            //default set first tab is password
            if (isQRScanEnable) {
                viewDataBinding.loginViewPager.currentItem = 1
            } else {
                viewDataBinding.loginViewPager.currentItem = 0
            }

        } else {
            // selectTab must be a valid page index.
            viewDataBinding.loginViewPager.currentItem = selectTab
        }

        // Reads tabFragments[selectTab] even on the pwd/register path, so selectTab must be within
        // the tab count there too.
        when (tabFragments[selectTab]) {
            is GestureLoginFragment -> AnalyticsTracker.trackLoginMethod(LoginMethod.Gesture)
            is PasswordLoginFragment -> AnalyticsTracker.trackLoginMethod(LoginMethod.Password)
            is LoginQRScanFragment -> AnalyticsTracker.trackLoginMethod(LoginMethod.QrCode)
            else -> AnalyticsTracker.trackLoginMethod(LoginMethod.Password) //Unexpected case
        }

        // The register screen is opened only after the pager is fully set up.
        if(switchPage == "register") {
            mainViewModel.navigateFragment(R.id.action_loginFragment_to_registerFragment)
        }
    }

    override fun setupView(view: View) {

    }
}
