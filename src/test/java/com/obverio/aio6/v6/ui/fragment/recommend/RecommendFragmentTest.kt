/*
 * Checks the recommend page when the site has no pre-activities: only two tab sections appear, the
 * pager opens on the section given in the arguments, and every child page is a recommend list
 * page. IO work runs at once on the calling thread. The fragment is added to the host container
 * and the main looper drained before the binding is read.
 */
package com.obverio.aio6.v6.ui.fragment.recommend

import bbin.mobile.HostActivity
import bbin.mobile.HostActivity.Companion.CONTAINER
import android.os.Bundle
import app.common.AppExtraKey
import app.common.HomeTab
import app.lobby.recommend.preactivity.RecommendTabFragment
import com.game6.`in`.r1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class RecommendFragmentTest {

    @Before
    fun ioAtOnce() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun resetIo() = RxJavaPlugins.reset()

    @Test
    fun withNoPreActivitiesTheRecommendPageShowsTwoSectionsFromTheSavedOne() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The starting section is passed as HomeTab.AllActivity's ordinal under the RecommendTab
        // key name. The pager index is compared with the same ordinal, so tab positions follow
        // HomeTab's order.
        val fragment = RecommendFragment().apply {
            arguments = Bundle().apply { putInt(AppExtraKey.RecommendTab.name, HomeTab.AllActivity.ordinal) }
        }
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // the site has no pre-activities (nothing stored, the server unreachable): recommended and events only
        val tabs = fragment.viewDataBinding.recommendTab
        // The tab texts are compared in order, which also pins the tab count to exactly two.
        assertEquals(listOf(R.string.lobby_recommend, R.string.rank_activity).map { activity.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // the section saved in the arguments is the one shown, as a recommend list page
        assertEquals(HomeTab.AllActivity.ordinal, fragment.viewDataBinding.recommendViewPager.currentItem)
        // childFragmentManager holds the pages the pager has created, so none of them may be of
        // another type.
        assertTrue(fragment.childFragmentManager.fragments.all { it is RecommendTabFragment })
    }
}
