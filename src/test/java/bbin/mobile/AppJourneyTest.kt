package bbin.mobile

import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.LocalApi
import app.common.NavigationPage
import app.di.AppConfig
import app.ui.hilt.LoginFragment
import com.game6.`in`.r1.R
import com.obverio.aio6.v6.ui.activity.MainActivity
import com.obverio.aio6.v6.ui.fragment.main.MainTabFragment
import com.obverio.aio6.v6.ui.fragment.login.LoginMainFragment
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.fragment.home.HomeFragmentHolder
import java.time.Duration

/**
 * The program from its launcher as a user goes, against a server on this machine: the Splash looks
 * the domains up, the log-in screen shows with its tabs, the user logs in through its fields and button, and the
 * page after log-in follows; from the balance drawer the deposit screen and the transfer page.
 */
@RunWith(RobolectricTestRunner::class)
class AppJourneyTest {

    @Test
    fun splashThenLogInThenMainPageDepositAndTransfer() {
        val answers = mutableMapOf<String, String>()
        LocalApi(answers).use { api ->
            val ws = "/elibomApi/WebService/AIO6"
            answers += mapOf(
                "$ws/Domain/List" to """{"data":{"apiDomainList":["${api.url}"],"h5DomainList":[]},"status":"000"}""",
                "$ws/AIOApp/GetConfig" to """{"status":"000","data":{}}""",
                "$ws/GameManage/DefaultData" to """{"status":"000","data":{"data":[]}}""",
                "$ws/UserManage/GetAppInfoV2" to """{"status":"000","data":{"versionName":"6.1.81","mustAboveVersionName":"6.1.81"}}""",
                "$ws/UserManage/LoginVerifyType" to """{"status":"000","data":{"strSwitchAliyun":"N","strSwitchPersonal":"N"}}""",
                "$ws/Mobile/Account/Login" to """{"status":"000","data":{"userID":"1001","sid":"s1","hallID":"6","currency":"CNY","levelId":1}}""",
                "$ws/UBAuth/Check" to """{"status":"000","data":{"is_registered":false}}""",
                "$ws/UserManage/CustomMenu" to """{"status":"000","data":{"footerMenu":[{"iconPressUrl":"","iconType":"default","iconUrl":"","isCustom":"N","item":"mcenter","link":"","title":"Me"}]}}""",
                "$ws/AIOApp/EsbPlusInfo" to """{"status":"000","data":{"isEsbPlus":false}}""",
            )
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "dev1")
            AppConfig.backupUrls = listOf(api.url)
            AppConfig.baseUrl = "${api.url}/"
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val nav = activity.findNavController(R.id.nav_host_fragment)
            fun runUntil(destination: Int, done: () -> Boolean = { nav.currentDestination?.id == destination }) {
                repeat(100) {
                    if (done()) return
                    Thread.sleep(50)
                    // The Splash keeps the domain it settled on as https://mobapi.<host>; this server
                    // speaks plain http, so the setting is pointed back at it.
                    if (AppConfig.baseUrl != api.url) {
                        AppConfig.baseUrl = api.url
                        RetrofitUrlManager.getInstance().setGlobalDomain(api.url)
                    }
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                }
            }
            fun page(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.primaryNavigationFragment!!

            runUntil(R.id.loginFragment)
            assertEquals(R.id.loginFragment, nav.currentDestination?.id)

            // The log-in screen opens on its password tab. The binding's input names are swapped:
            // passwordInput edits the account, accountInput the password, forgotButton is the
            // log-in button (btnAccountLogin).
            val tabs = (page() as LoginMainFragment).childFragmentManager.fragments
            val login = tabs.filterIsInstance<LoginFragment>().single().viewDataBinding
            login.passwordInput.setText("tester@aio6")
            login.accountInput.setText("secret1")
            login.forgotButton.performClick()
            // the main tab shows first; its footer follows the server's menu
            runUntil(R.id.mainTabFragment) { ((runCatching { page() }.getOrNull() as? MainTabFragment)?.viewDataBinding?.navView?.menu?.size() ?: 0) > 0 }

            val graph = ((RuntimeEnvironment.getApplication() as MyHiltApplication).generatedComponent() as AppComponent).graph()
            assertEquals("1001", graph.loginRepository.getSessionInfoDirectly().userID)
            assertEquals("aio6", AppConfig.separator)
            // the main tab page on its home tab, the server's footer (the member centre) behind the home tab the app puts first
            assertEquals(R.id.mainTabFragment, nav.currentDestination?.id)
            val main = page() as MainTabFragment
            val footer = main.viewDataBinding.navView.menu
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
}
