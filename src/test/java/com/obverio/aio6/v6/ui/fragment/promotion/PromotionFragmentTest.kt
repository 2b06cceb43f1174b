package com.obverio.aio6.v6.ui.fragment.promotion

import bbin.mobile.HostActivity
import bbin.mobile.HostActivity.Companion.CONTAINER
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.common.NavigationPage
import app.promotion.keys.MissionCategory
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.activity.ToolbarViewModel
import com.game6.`in`.r1.R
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
}
