package bbin.mobile

import android.widget.TextView
import app.common.NavigationPage
import app.di.AppConfig
import com.game6.`in`.r1.R
import com.obverio.aio6.v6.ui.fragment.main.MainTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ui.fragment.home.HomeFragmentHolder

/**
 * The program from its launcher as a user goes, against the lobby API's stand-in on this machine: the
 * Splash looks the domains up, the log-in screen shows with its tabs and refuses a wrong password, the
 * user logs in through its fields and button, and the page after log-in follows; from the balance
 * drawer the deposit screen and the transfer page.
 */
@RunWith(RobolectricTestRunner::class)
class AppJourneyTest {

    @Test
    fun splashThenLogInThenMainPageDepositAndTransfer() = journey {
        start()
        runUntil(R.id.loginFragment)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)

        // The log-in screen opens on its password tab; a wrong password is refused with the server's message.
        fun refused() = ShadowDialog.getShownDialogs().any {
            it.isShowing && it.findViewById<TextView>(R.id.tvWarningContent)?.text?.toString() == "The account or the password is wrong."
        }
        logIn(password = "secret2") { refused() }
        assertTrue(refused())
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        // The member's password logs in.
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
}

