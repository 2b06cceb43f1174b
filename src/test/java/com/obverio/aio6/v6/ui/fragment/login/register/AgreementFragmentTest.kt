/*
 * Opens AgreementFragment in a HostActivity's NavHostFragment with a title and HTML content.
 * Through activity-scoped view models it checks three things: the agreement answer starts false,
 * the toolbar shows the title with only a back button, and the page's button sets the answer true.
 * Reading the view models with ViewModelProvider(activity) returns the instances the page shares
 * with its activity.
 */
package com.obverio.aio6.v6.ui.fragment.login.register

import bbin.mobile.HostActivity
import bbin.mobile.HostActivity.Companion.CONTAINER
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.activity.ToolbarViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AgreementFragmentTest {

    @Test
    fun confirmingTheAgreementTellsTheRegisterFormAndTheTitleIsShown() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its child fragment manager is ready for the
        // transaction below.
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, host).commitNow()
        val page = AgreementFragment().apply { arguments = bundleOf("title" to "Terms", "content" to "<p>Rules</p>") }
        host.childFragmentManager.beginTransaction().add(page, "agreement").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val main = ViewModelProvider(activity)[MainViewModel::class.java]
        // opening the page clears any earlier answer
        assertEquals(false, main.agreementConfirmed.value)
        // The !! fails the test if the page never set a toolbar config.
        val toolbar = ViewModelProvider(activity)[ToolbarViewModel::class.java].toolBarConfig.value!!
        assertEquals("Terms" to ToolBarType.ONLY_BACK, toolbar.title to toolbar.type)

        page.viewDataBinding.buttonView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, main.agreementConfirmed.value)
    }
}
