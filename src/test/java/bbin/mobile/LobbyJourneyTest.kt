package bbin.mobile

import android.Manifest
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.TransitionDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.descendants
import app.activity.banner.GameAdapter
import app.common.NavigationPage
import app.home.activitypanel.CategoryFragment
import app.ui.binding.RecyclerBinding
import app.ui.hilt.LoginFragment
import com.google.android.material.tabs.TabLayout
import bbin.mobile.Journey.Companion.WS
import bbin.mobile.extension.utils.appInstallUtils.AppInstallUnit
import com.game6.`in`.r1.R
import com.obverio.aio6.v6.ui.fragment.casino.CasinoFragment
import com.obverio.aio6.v6.ui.fragment.game.GameFragment
import com.obverio.aio6.v6.ui.fragment.login.LoginMainFragment
import com.obverio.aio6.v6.ui.fragment.login.register.RegisterFragment
import com.obverio.aio6.v6.ui.fragment.main.MainTabFragment
import com.obverio.aio6.v6.ui.fragment.member.MemberFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration
import ui.fragment.home.HomeFragmentHolder

/** The lobby's jobs from the launcher as a user meets them, against the lobby API's stand-in on this machine. */
@RunWith(RobolectricTestRunner::class)
class LobbyJourneyTest {

    /** The view's place on the window. */
    private fun place(view: View) = Rect().also { view.getGlobalVisibleRect(it) }

    /** The text of view [id] in the dialog showing last, if one shows. */
    private fun dialogText(id: Int): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun anUpdateShowsOnTheLogInScreenAndMaintenanceOnTheMainPage() = journey {
        answers["$WS/UserManage/GetAppInfoV2"] =
            """{"status":"000","data":{"versionName":"99.0.0","mustAboveVersionName":"1.0.0","commit":"Faster tables","packageName":"","downloadUrl":"${api.url}/app.apk"}}"""
        start()
        runUntil { dialogText(R.id.tvVersionNumber) != null }
        assertEquals("99.0.0", dialogText(R.id.tvVersionNumber))
        assertEquals("Faster tables" to "New version", dialogText(R.id.tvContent) to dialogText(R.id.tvHint))
        // its update button carries its word and the dialog its own background over the log-in form
        val update = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnConfirm)
        assertEquals("Update" to true, update.text.toString() to ((update.parent as View).background != null))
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
    fun anUpdatesDownloadShowsItsProgressOverTheLogInScreen() = journey {
        answers["$WS/UserManage/GetAppInfoV2"] =
            """{"status":"000","data":{"versionName":"99.0.0","mustAboveVersionName":"1.0.0","commit":"Faster tables","packageName":"","downloadUrl":"${api.url}/app.apk"}}"""
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        start()
        runUntil { dialogText(R.id.tvVersionNumber) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        val progress = page().requireView().findViewById<View>(R.id.downloading)
        runUntil { progress.height > 0 }
        assertTrue(progress.isShown && progress.height == page().requireView().height)
        // the download is asked of the download manager; its report of 420 of 1000 bytes shows as 42 %
        val installer = AppInstallUnit.instance
        assertEquals("${api.url}/app.apk", shadowOf(shadowOf(installer.downloadManager).getRequest(0)).uri.toString())
        installer.pendingCallbacks.values.single().single().onRangeChanged(420, 1000, 42)
        assertEquals(42, progress.findViewById<ProgressBar>(R.id.progressbar).progress)
        assertEquals("42%", progress.findViewById<TextView>(R.id.tvProgress).text.toString())
        // the finished download is handed to the installer through the app's file provider
        val apk = shadowOf(shadowOf(installer.downloadManager).getRequest(0)).destination
        installer.pendingCallbacks.values.single().single().onUriPicked(apk)
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_INSTALL_PACKAGE to "com.game6.in.r1.fileprovider", install.action to install.data!!.authority)
    }

