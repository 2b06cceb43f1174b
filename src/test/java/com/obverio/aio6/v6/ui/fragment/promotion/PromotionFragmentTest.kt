/*
 * Checks the promotion page's toolbar mode and the auto-promotion dialog's tab after a trip to the
 * background. IO work runs on the trampoline scheduler so the page's loads finish within the test.
 * The toolbar is read from a ToolbarViewModel scoped to the activity, which the page fills in when
 * it is added. The dialog test drives the activity's whole lifecycle through its controller, so
 * the pager's position has to live through a restart.
 */
package com.obverio.aio6.v6.ui.fragment.promotion

import bbin.mobile.HostActivity
import bbin.mobile.HostActivity.Companion.CONTAINER
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.common.NavigationPage
import app.promotion.keys.MissionCategory
import app.promotion.reward.AutoPromotionDialog
import app.ui.binding.AutoPromotionPagerBinding
import bbin.mobile.data.api.promotion.ActivityInfo
import bbin.mobile.data.api.promotion.Description
import bbin.mobile.data.api.promotion.OfferType
import bbin.mobile.data.api.promotion.TaskDetailResponse
import bbin.mobile.data.api.promotion.UnreceivedInfo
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

    /**
     * Each call builds its own started activity, so the two cases in a test don't share a
     * ToolbarViewModel. The page is added to the host container with the given tab key and the
     * ACTIVITY category. The function returns the title and toolbar type after asserting that the
     * title is the promotion main string whatever the key.
     */
    private fun toolbarFor(tabKey: String?): Pair<String, ToolBarType> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val page = PromotionFragment.newInstance(tabKey, MissionCategory.ACTIVITY.name)
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // ViewModelProvider(activity) returns the activity-scoped instance the page wrote to. The
        // !! fails the test if no config was posted.
        val config = ViewModelProvider(activity)[ToolbarViewModel::class.java].toolBarConfig.value!!
        assertEquals(activity.getString(R.string.promotion_main), config.title)
        return config.title to config.type
    }

    @Test
    fun asAMainTabThePromotionPageHasATitleOnlyAndElsewhereABackButton() {
        // The PromotionMain path gives ONLY_TITLE, and a null tab key gives ONLY_BACK.
        assertEquals(ToolBarType.ONLY_TITLE, toolbarFor(NavigationPage.PromotionMain.path).second)
        assertEquals(ToolBarType.ONLY_BACK, toolbarFor(null).second)
    }

    @Test
    fun anAutoPromotionKeepsTheTabTheUserPickedWhenTheAppComesBack() {
        // The controller is kept, not just the activity, so the lifecycle can be driven later in
        // the test.
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        // The offer type is AUTO_OFFER's code, which makes this an auto promotion; the other
        // fields only need to be valid.
        val detail = TaskDetailResponse(ActivityInfo(1, 1, OfferType.AUTO_OFFER.code, 1, "2026-12-01", null, "Daily"),
            Description(1, "Play daily"), UnreceivedInfo(0, "0"))
        AutoPromotionDialog.newInstance(detail, false, "").show(controller.get().supportFragmentManager, "auto")
        shadowOf(Looper.getMainLooper()).idle()
        // The binding is taken from the dialog's root view found under the tag "auto". Each !!
        // fails fast if the dialog was not shown or its view has no data binding.
        val tabs = DataBindingUtil.getBinding<AutoPromotionPagerBinding>(controller.get().supportFragmentManager.findFragmentByTag("auto")!!.requireView())!!
        // no rewards yet: it opens on the reward page; the user picks the explanation
        assertEquals(1, tabs.pager.currentItem)
        // The left button moves the pager from page 1 to page 2, as the final assertion shows.
        tabs.leftButton.performClick()
        // This pause, stop, restart, start and resume cycle is the app going to the background and
        // back. The pager must still be on item 2 afterwards, not back on the opening page 1.
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, tabs.pager.currentItem)
    }
}
