package com.obverio.aio6.v6.ui.fragment.promotion

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.common.NavigationPage
import app.promotion.keys.MissionCategory
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.activity.ToolbarViewModel
import com.game6.`in`.r1.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PromotionFragmentTest {

    /** An activity joined to the app's graph as the Hilt activity bases join it, with a place for the page. */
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

    @Before
    fun ioAtOnce() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun resetIo() = RxJavaPlugins.reset()

    private fun toolbarFor(tabKey: String?): Pair<String, ToolBarType> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val page = PromotionFragment.newInstance(tabKey, MissionCategory.ACTIVITY.name)
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val config = ViewModelProvider(activity)[ToolbarViewModel::class.java].toolBarConfig.value!!
        assertEquals(activity.getString(R.string.promotion_main), config.title)
        return config.title to config.type
    }

    @Test
    fun asAMainTabThePromotionPageHasATitleOnlyAndElsewhereABackButton() {
        assertEquals(ToolBarType.ONLY_TITLE, toolbarFor(NavigationPage.PromotionMain.path).second)
        assertEquals(ToolBarType.ONLY_BACK, toolbarFor(null).second)
    }

    private companion object {
        const val CONTAINER = 42
    }
}