    @Test
    fun registerWithOrWithoutACheckCodeAfterTheTermsAreAgreedOnTheirPage() = journey {
        start()
        runUntil(R.id.loginFragment)
        // the log-in screen's Privacy opens its page, whose OK goes back
        fun privacy() = page().view?.findViewById<View>(R.id.btnPrivacy)?.takeIf { it.isShown }
        runUntil { privacy() != null }
        privacy()!!.fingerTap()
        runUntil(R.id.privacyFragment)
        val ok = page().requireView().findViewById<Button>(R.id.btn_confirm)
        assertEquals("OK", ok.text.toString())
        ok.fingerTap()
        runUntil(R.id.loginFragment)

        // the stand-in's form has no check code, whose field stays hidden; the title reads whole
        fun form() = (page() as? RegisterFragment)?.takeIf { it.view != null && it.baseViewModel.formInfoLive.value != null }?.viewDataBinding
        nav.navigate(R.id.action_loginFragment_to_registerFragment)
        runUntil { form() != null }
        val title = activity.viewDataBinding.toolbar.tvTitle
        assertEquals(listOf(false, "Register", 0), listOf(form()!!.rmNumInput.isShown, title.text.toString(), title.layout.getEllipsisCount(0)))
        assertTrue(place(title).right <= activity.window.decorView.width)
        // its terms (the link the form binds as its title) open their page, whose I agree, tapped, ticks the form's box
        form()!!.titleText.fingerTap()
        runUntil(R.id.agreementFragment)
        val agree = page().requireView().findViewById<Button>(R.id.btnConfirm)
        assertEquals("I agree", agree.text.toString())
        agree.fingerTap()
        runUntil { form()?.cbTreaty?.isChecked == true }
        assertTrue(form()!!.cbTreaty.isChecked)
        // back on the form, the fields nobody typed in show no error, and the bottom drawer's knob waits under the opaque page
        assertEquals(listOf(null, null, null), listOf(form()!!.accountLayout.error, form()!!.addressLayout.error, form()!!.confirmLayout.error))
        val host = activity.findViewById<View>(R.id.nav_host_fragment)
        assertTrue(activity.bottomDrawerBinding.z < host.z && host.background.opacity == android.graphics.PixelFormat.OPAQUE)

        // a form with a check code shows its field, labelled, which takes a typed code
        answers["$WS/Register/Init"] = """{"status":"000","data":{"fcacheType":"A","safeLobby":{"aliyunSwitch":"N"},"basic":{"currency":"RMB"},
            "form":{"RMB":{"userName":{"required":true,"aGSwitch":true},"password":{"required":true,"aGSwitch":true},"rmNum":{"required":true,"aGSwitch":true}}}}}"""
        nav.popBackStack()
        runUntil(R.id.loginFragment)
        nav.navigate(R.id.action_loginFragment_to_registerFragment)
        runUntil { form()?.rmNumInput?.isShown == true }
        form()!!.rmNumInput.setText("1234")
        assertEquals("1234" to "Security code", form()!!.rmNumInput.text.toString() to form()!!.rmNumInput.hint.toString())
        // the link beside the terms' box reads the page it opens, the domain code's
        val link = form()!!.linkText.apply { requestRectangleOnScreen(Rect(0, 0, width, height), true) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Domain code", link.text.toString())
        link.fingerTap()
        runUntil(R.id.unicodeFragment)
        assertEquals(R.id.unicodeFragment, nav.currentDestination?.id)
    }

    @Test
    fun termsLinkingTheSamePageTwiceReadWholeOnTheirPage() = journey {
        val link = """<a href=\"javascript:ckEditorLink('rules')\">the rules</a>"""
        answers["$WS/Register/Init"] = """{"status":"000","data":{"fcacheType":"A","safeLobby":{"aliyunSwitch":"N"},"basic":{"currency":"RMB"},
            "form":{"RMB":{"userName":{"required":true,"aGSwitch":true},"password":{"required":true,"aGSwitch":true}}},
            "article":{"jM2":{"name":"Terms of service","content":"Read $link, then $link"}}}}"""
        start()
        runUntil(R.id.loginFragment)
        fun form() = (page() as? RegisterFragment)?.takeIf { it.view != null && it.baseViewModel.formInfoLive.value != null }?.viewDataBinding
        nav.navigate(R.id.action_loginFragment_to_registerFragment)
        runUntil { form() != null }
        form()!!.titleText.fingerTap()
        runUntil(R.id.agreementFragment)
        assertEquals("Read the rules, then the rules", page().requireView().findViewById<TextView>(R.id.tvAgreement).text.toString())
    }

    @Test
    fun registerBindsCGPayWithTheMailAndCodeTheStandInChecks() = journey {
        start()
        runUntil(R.id.loginFragment)
        fun form() = (page() as? RegisterFragment)?.takeIf { it.view != null && it.baseViewModel.formInfoLive.value != null }?.viewDataBinding
        fun android.widget.EditText.type(text: String) { setText(text); onFocusChangeListener?.onFocusChange(this, false) }
        nav.navigate(R.id.action_loginFragment_to_registerFragment)
        runUntil { form() != null }
        // the stand-in's form offers CGPay binding: its Bind opens the mail and code, whose Next with no mail stops at the mail
        val cgPay = form()!!.contentBinding
        assertEquals(listOf(true, false, "Bind CGPay"), listOf(cgPay.ivEye.isShown, cgPay.etPassword.isShown, cgPay.tvBindingCGPayToggle.text.toString()))
        cgPay.ivEye.fingerTap()
        runUntil { cgPay.etPassword.isShown }
        cgPay.btnNext.fingerTap()
        assertEquals("This field is required.", cgPay.tilPassword.error?.toString())
        // a mail that is no address: the stand-in's check fails it, with the format's message on its row
        cgPay.etPassword.type("mira07")
        cgPay.etName.type("246810")
        cgPay.btnNext.fingerTap()
        runUntil { cgPay.includedTitle.root.isShown }
        fun failures() = (cgPay.includedTitle.root as ViewGroup).descendants.filter { it is TextView && it.isShown && it.text.startsWith("The CGPay") }.map { (it as TextView).text.toString() }.toList()
        assertEquals(listOf("The CGPay account format is wrong.") to "CGPay not bound", failures() to cgPay.tvBindingCGPayToggle.text.toString())
        // Cancel (which clears both), Bind again, the mail mended: the check passes and the form goes out bound
        cgPay.ivBack.fingerTap()
        cgPay.ivEye.fingerTap()
        runUntil { cgPay.etPassword.isShown }
        cgPay.etPassword.type("mira07@example.com")
        cgPay.etName.type("246810")
        cgPay.btnNext.fingerTap()
        runUntil { cgPay.tvBindingCGPayToggle.text.toString() == "CGPay bound" }
        assertEquals(emptyList<String>() to 2, failures() to requests("$WS/Register/CheckCGPay").size)
        form()!!.accountInput.type("player1")
        runUntil { (page() as RegisterFragment).baseViewModel.accountChecked }
        form()!!.passwordInput.type("Qw3rtyZ9")
        form()!!.inviteInput.type("Qw3rtyZ9")
        form()!!.submitButton.apply { requestRectangleOnScreen(Rect(0, 0, width, height), true) }.fingerTap()
        runUntil { requests("$WS/Register/Register").isNotEmpty() }
        val sent = JSONObject(requests("$WS/Register/Register").last().body)
        assertEquals(listOf("Y", "mira07@example.com", "246810"), listOf("useCG", "cgEmail", "cgAuthCode").map { sent.optString(it) })
    }

    @Test
    fun theHomeMenuOpensAGameByItsServerLinkAndItJoinsTheRecentlyPlayed() = journey {
        start()
        runUntil(R.id.loginFragment)
        logIn()
        // the server's three entries show in its order, both games among them
        fun titles() = home()?.binding?.rightList?.children?.map { (it as TextView).text.toString() }?.toList()
        runUntil { titles() == listOf("Live", "Fishing", "Star") }
        assertEquals(listOf("Live", "Fishing", "Star"), titles())
        // while the game is under maintenance, it is refused with its name, its notice apart, and its period
        answers["$WS/GameManage/GetMaintainInfo"] = """{"status":"000","data":{"isMaintaining":true,"msg":"Fishing hall upkeep",
            "beginAt":"2026-12-15T10:00:00","endAt":"2026-12-15T12:00:00"}}"""
        menuEntry("Fishing")!!.performClick()
        runUntil { dialogText(R.id.tvWarningContent) != null }
        assertEquals("Fishing\nFishing hall upkeep\nBeijing time: 2026-12-15 10:00:00 ~ 2026-12-15 12:00:00\nEST: 2026-12-14 22:00:00 ~ 2026-12-15 00:00:00",
            dialogText(R.id.tvWarningContent))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvBtnDismiss).performClick()
        answers.remove("$WS/GameManage/GetMaintainInfo")
        // the server's menu entry "Fishing" opens game type 20001 of kind 20
        menuEntry("Fishing")!!.performClick()
        runUntil(R.id.gameFragment)
        assertEquals(R.id.gameFragment, nav.currentDestination?.id)
        // the game's web view is measured to the page (the test's web view takes no frame)
        fun web() = (page() as GameFragment).view?.findViewById<View>(R.id.wvGame)
        runUntil { (web()?.measuredHeight ?: 0) > 0 }
        assertEquals(page().requireView().height, web()!!.measuredHeight)
        val link = requests("$WS/GameManage/Link").last()
        assertTrue(link.path, link.path.contains("gamekind=20") && link.path.contains("gametype=20001"))
        // the page's download of a data link (base64 behind its prefix) tells the save failed
        val bridge = shadowOf(web() as android.webkit.WebView).getJavascriptInterface("MyHandler")
        bridge.javaClass.getMethod("JsToAppMessage", String::class.java).invoke(bridge, """{"event":"DOWNLOAD","data":"data:image/png;base64,aGVsbG8="}""")
        runUntil { dialogText(R.id.tvWarningContent) != null }
        assertEquals(activity.getString(R.string.imageSave_failed), dialogText(R.id.tvWarningContent))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvBtnDismiss).performClick()

