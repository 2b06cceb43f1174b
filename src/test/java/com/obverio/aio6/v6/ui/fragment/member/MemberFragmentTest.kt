/*
 * Checks, under Robolectric, what the member centre page shows and where it navigates when the
 * user belongs to a hall group and has no level. A local HTTP server answers the maintenance call,
 * and the app's base URL and Retrofit's global domain both point at it before the activity is
 * built. The shared app graph gets its flags next, so the page reads them when it first binds.
 * Only then is the fragment added and the main looper drained. The test reads the binding and view
 * models straight from the fragment.
 */
package com.obverio.aio6.v6.ui.fragment.member

import android.os.Looper
import androidx.core.view.isVisible
import app.LocalApi
import app.common.NavigationPage
import app.di.AppConfig
import app.navigation.NavigationTarget
import bbin.mobile.AppComponent
import bbin.mobile.MyHiltApplication
import com.game6.`in`.r1.R
import bbin.mobile.HostActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MemberFragmentTest {

    /**
     * Every RxJava IO task then runs at once on the calling thread, so server replies are in place
     * as soon as the main looper is idled; the handler is reset after each test.
     */
    @Before
    fun ioAtOnce() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun resetIo() = RxJavaPlugins.reset()

    @Test
    fun aHallGroupMemberHasNoDepositMenuAndItsTapsOpenTheDepositAndTransferPages() {
        // The server is closed by use when the block ends, even when an assertion throws.
        LocalApi(mapOf("/elibomApi/WebService/AIO6/MaintainManage/GMEmergencyMaintain" to
                """{"status":"000","data":{"monitor_status":"N","monitor_msg":null}}""")).use { api ->
            AppConfig.baseUrl = "${api.url}/"
            RetrofitUrlManager.getInstance().setGlobalDomain(api.url)
            // The graph is reached through the application's generated Hilt component. The values
            // written to it here are the same objects the activity and fragment get injected with.
            val graph = ((RuntimeEnvironment.getApplication() as MyHiltApplication).generatedComponent() as AppComponent).graph()
            graph.sharedSource.isApiHallGroup = true
            graph.loginRepository.loadingState.value = true
            val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
            val page = MemberFragment.newInstance(NavigationPage.Mcenter.path)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            shadowOf(Looper.getMainLooper()).idle()

            // the hall group's member (a visitor) gets neither the deposit menu nor the bulletin
            assertFalse(page.viewDataBinding.clDepositMenu.isVisible)
            assertFalse(page.viewDataBinding.tvMessageBulletin.isVisible)
            // nor, without a level, the VIP levels button (its dialog needs the level)
            assertFalse(page.viewDataBinding.headerBinding.confirmButton.isShown)

            // The button id is passed as the user level, which is how this page routes its menu
            // taps. The looper is drained so the navigation event is posted. The latest event is
            // read with peekContent, so it is not consumed. The function returns the destination
            // id, or null when the last event is not a fragment navigation.
            fun tap(id: Int): Int? {
                page.viewModel.setUserLevel(id)
                shadowOf(Looper.getMainLooper()).idle()
                return (page.mainViewModel.navigation.value?.peekContent() as? NavigationTarget.NavigateFragment)?.naviAction?.resId
            }
            // deposit goes the deposit shortcut's way; transfer opens once the server says no maintenance is on
            assertEquals(R.id.depositMainFragment, tap(R.id.btnDeposit))
            assertEquals(R.id.transFragment, tap(R.id.btnTrans))
        }
    }
}
