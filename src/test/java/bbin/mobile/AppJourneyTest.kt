package bbin.mobile

import android.widget.TextView
import app.common.NavigationPage
import bbin.mobile.Journey.Companion.WS
import app.di.AppConfig
import com.game6.`in`.r1.R
import com.obverio.aio6.v6.ui.fragment.login.LoginMainFragment
import com.obverio.aio6.v6.ui.fragment.main.MainTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ui.fragment.home.HomeFragmentHolder

/**
 * The program from its launcher as a user goes, against a server on this machine: the Splash looks
 * the domains up, the log-in screen shows with its tabs, the user logs in through its fields and button, and the
 * page after log-in follows; from the balance drawer the deposit screen and the transfer page.
 */
@RunWith(RobolectricTestRunner::class)
class AppJourneyTest {

    @Test
    fun splashThenLogInThenMainPageDepositAndTransfer() = journey {
        start()
        runUntil(R.id.loginFragment)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)

        // The log-in screen opens on its password tab; the user logs in through it.
        logIn()
        assertEquals("1001", graph.loginRepository.getSessionInfoDirectly().userID)
        assertEquals("aio6", AppConfig.separator)
        // the main tab page on its home tab, the server's footer (the member centre) behind the home tab the app puts first
        assertEquals(R.id.mainTabFragment, nav.currentDestination?.id)
        val main = page() as MainTabFragment
        val footer = main.viewDataBinding.navView.menu
        runUntil { footer.size() == 2 }
        assertEquals(listOf(NavigationPage.Home.ordinal, NavigationPage.Mcenter.ordinal), (0 until footer.size()).map { footer.getItem(it).itemId })
        assertEquals(NavigationPage.Home.ordinal, main.viewDataBinding.navView.selectedItemId)
        assertTrue(main.childFragments[NavigationPage.Home.ordinal] is HomeFragmentHolder)

        // The balance drawer's deposit button opens the deposit screen for the member.
        activity.viewDataBinding.drawerRight.btnDeposit.performClick()
        runUntil(R.id.depositMainFragment)
        assertEquals(R.id.depositMainFragment, nav.currentDestination?.id)

        // Its transfer button opens the member's transfer page.
        activity.viewDataBinding.drawerRight.btnTrans.performClick()
        runUntil(R.id.transFragment)
        assertEquals(R.id.transFragment, nav.currentDestination?.id)
    }

    @Test
    fun theDevicesBoundUsersAreKeptAndTheLogInScreenOffersThePattern() = journey {
        answers["$WS/SlideManage/Device/Users"] = """{"status":"000","data":{"data":[{"user_id":"1001","username":"tester",
            "domain":6,"state":"1","login_code":"aio6","hasPattern":true,"usePattern":true}]}}"""
        start()
        runUntil(R.id.loginFragment)
        fun tabs() = (page() as LoginMainFragment).viewDataBinding.tabLayout
        runUntil { tabs().tabCount == 3 }
        assertEquals(activity.getString(R.string.login_gesture), tabs().getTabAt(0)!!.text)
        assertEquals(listOf("1001" to "tester"), graph.loginRepository.getAllUserLoginInfoSingle().blockingGet().map { it.userID to it.userName })
        val asked = requests("$WS/SlideManage/Device/Users").single()
        assertTrue(asked.path, asked.path.contains("appId=dev1"))
    }

    @Test
    fun aWrongPasswordAnswerWithoutAVersionShowsItsMessage() = journey {
        answers["$WS/Mobile/Account/Login"] = """{"status":"504","errorCode":"02","code":"3","msg":"Wrong password"}"""
        start()
        runUntil(R.id.loginFragment)
        fun message() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tvDialogContent)?.text?.toString()
        logIn(until = { message() != null })
        assertTrue("${message()}", message().orEmpty().startsWith("Wrong password"))
    }
}
