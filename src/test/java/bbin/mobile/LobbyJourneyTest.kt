package bbin.mobile

import android.view.View
import android.widget.TextView
import app.common.NavigationPage
import app.push.usecase.PushInnerUseCase
import bbin.mobile.Journey.Companion.WS
import com.game6.`in`.r1.R
import com.obverio.aio6.v6.ui.fragment.game.GameFragment
import com.obverio.aio6.v6.ui.fragment.main.MainTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ui.fragment.home.HomeFragmentHolder

/** The lobby's jobs from the launcher as a user meets them, against a server on this machine. */
@RunWith(RobolectricTestRunner::class)
class LobbyJourneyTest {

    /** The text of view [id] in the dialog showing last, if one shows. */
    private fun dialogText(id: Int): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(id)?.text?.toString()

    private fun Journey.home() = (page() as? MainTabFragment)?.childFragments?.get(NavigationPage.Home.ordinal) as? HomeFragmentHolder

    @Test
    fun anUpdateShowsOnTheLogInScreenAndMaintenanceOnTheMainPage() = journey {
        answers["$WS/UserManage/GetAppInfoV2"] =
            """{"status":"000","data":{"versionName":"99.0.0","mustAboveVersionName":"1.0.0","commit":"Faster tables","packageName":"","downloadUrl":"${api.url}/app.apk"}}"""
        start()
        runUntil { dialogText(R.id.tvVersionNumber) != null }
        assertEquals("99.0.0", dialogText(R.id.tvVersionNumber))
        assertEquals("Faster tables", dialogText(R.id.tvContent))
        // an update not forced can be put off
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDismiss).performClick()

        // the main page's config sync is answered with the system's maintenance: the member is warned
        answers["$WS/AIOApp/GetConfig"] = """{"status":"504","errorCode":"02","code":"90003","msg":"Down for upgrade"}"""
        logIn()
        fun warned() = ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(R.id.tvWarningContent)?.text?.contains("Down for upgrade") == true }
        runUntil { warned() }
        assertTrue(warned())
    }

    @Test
    fun theHomeMenuOpensAGameByItsServerLinkAndItJoinsTheRecentlyPlayed() = journey {
        answers["$WS/UserManage/CustomMenu"] = """{"status":"000","data":{"footerMenu":[],
            "middleMenu":[{"isCustom":"N","item":"EVENT_OPEN_GAME","link":"20,20001","title":"Fishing"}]}}"""
        answers["$WS/AIOApp/GetConfig"] = """{"status":"000","data":{"order":{"CHESS":["20"]}}}"""
        answers["$WS/GameManage/GetMaintainInfo"] = """{"status":"000","data":{"isMaintaining":false}}"""
        answers["$WS/UserManage/FreeTranserWallet"] = """{"status":"000","data":{}}"""
        answers["$WS/GameManage/Link"] = """{"status":"000","data":"${api.url}/game/20001"}"""
        answers["$WS/GameManage/RecentlyGameImg"] = """{"status":"000","data":{"gameKind":{"20":"${api.url}/20.png"}}}"""
        start()
        runUntil(R.id.loginFragment)
        logIn()
        runUntil { (home()?.binding?.rightList?.childCount ?: 0) > 0 }
        val entry = home()!!.binding.rightList.getChildAt(0) as TextView
        assertEquals("Fishing", entry.text.toString())

        entry.performClick()
        runUntil(R.id.gameFragment)
        assertEquals(R.id.gameFragment, nav.currentDestination?.id)
        // the game's web view is measured to the page (the test's web view takes no frame)
        fun web() = (page() as GameFragment).view?.findViewById<View>(R.id.wvGame)
        runUntil { (web()?.measuredHeight ?: 0) > 0 }
        assertEquals(page().requireView().height, web()!!.measuredHeight)
        val link = requests("$WS/GameManage/Link").last()
        assertTrue(link.path, link.path.contains("gamekind=20") && link.path.contains("gametype=20001"))

        // the game joins the member's recently played, which the home page's drawer lists
        fun recent() = graph.lobbyRepository.getRecentlyPlayed("1001").blockingGet()
        runUntil { recent().isNotEmpty() }
        assertEquals(listOf("20" to "${api.url}/20.png"), recent().map { it.gameKind to it.iconPathUrl })
    }

    @Test
    fun logInRegistersForPushAndABroadcastShowsOnTheHomePage() = journey {
        answers["$WS/PushManage/Device"] = """{"status":"000","data":{}}"""
        start()
        runUntil(R.id.loginFragment)
        logIn()
        runUntil { requests("$WS/PushManage/Device").isNotEmpty() }
        val device = requests("$WS/PushManage/Device").first()
        assertEquals("1001" to "s1", device.userId to device.sid)
        assertTrue(device.body, device.body.contains("dev1"))

        // the broadcast channel (wss on the API host) hands a message to the main page's use case
        val push = activity.mainViewModel.javaClass.getDeclaredField("pushInnerUseCase")
            .apply { isAccessible = true }.get(activity.mainViewModel) as PushInnerUseCase
        runUntil { push.webSocket != null }
        push.webSocket!!.onMessage("""{"status":"Y","operation_code":"S2C_BroadCast","data":{"message_type":"account_notify","zh-cn":"Bonus credited","en":"Bonus credited"}}""")
        runUntil { home()?.binding?.clAll?.findViewById<TextView>(R.id.tvPushInnerMsg)?.isShown == true }
        assertEquals("Bonus credited", home()!!.binding.clAll.findViewById<TextView>(R.id.tvPushInnerMsg).text.toString())
    }
}
