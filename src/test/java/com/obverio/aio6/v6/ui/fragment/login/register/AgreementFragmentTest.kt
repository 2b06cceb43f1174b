package com.obverio.aio6.v6.ui.fragment.login.register

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.activity.ToolbarViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AgreementFragmentTest {

    /** An activity joined to the app's graph as the Hilt activity bases join it, with a place for the pages. */
    class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        private val componentManager by lazy { ActivityComponentManager(this) }
        override fun generatedComponent(): Any = componentManager.generatedComponent()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this)
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    @Test
    fun confirmingTheAgreementTellsTheRegisterFormAndTheTitleIsShown() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, host).commitNow()
        val page = AgreementFragment().apply { arguments = bundleOf("title" to "Terms", "content" to "<p>Rules</p>") }
        host.childFragmentManager.beginTransaction().add(page, "agreement").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val main = ViewModelProvider(activity)[MainViewModel::class.java]
        // opening the page clears any earlier answer
        assertEquals(false, main.progressVisible.value)
        val toolbar = ViewModelProvider(activity)[ToolbarViewModel::class.java].toolBarConfig.value!!
        assertEquals("Terms" to ToolBarType.ONLY_BACK, toolbar.title to toolbar.type)

        page.viewDataBinding.buttonView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, main.progressVisible.value)
    }

    private companion object {
        const val CONTAINER = 42
    }
}