        // the game joins the member's recently played, which the home page's drawer lists
        fun recent() = graph.lobbyRepository.getRecentlyPlayed("1001").blockingGet()
        runUntil { recent().isNotEmpty() }
        assertEquals(listOf("20" to "${api.url}/20.png"), recent().map { it.gameKind to it.iconPathUrl })
        // back home, the bottom drawer's knob opens its recently played, whose game a finger opens again
        activity.onBackPressed()
        runUntil(R.id.mainTabFragment)
        val drawer = activity.bottomDrawerBinding.binding!!
        runUntil { drawer.toggleButton.isShown && drawer.tabCategory.tabCount > 0 }
        drawer.toggleButton.fingerTap()
        (0 until drawer.tabCategory.tabCount).map { drawer.tabCategory.getTabAt(it)!! }.first { it.tag == "1" }.view.fingerTap()
        runUntil { drawer.recyclerView.childCount > 0 }
        assertTrue(drawer.recyclerView.getChildAt(0).isShown)
        drawer.recyclerView.getChildAt(0).fingerTap()
        runUntil { requests("$WS/GameManage/Link").size == 2 }
        assertEquals(2, requests("$WS/GameManage/Link").size)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homeCardsOpenTheirKindsCasinoLobbiesWithTheCarouselOrTheTabsGamesAndTheMemberGoesBackHome() = journey {
        // the server leaves out the game's category key and the carousel games' hall; four footer tabs
        val menu = JSONObject(server.lobby.LobbyServer::class.java.getResource("lobby.json")!!.readText()).getJSONObject("answers").getJSONObject("$WS/UserManage/CustomMenu")
        menu.getJSONObject("data").getJSONArray("footerMenu").run { listOf("deposit" to "Deposit", "service" to "Service").forEach { put(JSONObject(getJSONObject(0).toString()).put("item", it.first).put("title", it.second)) } }
        answers["$WS/UserManage/CustomMenu"] = menu.toString()
        start()
        logIn()
        runUntil { home()?.binding?.tabGroup?.childCount == 3 }
        (home()!!.binding.tabGroup.getChildAt(2) as RadioButton).isChecked = true
        fun cards() = home()!!.childFragmentManager.fragments.filterIsInstance<CategoryFragment>().lastOrNull()
            ?.let { (it.viewDataBinding as RecyclerBinding).list }
        runUntil { cards()?.adapter?.itemCount == 3 && cards()?.childCount != 0 }
        // the card shows its kind's picture across it, and the whole card takes the tap
        fun picture() = cards()?.getChildAt(0)?.findViewById<ImageView>(R.id.rightImage)
        runUntil { picture()?.drawable is TransitionDrawable }
        val card = cards()!!.getChildAt(0).findViewById<View>(R.id.rootLayout)
        assertEquals(listOf(true, cards()!!.width, cards()!!.width), listOf(picture()!!.drawable is TransitionDrawable, picture()!!.width, card.width))
        assertTrue(card.height > picture()!!.height)

        // the card opens the casino lobby of its kind: the kind's categories are asked for and shown, the carousel lists its game
        card.performClick()
        runUntil { page() is CasinoFragment }
        val lobby = page() as CasinoFragment
        runUntil { lobby.viewDataBinding.lobbyFilterTab.tabCount == 2 && lobby.viewDataBinding.rvCasinoCarousel.adapter?.itemCount == 2 }
        assertTrue(requests("$WS/GameManage/GetCasinoMenu").any { "gameKind=20" in it.path })
        assertEquals(2, lobby.viewDataBinding.lobbyFilterTab.tabCount)
        assertEquals(2, lobby.viewDataBinding.rvCasinoCarousel.adapter!!.itemCount)
        // its kind picker lists each kind in a row of its own; a finger picks another, and the lobby can be left after
        val kinds = lobby.viewDataBinding.rvLobbyCategory
        runUntil { kinds.childCount == 4 }
        assertTrue(kinds.children.all { it.height < kinds.height / 2 })
        kinds.getChildAt(1).fingerTap()
        runUntil { requests("$WS/GameManage/GetCasinoMenu").any { "gameKind=5" in it.path } }
        // its Recommended row (its word on one line), tapped by a finger, opens the recommend page, whose Events tab shows each event with its game, named, in sight
        // (tapped once the site's coming activity has come: its third tab rebuilds the tabs and their pages)
        savePng(activity.window.decorView, "casino-kinds.png")
        val recommend = kinds.children.single { row -> (row as ViewGroup).descendants.any { it is TextView && it.text == "Recommended" && it.lineCount == 1 } }
        recommend.fingerTap()
        runUntil(R.id.recommendFragment)
        page().requireView().findViewById<TabLayout>(R.id.recommendTab).run { runUntil { tabCount == 3 && getTabAt(1)!!.view.width > 0 }; getTabAt(1)!!.view.fingerTap() }
        fun events() = (page().requireView() as ViewGroup).descendants.filter { it.id == R.id.rvRecommendRow && it.getGlobalVisibleRect(Rect()) }
            .map { row -> (row as ViewGroup).descendants.filter { it is TextView && it.text.isNotEmpty() && it.getGlobalVisibleRect(Rect()) }.map { (it as TextView).text.toString() }.toList() }.toList()
        runUntil { events() == listOf(listOf("Fishing King"), listOf("Fishing Star")) }
        savePng(activity.window.decorView, "recommend-events.png")
        assertEquals(listOf(listOf("Fishing King"), listOf("Fishing Star")), events())

        // back on the main page, its layout passes run on
        activity.onBackPressed()
        runUntil(R.id.mainTabFragment)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals(R.id.mainTabFragment, nav.currentDestination?.id)
        // each footer tab reads its word
        val footer = (page() as MainTabFragment).viewDataBinding.navView.descendants.filter { it is TextView && it.isShown }
        assertEquals(listOf("Home", "Me", "Deposit", "Service"), footer.map { (it as TextView).text.toString() }.toList())
        // a finger on Service hands the server's service address to the browser, and the tab shown stays
        footer.last().fingerTap()
        assertEquals("${api.url}/service" to NavigationPage.Home.ordinal, shadowOf(activity).nextStartedActivity?.dataString to (page() as MainTabFragment).viewDataBinding.navView.selectedItemId)

        // the card of kind 38, whose products the lobby fetches: the chosen tab lists its games in the category's order, and a finger's tap opens one
        runUntil { cards()?.adapter?.itemCount == 3 && cards()!!.childCount > 0 }
        // a finger's swipe up on the cards (beside the bottom drawer's knob) scrolls them, the pager keeping its page, to the last row, whose left card (38; Recommended on its right) a finger opens
        val pager = home()!!.binding.pageViewPager
        val list = cards()!!
        repeat(4) { list.fingerSwipe(-list.height / 2, across = 0.9f) }
        runUntil { list.findViewHolderForAdapterPosition(2)?.itemView?.isShown == true }
        assertEquals(2 to true, pager.currentItem to (list.computeVerticalScrollOffset() > 0))
        // its right card, Recommended, opens the recommend page
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.rlRight).fingerTap()
        runUntil(R.id.recommendFragment)
        activity.onBackPressed()
        runUntil(R.id.mainTabFragment)
        runUntil { home() != null && cards()?.childCount != 0 }
        repeat(4) { cards()!!.fingerSwipe(-list.height / 2, across = 0.9f) }
        runUntil { cards()?.findViewHolderForAdapterPosition(2)?.itemView?.isShown == true }
        cards()!!.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.rlLeft).fingerTap(across = 0.2f)
        runUntil { page() is CasinoFragment }
        val grid = (page() as CasinoFragment).viewDataBinding.recyclerView
        fun games() = (grid.adapter as? GameAdapter)?.differ?.currentList?.mapNotNull { it.game?.gameType }
        runUntil { games()?.size == 2 && grid.childCount == 2 }
        assertEquals(listOf("20001", "20002"), games())
        // the search, typed on the first tab, keeps its text and lists the games it matches
        val search = (page() as CasinoFragment).viewDataBinding.svCasinoFilter
        search.setQuery("20002", false)
        runUntil { games() == listOf("20002") && grid.childCount == 1 }
        assertEquals("20002" to listOf("20002"), search.query.toString() to games())
        grid.getChildAt(0).fingerTap()
        runUntil(R.id.gameFragment)
        val link = requests("$WS/GameManage/Link").last()
        assertTrue(link.path, link.path.contains("gamekind=38") && link.path.contains("gametype=20002"))
    }

    @Test
    fun logInRegistersForPushAndABroadcastShowsOnTheHomePage() = journey {
        answers["$WS/AIOApp/GetConfig"] = """{"status":"000","data":{"order":{"VIDEO":{"order":["3"]},"CASINO":{"order":["20","5","38"]}},"orderList":["VIDEO","CASINO"],"marqueeSpeed":10}}"""
        start()
        runUntil(R.id.loginFragment)
        logIn()
        runUntil { requests("$WS/PushManage/Device").isNotEmpty() }
        val device = requests("$WS/PushManage/Device").first()
        assertEquals("1001" to "s1", device.userId to device.sid)
        assertTrue(device.body, device.body.contains("3c9e51a07b2d4f86"))

        // the push stand-in on the API's port (wss): the app's socket logs in with the member's sid; a frame
        // of another operation code shows nothing, the two broadcasts show in the banner in their order
        // the marquee scrolls the server's messages across its box, the second too
        runUntil { home() != null }
        val marquee = home()!!.binding.tvAnnounce
        runUntil { marquee.text.contains("The live tables are open.") }
        val second = marquee.paint.measureText(marquee.text.substring(0, marquee.text.indexOf("The live tables are open.")))
        fun secondInBox() = marquee.scrollX < second && marquee.scrollX + marquee.width > second + 50
        runUntil { secondInBox() }
        assertTrue(secondInBox())
        runUntil { synchronized(api.push.received) { api.push.received.any { it.getJSONObject("data").optString("sid") == "s1" } } }
        fun message(text: String) = JSONObject().put("message_type", "account_notify").put("zh-cn", text).put("en", text)
        api.push.send("s1", message("Not a broadcast"), "S2C_Notice")
        api.push.send("s1", message("Bonus credited"))
        api.push.send("s1", message("Deposit received"))
        fun banner() = home()?.binding?.clAll?.findViewById<TextView>(R.id.tvPushInnerMsg)?.takeIf { it.isShown }?.text?.toString()
        runUntil { banner() != null }
        assertEquals("Bonus credited", banner())
        runUntil { banner() == "Deposit received" }
        assertEquals("Deposit received", banner())
        // the banner is a card across the page's top, which its Close hides
        val card = home()!!.binding.clAll.children.single { it.findViewById<View>(R.id.btnPushInnerClose) != null }
        assertTrue(card.background != null && card.width > home()!!.binding.clAll.width * 9 / 10 && card.top < card.height)
        card.findViewById<View>(R.id.btnPushInnerClose).performClick()
        assertEquals(null, banner())
        // the page's News opens the news
        home()!!.binding.newsButton.fingerTap()
        runUntil(R.id.newsFragment)
        assertEquals(R.id.newsFragment, nav.currentDestination?.id)
    }

    @Test
    fun theDrawerAndTheMemberCentreShowTheMembersBalanceAndLevel() = journey {
        answers["$WS/BalanceManage/Balance"] = """{"status":"000","data":{"data":[{"gameKind":"Total","balance":"1250.5"},{"gameKind":"0","balance":"250.5"}]}}"""
        answers["$WS/UserManage/GetFreeTranserWallet"] = """{"status":"000","data":{}}"""
        answers["$WS/MemberManage/Balance"] = """{"status":"000","data":{"account":"tester","currency":"RMB",
            "vipData":{"vipInfo":[{"title":"Gold","list":[{"name":"Gold 1","isEndLevel":true}]}]}}}"""
        start()
        runUntil(R.id.loginFragment)
        logIn()
        // the toolbar's Balance opens the drawer
        val balance = activity.viewDataBinding.toolbar.tvBalance
        runUntil { balance.width > 0 }
        assertEquals("Balance" to true, balance.text.toString() to balance.isShown)
        balance.performClick()
        // the drawer slides in as the window draws
        fun open() = activity.window.decorView.draw(Canvas()).let { activity.viewDataBinding.drawerLayout.isDrawerOpen(activity.findViewById<View>(R.id.drawerRight)) }
        runUntil { open() }
        assertTrue(open())
        // the main page refreshes the member's wallets: the drawer shows their total
        val drawer = activity.viewDataBinding.drawerRight
        runUntil { drawer.tvTotalBalanceContent.text.startsWith("1,250.50") }
        assertEquals("1,250.50 RMB", drawer.tvTotalBalanceContent.text.toString())
        // the home page shows the main wallet in the same currency, by the yuan's sign
        assertEquals("¥ 250.50", home()!!.binding.tvBalance.text.toString())
        // its Refresh, tapped after the wallets changed, asks for them again and shows the new total under its title
        answers["$WS/BalanceManage/Balance"] = """{"status":"000","data":{"data":[{"gameKind":"Total","balance":"1300"}]}}"""
        assertEquals("Refresh" to "Total balance", drawer.tvRefreshAllBalance.text.toString() to drawer.tvTotalBalanceTitle.text.toString())
        drawer.btnRefreshBalance.fingerTap()
        runUntil { drawer.tvTotalBalanceContent.text.startsWith("1,300.00") }
        assertEquals("1,300.00 RMB", drawer.tvTotalBalanceContent.text.toString())

        // the member centre shows the total and the level of the member's basic data
        val main = page() as MainTabFragment
        main.selectTab(NavigationPage.Mcenter.ordinal)
        fun member() = (main.childFragments[NavigationPage.Mcenter.ordinal] as? MemberFragment)?.takeIf { it.view != null }
        runUntil { member()?.viewDataBinding?.headerBinding?.longTermButton?.text?.toString() == "Gold" }
        assertEquals("Gold", member()!!.viewDataBinding.headerBinding.longTermButton.text.toString())
        assertTrue(member()!!.viewDataBinding.balanceText.text.toString(), member()!!.viewDataBinding.balanceText.text.contains("1,300.00"))
        // the member's level is the last: its mark shows beside the level
        assertTrue(member()!!.viewDataBinding.headerBinding.ivUserLevelOver.run { isShown && width > 0 })

        // the toolbar's Menu opens the home menu, whose entry opens its page and closes the menu
        drawer.btnCloseDrawer.fingerTap()
        runUntil { !open() }
        main.selectTab(NavigationPage.Home.ordinal)
        runUntil { activity.viewDataBinding.toolbar.btnLeftDrawer.isShown }
        activity.viewDataBinding.toolbar.btnLeftDrawer.fingerTap()
        fun menuOpen() = activity.window.decorView.draw(Canvas()).let { activity.viewDataBinding.drawerLayout.isDrawerOpen(activity.findViewById<View>(R.id.drawerLeft)) }
        val entries = activity.viewDataBinding.drawerLeft.rvSideMenuContent
        runUntil { menuOpen() && entries.childCount > 0 }
        // each entry's button shows its whole word
        val words = entries.children.map { (it as ViewGroup).descendants.first { v -> v is Button } as Button }.toList()
        assertTrue(words.all { it.lineCount == 1 && it.layout.getEllipsisCount(0) == 0 && it.layout.getLineWidth(0) <= it.width - it.totalPaddingLeft - it.totalPaddingRight })
        (entries.getChildAt(0) as ViewGroup).descendants.first { it is Button }.fingerTap()
        runUntil { nav.currentDestination?.id == R.id.promotionFragment && !menuOpen() }
        assertEquals(R.id.promotionFragment to false, nav.currentDestination?.id to menuOpen())
    }

    @Test
    fun logOutEndsTheMembersSessionAndOpensTheLogInScreen() = journey {
        start()
        runUntil(R.id.loginFragment)
        fun form() = (page() as? LoginMainFragment)?.childFragmentManager?.fragments?.filterIsInstance<LoginFragment>()?.singleOrNull()?.viewDataBinding
        fun logOut() {
            activity.viewDataBinding.drawerLeft.btnLogout.performClick()
            fun asked() = ShadowDialog.getShownDialogs().lastOrNull {
                it.isShowing && it.findViewById<TextView>(R.id.tvWarningContent)?.text?.toString() == activity.getString(R.string.logout_confirm) }
            runUntil { asked() != null }
            asked()!!.findViewById<View>(R.id.tvBtnDismiss).performClick()
            runUntil { nav.currentDestination?.id == R.id.loginFragment && form() != null }
        }
        logIn()
        // on the personal page, the member (not remembered) logs out from the drawer
        nav.navigate(R.id.personalFragment)
        runUntil(R.id.personalFragment)
        logOut()
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        val session = graph.loginRepository.getSessionInfoDirectly()
        assertEquals("" to "", session.userID to session.sid)
        assertEquals(false, graph.loginRepository.loadingState.value)
        assertEquals("" to false, form()!!.passwordInput.text.toString() to form()!!.rememberCheckBox.isChecked)

        // logged in with "Remember me" ticked, log-out keeps the account and the tick
        form()!!.rememberCheckBox.performClick()
        logIn()
        logOut()
        assertEquals("" to "", graph.loginRepository.getSessionInfoDirectly().let { it.userID to it.sid })
        assertEquals("tester@aio6" to true, form()!!.passwordInput.text.toString() to form()!!.rememberCheckBox.isChecked)

        // a member moved to the new app is told so after log-in; the announcement's Continue logs out
        answers["$WS/AIOApp/EsbPlusInfo"] = """{"status":"000","data":{"isEsbPlus":true,"domainList":["${api.url}/esb"]}}"""
        fun announcement() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvContent) != null && it.findViewById<View>(R.id.button) != null }
        logIn { announcement() != null }
        val words = listOf(R.id.title, R.id.tvContent, R.id.button).map { announcement()!!.findViewById<TextView>(it) }
        assertEquals(listOf("Announcement", "Please continue in the new app.", "Continue"), words.map { it.text.toString() })
        assertTrue(words.all { it.isShown && it.width > 0 })
        words.last().fingerTap()
        runUntil { announcement() == null && nav.currentDestination?.id == R.id.loginFragment }
        assertEquals(null to "", announcement() to graph.loginRepository.getSessionInfoDirectly().sid)
    }

    @Test
    fun theVipCountdownAfterLogInReadsItsTimeAndItsLinkOpensTheMemberCentre() = journey {
        answers["$WS/UserManage/VipCountdown"] = """{"status":"000","data":{"list":[{"name":"Gold 1","categoryName":"Gold","nextName":"Gold 2","nowBet":"12000.50","nextBet":"50000"}],"expireTime":"90065"}}"""
        start()
        logIn()
        closeNotice()
        fun countdown() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.ivDetail) != null }
        runUntil { countdown()?.findViewById<TextView>(R.id.tvDay)?.text?.isNotEmpty() == true }
        // its days, hours, minutes and seconds each read beside their unit; its close reads
        val dialog = countdown()!!
        val units = listOf(R.id.clDay, R.id.clHour, R.id.clMin, R.id.clSec).map { (dialog.findViewById<ViewGroup>(it).descendants.filterIsInstance<TextView>().map { t -> t.text.toString() }).toList() }
        assertEquals(listOf("01", "Days"), units[0])
        assertEquals(listOf("Hours", "Minutes", "Seconds"), units.drop(1).map { it[1] })
        assertTrue(listOf(R.id.ibClose, R.id.ivDetail).all { dialog.findViewById<ImageView>(it).run { isShown && drawable is android.graphics.drawable.BitmapDrawable } })
        // its level's bar counts the bet so far with its cents: 12000.50 of 50000, 24%
        assertEquals(24, dialog.findViewById<android.widget.SeekBar>(R.id.seekBar).progress)
        // its member-centre link, tapped, opens the member centre
        dialog.findViewById<View>(R.id.ivDetail).fingerTap()
        fun member() = (page() as? MainTabFragment)?.let { it.childFragments[NavigationPage.Mcenter.ordinal] as? MemberFragment }?.view?.isShown == true
        runUntil { countdown() == null && member() }
        assertTrue(countdown() == null && member())
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun homeAsksItsNoticeOnceAfterLogInAndShowsItsAlertUntilClosed() = journey {
        start()
        logIn()
        fun notice() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.wvContent) != null }
        runUntil { notice()?.findViewById<TextView>(R.id.tvContentTitle)?.text?.isNotEmpty() == true && notice()!!.findViewById<View>(R.id.wvContent).measuredHeight > 0 }
        // its title and words show, its Close reads and closes it
        val dialog = notice()!!
        val words = android.util.Base64.decode(shadowOf(dialog.findViewById<android.webkit.WebView>(R.id.wvContent)).lastLoadData.data, android.util.Base64.DEFAULT).toString(Charsets.UTF_8)
        assertEquals("Holiday hours", dialog.findViewById<TextView>(R.id.tvContentTitle).text.toString())
        assertTrue(words, "Deposits close at noon." in words && dialog.findViewById<View>(R.id.wvContent).run { isShown && measuredWidth * 2 > rootView.width && measuredHeight > 0 })
        // All lists both notices over a dark Close; a finger on the second shows it
        dialog.findViewById<View>(R.id.btnMore).fingerTap()
        val rows = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvList)
        runUntil { rows.isShown && rows.childCount == 2 }
        savePng(dialog.window!!.decorView, "notice-list.png")
        assertTrue(dialog.findViewById<ImageView>(R.id.ivCloseList).run { isShown && (background as android.graphics.drawable.ColorDrawable).color == 0xFF333333.toInt() })
        rows.getChildAt(1).findViewById<View>(R.id.contentLayout).fingerTap()
        runUntil { !rows.isShown }
        assertEquals("New games", dialog.findViewById<TextView>(R.id.tvContentTitle).text.toString())
        savePng(dialog.window!!.decorView, "notice-second.png")
        dialog.findViewById<ImageView>(R.id.ivClose).run { assertTrue(isShown && drawable is android.graphics.drawable.BitmapDrawable && background is android.graphics.drawable.ColorDrawable); fingerTap() }
        runUntil { notice() == null }
        // a tab change and back home does not ask again
        val tabs = (page() as MainTabFragment).viewDataBinding.navView
        tabs.findViewById<View>(NavigationPage.Mcenter.ordinal).fingerTap()
        runUntil { tabs.selectedItemId == NavigationPage.Mcenter.ordinal }
        tabs.findViewById<View>(NavigationPage.Home.ordinal).fingerTap()
        runUntil { tabs.selectedItemId == NavigationPage.Home.ordinal }
        assertEquals(null to 1, notice() to requests("$WS/UserManage/PopNotice").size)
        // home's balance is the member's main wallet
        val balance = home()!!.binding.tvBalance
        runUntil { balance.text.isNotEmpty() && balance.text != "--" }
        assertEquals("¥ 200.00", balance.text.toString())
    }
}

/** Saves what [view] draws to target/[name], to be looked at. */
fun savePng(view: View, name: String) {
    val bitmap = android.graphics.Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    java.io.File("target/$name").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
}
