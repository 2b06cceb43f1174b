/*
 * Tests MainTabFragment, the bottom-bar page, inside a HostActivity. Before each test RxJava's io
 * scheduler is swapped for trampoline, so io work runs at once on the caller, and it is reset
 * after. openHallGroupsMainTab marks the shared source as an API hall group, stores a default
 * config row and attaches the fragment. The tests check the home-only footer, the action button's
 * bind prompt, and that a push prompt asked for twice shows once. They also serve a custom footer
 * menu and check that its member, feedback and deposit tabs open the matching pages.
 */
package com.obverio.aio6.v6.ui.fragment.main

import bbin.mobile.HostActivity
import bbin.mobile.HostActivity.Companion.CONTAINER
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.core.view.isVisible
import app.LocalApi
import app.common.NavigationPage
import app.di.AppConfig
import bbin.mobile.data.api.home.config.ConfigData
import bbin.mobile.data.source.local.config.ConfigEntity
import bbin.mobile.AppComponent
import bbin.mobile.MyHiltApplication
import bbin.mobile.ui.fragment.deposit.DepositMainFragment
import bbin.mobile.ui.fragment.member.feedback.FeedBackFragment
import com.game6.`in`.r1.R
import com.obverio.aio6.v6.ui.fragment.member.MemberFragment
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.fragment.home.HomeFragmentHolder

@RunWith(RobolectricTestRunner::class)
class MainTabFragmentTest {

    @Before
    fun ioAtOnce() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun resetIo() = RxJavaPlugins.reset()

    /** A hall group's main tab page, shown in a host activity. */
    private fun openHallGroupsMainTab(): MainTabFragment {
        val app = RuntimeEnvironment.getApplication() as MyHiltApplication
        val graph = (app.generatedComponent() as AppComponent).graph()
        // Set before the activity starts, so the tab page is built as a hall group's.
        graph.sharedSource.isApiHallGroup = true
        // the config the Splash's sync stores; the home page reads its marquee speed
        graph.database.configDao().insertConfig(ConfigEntity(AppConfig.separator, ConfigData(ConfigData.Order()))).blockingGet()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val tabs = MainTabFragment()
        // commitNow attaches the page at once; idle then runs its posted work before the tests
        // read it.
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, tabs).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return tabs
    }

    @Test
    fun aHallGroupsMainTabOpensOnTheHomePageWithItsOwnBottomBar() {
        val tabs = openHallGroupsMainTab()

        // the hall group's footer holds home alone; the page factory put the home screen in
        assertEquals(listOf(NavigationPage.Home.ordinal), (0 until tabs.viewDataBinding.navView.menu.size()).map { tabs.viewDataBinding.navView.menu.getItem(it).itemId })
        // childFragments is indexed by the same ordinal as the menu items.
        assertTrue(tabs.childFragments[NavigationPage.Home.ordinal] is HomeFragmentHolder)
        assertTrue(tabs.viewDataBinding.clApiBottom.isVisible)
    }

    @Test
    fun theMainTabsButtonOpensTheBindPrompt() {
        val tabs = openHallGroupsMainTab()
        // the binding's button asks the view model to refresh; the page answers with the bind-or-push prompt
        tabs.viewDataBinding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Looks for the bind button in the newest dialog that is still showing; a null at any step
        // fails the assertion.
        assertNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn2Bind))
    }

    @Test
    fun theFooterTabsOpenTheMemberCentreFeedbackAndDepositPages() {
        // Three footer entries in the CustomMenu shape, differing only in item and title.
        val footer = listOf("mcenter", "feedback", "deposit").joinToString(",") {
            """{"iconPressUrl":"","iconType":"default","iconUrl":"","isCustom":"N","item":"$it","link":"","title":"$it"}"""
        }
        LocalApi(mapOf("/elibomApi/WebService/AIO6/UserManage/CustomMenu" to """{"status":"000","data":{"footerMenu":[$footer]}}""")).use { api ->
            AppConfig.baseUrl = "${api.url}/"
            RetrofitUrlManager.getInstance().setGlobalDomain(api.url)
            val graph = ((RuntimeEnvironment.getApplication() as MyHiltApplication).generatedComponent() as AppComponent).graph()
            graph.database.configDao().insertConfig(ConfigEntity(AppConfig.separator, ConfigData(ConfigData.Order()))).blockingGet()
            graph.loginRepository.loadingState.value = true
            // A fixed device id is written to secure settings before the activity starts, as the
            // register tests also do.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
            val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
            val tabs = MainTabFragment()
            activity.supportFragmentManager.beginTransaction().add(CONTAINER, tabs).commitNow()
            shadowOf(Looper.getMainLooper()).idle()

            // each footer tab shows the page the factory maps it to (home is put first by the app)
            fun open(page: NavigationPage): Any? {
                // Selects by ordinal and idles so the tab's fragment exists before it is read back
                // by the same index.
                tabs.selectTab(page.ordinal)
                shadowOf(Looper.getMainLooper()).idle()
                return tabs.childFragments[page.ordinal]
            }
            assertTrue(open(NavigationPage.Mcenter) is MemberFragment)
            assertTrue(open(NavigationPage.Feedback) is FeedBackFragment)
            assertTrue(open(NavigationPage.Deposit) is DepositMainFragment)
            // The bar's selected item follows the last tab opened.
            assertEquals(NavigationPage.Deposit.ordinal, tabs.viewDataBinding.navView.selectedItemId)
        }
    }

    @Test
    fun thePushPromptAskedForTwiceShowsOnce() {
        val tabs = openHallGroupsMainTab()
        // e.g. a verified code, then the bind prompt's push button
        tabs.showPushDialog()
        // The second call comes while the first prompt is still pending; the count below expects
        // no second dialog from it.
        tabs.showPushDialog()
        (tabs.baseViewModel.getPushEnabledLiveData() as MutableLiveData<Boolean>).value = true
        shadowOf(Looper.getMainLooper()).idle()
        val title = tabs.getString(R.string.push_new_function)
        // Counts every dialog shown so far with the push_new_function title; exactly one must
        // match although it was asked for twice.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<TextView>(R.id.tvDialogTitle)?.text == title })
    }
}
