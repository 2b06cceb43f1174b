package bbin.mobile

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import java.io.File
import bbin.mobile.ui.fragment.member.pushnotification.PushNotificationSettingFragment
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import bbin.mobile.ui.fragment.member.personal.PersonalFragment
import bbin.mobile.ui.fragment.member.personal.ralleto.RalleToBindFragment
import bbin.mobile.ui.fragment.member.personal.patternsetting.PatternSettingFragment
import bbin.mobile.ui.fragment.member.personal.patternsetting.PatternSwitchFragment
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import app.common.AppExtraKey
import app.common.NavigationPage
import app.deposit.hilt.BankPayFragment
import bbin.mobile.ui.fragment.deposit.DepositMainFragment
import bbin.mobile.ui.fragment.deposit.PayCompanyFragment
import bbin.mobile.ui.fragment.deposit.PayMethodFragment
import bbin.mobile.ui.fragment.deposit.YourBankFragment
import bbin.mobile.ui.fragment.deposit.PayExtremelyFastFragment
import bbin.mobile.ui.fragment.deposit.PayExtremelyFastResultFragment
import bbin.mobile.ui.fragment.member.trans.TransFragment
import app.di.AppConfig
import app.news.ui.NewsTabFragment
import app.dispensing.dialog.PaymentMethod
import bbin.mobile.Journey.Companion.WS
import bbin.mobile.data.model.GameConfig
import bbin.mobile.data.model.SessionInfo
import com.game6.`in`.r1.R
import com.obverio.aio6.v6.ui.fragment.login.LoginMainFragment
import com.obverio.aio6.v6.ui.fragment.login.LoginSelectFragment
import bbin.mobile.ui.fragment.member.select.AccountSelectFragment
import com.obverio.aio6.v6.ui.fragment.main.MainTabFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment
import server.lobby.LobbyServer
import com.google.android.material.tabs.TabLayout
import app.lobby.recommend.preactivity.PreActivityFragment
import org.robolectric.shadows.ShadowLog
import org.robolectric.Shadows.shadowOf
import ui.fragment.home.HomeFragmentHolder

/**
 * The program from its launcher as a user goes, against the lobby API's stand-in on this machine: the
 * Splash looks the domains up, the log-in screen shows with its tabs and refuses a wrong password, the
 * user logs in through its fields and button, and the page after log-in follows; from the balance
 * drawer the deposit screen and the transfer page, and the deposit screen's crypto, GouBau, bank and app pay pages.
 */
@RunWith(RobolectricTestRunner::class)
class AppJourneyTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun splashThenLogInThenMainPageDepositAndTransfer() = journey {
        // the site addresses can't be had at first: the splash's Scan QR code opens the add-domain page (the camera allowed),
        // whose hint and Cancel read, and Cancel goes back to the splash, which looks again
        answers["$WS/Domain/List"] = """{"status":"500","msg":"Down"}"""
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        start()
        fun scan() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView?.let { it as ViewGroup }?.descendants?.firstOrNull { it is TextView && it.text == "Scan QR code" }
        runUntil { scan() != null }
        scan()!!.fingerTap()
        runUntil(R.id.addDomainFragment)
        val cancel = page().requireView().findViewById<Button>(R.id.btnCancel)
        assertEquals("Scan the QR code of a site address to add it." to "Cancel",
            page().requireView().findViewById<TextView>(R.id.tvHint).text.toString() to cancel.text.toString())
        // a scanned code without a site address is refused with the one message of both failures, which its button closes
        (page() as bbin.mobile.ui.fragment.AddDomainFragment).handleResult(com.google.zxing.Result("https://example.com/", null, null, null))
        fun refusal() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvBtnDismiss) != null }
        runUntil { refusal() != null }
        assertEquals("This QR code could not be used to add a site.", refusal()!!.findViewById<TextView>(R.id.tvWarningContent).text.toString())
        refusal()!!.findViewById<View>(R.id.tvBtnDismiss).fingerTap()
        runUntil { refusal() == null }
        answers.remove("$WS/Domain/List")
        cancel.fingerTap()
        runUntil(R.id.loginFragment)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)

        // The log-in screen opens on its password tab; a wrong password is refused with the server's message.
        fun refused() = ShadowDialog.getShownDialogs().any {
            it.isShowing && it.findViewById<TextView>(R.id.tvWarningContent)?.text?.toString() == "The account or the password is wrong."
        }
        logIn(password = "secret2") { refused() }
        assertTrue(refused())
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        // The member's password logs in, and the log-in's telemetry event goes out (the analytics stand-in logs it).
        logIn()
        assertEquals("1001", graph.loginRepository.getSessionInfoDirectly().userID)
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("event LOGIN ") && "method=account" in it.msg })
        assertEquals("aio6", AppConfig.separator)
        // the main tab page on its home tab, the server's footer (the member centre) behind the home tab the app puts first
        assertEquals(R.id.mainTabFragment, nav.currentDestination?.id)
        val main = page() as MainTabFragment
        val footer = main.viewDataBinding.navView.menu
        runUntil { footer.size() == 2 }
        assertEquals(listOf(NavigationPage.Home.ordinal, NavigationPage.Mcenter.ordinal), (0 until footer.size()).map { footer.getItem(it).itemId })
        assertEquals(NavigationPage.Home.ordinal, main.viewDataBinding.navView.selectedItemId)
        assertTrue(main.childFragments[NavigationPage.Home.ordinal] is HomeFragmentHolder)

        // The balance drawer lists the member's wallets; its deposit button, shown to a member who pays in cash, opens the deposit screen.
        val drawer = activity.viewDataBinding.drawerRight
        runUntil { drawer.btnDeposit.visibility == View.VISIBLE && drawer.rvBalance.childCount == 3 }
        assertEquals(listOf(View.VISIBLE, 3), listOf(drawer.btnDeposit.visibility, drawer.rvBalance.childCount))
        drawer.btnDeposit.performClick()
        runUntil(R.id.depositMainFragment)
        assertEquals(R.id.depositMainFragment, nav.currentDestination?.id)
        // it opens on the company deposit, whose quick amount, tapped, becomes the amount
        fun company() = (page() as? DepositMainFragment)?.childFragmentManager?.fragments?.filterIsInstance<PayCompanyFragment>()?.singleOrNull()?.viewDataBinding
        runUntil { company()?.tvAmount3?.text?.toString() == "1,000" }
        // the page takes the screen's width beside the pay methods
        assertTrue(company()!!.root.run { height > 0 && width > activity.window.decorView.width / 2 })
        // the toolbar's title begins clear of Balance's word
        fun x(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[0]
        activity.viewDataBinding.toolbar.run { assertTrue(x(tvTitle) + tvTitle.totalPaddingLeft + tvTitle.layout.getLineLeft(0) >= x(tvBalance) + tvBalance.width - tvBalance.totalPaddingRight + 8 * tvTitle.resources.displayMetrics.density) }
        company()!!.tvAmount3.tap()
        assertEquals("1000", company()!!.etDepositAmount.text.toString())
        // no wordless button stands on the form; its values and fields stand under their titles, the fields take the width,
        // the countdown reads as a sentence, and Back stands clear of Home
        company()!!.run {
            assertTrue(!button.isShown)
            assertEquals(listOf("Order number", "Amount", "Deposit time", "Depositor"), listOf(tvInBankNumberValue, tvInBankAmountValue, tvInBankTimeValue, etName)
                .map { v -> (v.parent as ViewGroup).children.filterIsInstance<TextView>().first { it !is android.widget.EditText }.text.toString() })
            assertEquals((etName.parent as View).width, etName.width)
            assertTrue(tvCountDown.text.toString(), Regex("Details refresh in \\d\\d:\\d\\d\\.").matches(tvCountDown.text))
        }
        activity.viewDataBinding.toolbar.run { assertTrue(x(btnToolbarBack) + btnToolbarBack.width < x(btnToolbarHome)) }
        // its pay method's picker: a finger on a row's name picks it and the form names it
        company()!!.clWay.performClick()
        val methods = { (page() as DepositMainFragment).childFragmentManager.fragments.filterIsInstance<PayMethodFragment>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        runUntil { methods()?.childCount == 3 }
        methods()!!.getChildAt(0).findViewById<View>(R.id.titleText).tapOnWindow()
        runUntil { company()?.tvWay?.text?.toString() == "ATM" }
        assertEquals("ATM", company()!!.tvWay.text.toString())
        // the way that asks for the branch's address shows its fields, which ATM hides
        assertTrue(company()!!.run { listOf(clProvince, clCity, clBranch).none { it.isShown } })
        company()!!.clWay.performClick()
        runUntil { methods()?.childCount == 3 }
        methods()!!.getChildAt(2).findViewById<View>(R.id.titleText).tapOnWindow()
        runUntil { company()?.tvWay?.text?.toString() == "Bank counter" }
        assertTrue(company()!!.run { listOf(clProvince, clCity, clBranch).all { it.isShown } })
        // the member's bank picked by a finger on its row in the bank picker, the receiving account matched to it and the amount shows its account;
        // the typed fields sent, the done page shows each row worded and the branch goes out as words
        company()!!.clYourBank.scrolledIn().fingerTap()
        fun banks() = (page() as DepositMainFragment).childFragmentManager.fragments.filterIsInstance<YourBankFragment>().singleOrNull()?.viewDataBinding?.recyclerView
        runUntil { (banks()?.childCount ?: 0) > 0 }
        banks()!!.children.first { (it as ViewGroup).descendants.any { v -> v is TextView && v.text == "ABC" } }.fingerTap()
        runUntil { company()?.tvYourBank?.text?.toString() == "ABC" }
        company()!!.run {
            assertEquals("ABC 6228480001", tvInBankInfoValue.text.toString())
            listOf(etName to "Lee", etProvince to "Guangdong", etCity to "Shenzhen", etBranch to "Futian").forEach { (field, text) -> field.scrolledIn().fingerTap(); field.setText(text) }
            rbCity.scrolledIn().fingerTap()
            btnSend.scrolledIn().fingerTap()
        }
        runUntil { company()?.payCompanyDone?.clDone?.isShown == true && requests("$WS/DepositManage/PayCompany/SetBranch").isNotEmpty() }
        company()!!.payCompanyDone.run {
            savePng(activity.window.decorView.also { clDoneBranch.scrolledIn() }, "company-deposit-done.png")
            val rows = listOf(clDoneInfo, clDoneProvince, clDoneCity, clDoneBranch)
            assertTrue(rows.all { it.getGlobalVisibleRect(android.graphics.Rect()) })
            assertEquals(listOf("Receiving account" to "ABC 6228480001", "Province" to "Guangdong", "City" to "Shenzhen", "Branch" to "Futian"),
                rows.map { (it.getChildAt(0) as TextView).text.toString() to (it.getChildAt(1) as TextView).text.toString() })
        }
        assertTrue(requests("$WS/DepositManage/PayCompany/SetBranch").single().body.contains("Guangdong Province, Shenzhen City, Futian Branch"))

        // Its transfer button opens the member's transfer page.
        activity.viewDataBinding.drawerRight.btnTrans.performClick()
        runUntil(R.id.transFragment)
        assertEquals(R.id.transFragment, nav.currentDestination?.id)

        // the member picks the wallets in their lists and types 20: the amount goes out as the transfer's amount
        runUntil { (page() as? TransFragment)?.viewModel?.transOutList?.value != null }
        val trans = (page() as TransFragment).viewDataBinding
        // its totals stand under their titles, reached by scrolling the page
        trans.tvTotalAmountTxt.scrolledIn()
        assertTrue(trans.tvTotalAmountTxt.isShown && trans.tvTotalAmountTxt.getGlobalVisibleRect(android.graphics.Rect()))
        assertEquals(listOf("Total balance", "Game wallets"), listOf(trans.tvTotalAmountTxt, trans.tvTotalGameAmountTxt).map { it.text.toString() })
        /** Taps row [position] of the wallet list that [button] opens; the button then names that wallet. */
        fun pick(button: Button, position: Int, wallet: String) {
            button.performClick()
            runUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvList)?.adapter?.itemCount == 2 }
            val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvList)
            rows.scrollToPosition(position)
            runUntil { rows.findViewHolderForAdapterPosition(position) != null }
            rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            assertEquals(wallet, button.text.toString())
        }
        pick(trans.btnTransOut, 1, "Fishing")
        pick(trans.btnTransIn, 0, "Live")
        // more than the wallet holds: the transfer stays off and says why
        trans.btnGoBind.setText("500")
        assertTrue(!trans.btnTrans.isClickable && trans.clTransAmountError.isShown)
        trans.btnGoBind.setText("20")
        assertTrue(!trans.tvTransAmountError.isShown)
        // refused, the transfer shows the server's message
        answers["$WS/UserManage/Balance/Transfer"] = """{"status":"504","errorCode":"02","code":"1","msg":"Wallet busy"}"""
        trans.btnTrans.performClick()
        fun warning() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<TextView>(R.id.tvWarningContent)?.text?.toString()
        runUntil { warning() != null }
        assertEquals("Wallet busy", warning())
        ShadowDialog.getShownDialogs().last { it.isShowing }.dismiss()
        answers.remove("$WS/UserManage/Balance/Transfer")
        // both wallets open to the member by the white list: the transfer goes out
        answers["$WS/MaintainManage/MaintainByList"] = """{"status":"000","data":[{"wallet":"20","isMaintain":false,"inWhiteList":true},{"wallet":"3","isMaintain":false,"inWhiteList":true}]}"""
        trans.btnTrans.performClick()
        runUntil { requests("$WS/UserManage/Balance/Transfer").size == 2 }
        assertEquals(2, requests("$WS/UserManage/Balance/Transfer").size)
        assertEquals("""{"amount":20,"fromWallet":20,"toWallet":3}""", requests("$WS/UserManage/Balance/Transfer").last().body)
    }

    @Test
    fun theDepositScreensCryptoPageListsItsBanksAndChannelsAndSendsTheChosenOrder() = journey {
        answers += mapOf(
            "$WS/DepositManage/Default" to """{"status":"000","data":{"bank_bind":"Y","has_epoints_account":"N",
                "pay_method_list":[{"key":"cryptoDeposit","target":"cryptoDeposit","title":"Crypto","url":""}]}}""",
            "$WS/DepositManage/DepositPayData" to """{"status":"000","data":{"paybank_bank_list":[],"paycard_bank_list":[],"payphone_bank_list":[],
                "payqrcode_bank_list":[],"cgpayDeposit_bank_list":[],"otherDeposit_bank_list":[],"payapp_bank_list":[],
                "cryptoDeposit_bank_list":[{"id":"c1","name":"USDT","hasAccount":"Y"}]}}""",
            "$WS/DepositManage/PaymentChannel" to """{"status":"000","data":{"pay_card_amount_list":[],
                "payment_channel":[{"id":"p0","name":"ERC20","amount":["300"]},{"id":"p1","name":"TRC20","amount":["100","500.00"]}]}}""",
        )
        start()
        logIn()
        activity.viewDataBinding.drawerRight.btnDeposit.performClick()
        runUntil(R.id.depositMainFragment)
        fun cryptoPage() = (page() as? DepositMainFragment)?.childFragmentManager?.fragments?.filterIsInstance<BankPayFragment>()?.singleOrNull()
        val banks = { cryptoPage()?.viewDataBinding?.bank?.binding?.recyclerBanks }
        runUntil { banks()?.childCount == 1 }
        assertEquals("USDT", (banks()!!.getChildAt(0) as ViewGroup).descendants.filterIsInstance<TextView>().first().text.toString())

        // the bank chosen, its channels are asked for and the first channel's quick amounts stand as buttons
        banks()!!.getChildAt(0).performClick()
        runUntil { requests("$WS/DepositManage/PaymentChannel").isNotEmpty() }
        val asked = requests("$WS/DepositManage/PaymentChannel").single().path
        assertTrue(asked, "pay_method_id=0" in asked && "bank_id=c1" in asked)
        val page = cryptoPage()!!
        // both channels listed; the second chosen, its quick amounts stand as buttons that can be tapped
        val channels = page.binding.root.findViewById<RecyclerView>(R.id.rvChannelList)
        runUntil { channels.childCount == 2 && page.binding.glFastMoney.childCount == 1 }
        assertTrue(channels.isShown)
        // Send before any amount, and Send after a typed amount and Reset, send nothing and the page stays
        val send = page.binding.root.findViewById<View>(R.id.btnSend)
        send.scrolledIn().fingerTap()
        page.binding.etAmount.run { scrolledIn().fingerTap(); setText("300") }
        page.binding.btnCopyAccount.scrolledIn().fingerTap()
        send.scrolledIn().fingerTap()
        assertEquals(listOf(null, "", 0), listOf(page.viewModel.inputAmount.value, page.binding.etAmount.text.toString(), requests("$WS/DepositManage/DepositQuick").size))
        assertTrue(page.isResumed)
        channels.getChildAt(1).scrolledIn().fingerTap()
        runUntil { page.binding.glFastMoney.childCount == 2 }
        val quick = page.binding.glFastMoney.children.map { it as TextView }.toList()
        assertEquals(listOf("100", "500"), quick.map { it.text.toString() })
        assertTrue(quick.all { it.height > 0 })
        quick[1].scrolledIn().fingerTap()
        assertEquals("500", page.binding.etMoney.text.toString())
        assertEquals("500", page.viewModel.inputAmount.value)

        // Send: the order goes out with the bank, channel and amount; the server's wallet address shows with the order
        page.binding.root.findViewById<View>(R.id.btnSend).performClick()
        runUntil { page.binding.mainLayout.isShown }
        val order = requests("$WS/DepositManage/DepositQuick").single().body
        assertTrue(order, listOf("\"bank_id\":\"c1\"", "\"merchant_id\":\"p1\"", "\"amount\":500").all { it in order })
        assertEquals("TQ7wallet1001", page.binding.tvWarningTip.text.toString())
        assertTrue(page.binding.root.findViewById<TextView>(R.id.tvCryptoWalletTxt).text.contains("D1001"))
        // the address's QR code shows in the wallet block, the bank list's toggle and the discount part (its gift picture) not at all; Copy puts the address on the clipboard
        assertTrue(page.binding.qrcodeTransferSwipeIcon.drawable != null && page.binding.qrcodeTransferSwipeIcon.height > 0)
        assertTrue(listOf(page.viewDataBinding.bank.binding.toggleExpand, page.binding.previousRecordLayout).none { it.isShown })
        page.binding.btnConfirm.scrolledIn().fingerTap()
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("TQ7wallet1001", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        // Download QR code saves the picture to the gallery
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        page.binding.btnCopyBank.scrolledIn().fingerTap()
        assertEquals(activity.getString(R.string.imageSave_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theDepositScreensPayPagesShowTheirOrdersAnswers() = journey {
        answers += mapOf(
            "$WS/DepositManage/Default" to """{"status":"000","data":{"bank_bind":"Y","has_epoints_account":"N","pay_method_list":[
                {"key":"goubaupayDeposit","target":"goubaupayDeposit","title":"GouBau pay","url":""},
                {"key":"paybank","target":"paybank","title":"Bank","url":""},{"key":"payapp","target":"payapp","title":"App pay","url":""},
                {"key":"payfast","target":"payfast","title":"Fast pay","url":""}]}}""",
            "$WS/DepositManage/DepositPayData" to """{"status":"000","data":{"paybank_bank_list":[{"id":"k1","name":"ABC"}],"paycard_bank_list":[],
                "payphone_bank_list":[],"payqrcode_bank_list":[],"cgpayDeposit_bank_list":[],"otherDeposit_bank_list":[],"cryptoDeposit_bank_list":[],
                "payapp_bank_list":[{"id":"a1","name":"Alipay"}],"goubaupayDeposit_bank_list":[{"id":"b1","name":"GouBau CNY"}],"checkRmcode":"Y"}}""",
            "$WS/DepositManage/DepositQuick" to """{"status":"504","errorCode":"02","code":"111030241","msg":"The amount limits changed."}""",
        )
        start()
        logIn()
        activity.viewDataBinding.drawerRight.btnDeposit.performClick()
        runUntil(R.id.depositMainFragment)
        fun payPage(title: String): BankPayFragment {
            runUntil { page() is DepositMainFragment }
            val deposit = page() as DepositMainFragment
            runUntil { deposit.viewDataBinding.radioGroupType.descendants.any { it is TextView && it.text == title } }
            deposit.viewDataBinding.radioGroupType.descendants.first { it is TextView && it.text == title }.performClick()
            runUntil { deposit.childFragmentManager.fragments.any { it is BankPayFragment && it.isVisible && it.viewDataBinding.bank.binding.recyclerBanks.childCount > 0 } }
            return deposit.childFragmentManager.fragments.filterIsInstance<BankPayFragment>().first { it.isVisible }.apply {
                viewDataBinding.bank.binding.recyclerBanks.getChildAt(0).performClick()
                runUntil { binding.glFastMoney.childCount > 0 }
                binding.glFastMoney.getChildAt(0).performClick()
            }
        }
        fun dialog(id: Int) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

        // an unbound GouBau wallet's channel shows its bind QR code
        payPage("GouBau pay")
        runUntil { dialog(R.id.ivQrCode) != null }
        assertTrue(requests("$WS/DepositManage/GouBau/CheckBind").isNotEmpty() && requests("$WS/DepositManage/CGGB/QRcode").isNotEmpty())
        dialog(R.id.ivQrCode)!!.findViewById<View>(R.id.btnCancel).performClick()

        // the pay data asks an rm code: it is typed from the check picture and sent with the order, which the server refuses with its message
        // (the second channel chosen, with its quick amount)
        payPage("Bank").binding.run {
            root.findViewById<RecyclerView>(R.id.rvChannelList).getChildAt(1).scrolledIn().fingerTap()
            runUntil { glFastMoney.children.any { (it as TextView).text == "1000" } }
            glFastMoney.getChildAt(0).scrolledIn().fingerTap()
            root.findViewById<View>(R.id.btnSend).performClick()
        }
        runUntil { dialog(R.id.imgCode)?.findViewById<android.widget.ImageView>(R.id.imgCode)?.drawable != null }
        // Confirm with nothing typed sends nothing and leaves the dialog open for the code
        dialog(R.id.imgCode)!!.findViewById<View>(R.id.btnConfirm).fingerTap()
        runUntil { dialog(R.id.imgCode)?.findViewById<android.widget.ImageView>(R.id.imgCode)?.drawable != null }
        assertTrue(dialog(R.id.imgCode) != null && requests("$WS/DepositManage/DepositQuick").isEmpty())
        val channelAsks = requests("$WS/DepositManage/PaymentChannel").size
        dialog(R.id.imgCode)!!.run { findViewById<TextView>(R.id.etVerifyCode).text = "1234"; findViewById<View>(R.id.btnConfirm).performClick() }
        runUntil { dialog(R.id.tvWarningContent) != null }
        assertTrue(requests("$WS/DepositManage/DepositQuick").single().body.contains("\"check_code\":\"1234\""))
        assertEquals("The amount limits changed.", dialog(R.id.tvWarningContent)!!.findViewById<TextView>(R.id.tvWarningContent).text.toString())
        dialog(R.id.tvWarningContent)!!.dismiss()
        // the refused order reloads the channels, which choose their first again: Clear comes once they are back
        runUntil { requests("$WS/DepositManage/PaymentChannel").size > channelAsks }
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        // Clear leaves no channel or quick amount marked; a channel and an amount chosen again send the order (which asks its code again)
        // and the model's amount is null, as after a reset, so Send then sends nothing
        val bank = (page() as DepositMainFragment).childFragmentManager.fragments.filterIsInstance<BankPayFragment>().first { it.isVisible }
        bank.binding.run {
            // the first channel, back, is the one marked, whose quick amounts show
            val channels = root.findViewById<RecyclerView>(R.id.rvChannelList)
            assertEquals(listOf(true, false) to "p1", channels.children.map { it.isSelected }.toList() to bank.viewModel.selectedChannel.value?.id)
            assertEquals(listOf("100", "500"), glFastMoney.children.map { (it as TextView).text.toString() }.toList())
            btnCopyName.scrolledIn().fingerTap()
            fun shown() = listOf(channels.children.any { it.isSelected }, glFastMoney.childCount, etMoney.text.toString())
            runUntil { shown() == listOf(false, 0, "") }
            assertEquals(listOf(false, 0, ""), shown())
            root.findViewById<View>(R.id.btnSend).scrolledIn().fingerTap()
            assertEquals(null to 1, bank.viewModel.inputAmount.value to requests("$WS/DepositManage/DepositQuick").size)
            channels.getChildAt(0).scrolledIn().fingerTap()
            runUntil { glFastMoney.childCount > 0 }
            glFastMoney.getChildAt(0).scrolledIn().fingerTap()
            root.findViewById<View>(R.id.btnSend).scrolledIn().fingerTap()
        }
        runUntil { dialog(R.id.imgCode) != null }
        assertTrue(dialog(R.id.imgCode) != null)
        dialog(R.id.imgCode)!!.dismiss()

        // fast pay's form titles its typed fields and shows the address ones only for the ways that ask for them; its confirm step titles its values
        runUntil { (page() as? DepositMainFragment)?.view != null }
        (page() as DepositMainFragment).viewDataBinding.radioGroupType.descendants.first { it is TextView && it.text == "Fast pay" }.fingerTap()
        runUntil { page().view?.findViewById<View>(R.id.btnPayFast)?.isShown == true }
        page().requireView().findViewById<View>(R.id.btnPayFast).fingerTap()
        runUntil { (page() as? PayExtremelyFastFragment)?.viewModel?.payFastDeposit?.value != null }
        val fast = (page() as PayExtremelyFastFragment).viewDataBinding
        fun title(v: View) = (v.parent as ViewGroup).children.firstOrNull { it is TextView && it !is android.widget.EditText }?.let { (it as TextView).text.toString() }
        val edits = listOf(fast.editFive, fast.editThree, fast.editSix, fast.editOne, fast.editFour, fast.editTwo)
        assertEquals(listOf("Amount", "Depositor", "Card number"), edits.filter { it.isShown }.map { title(it) })
        fast.spinnerOne.setSelection(1)
        fast.spinnerThree.setSelection(2)
        listOf(fast.editFive to "200", fast.editThree to "Lee", fast.editOne to "Shenzhen").forEach { (field, text) -> field.fingerTap(); field.setText(text) }
        fast.buttonFour.scrolledIn().fingerTap()
        runUntil { fast.layoutThree.isShown }
        assertEquals(listOf("Amount" to "200", "Card number" to "Not submitted", "Memo" to "Shenzhen County"), listOf(fast.tvMoney, fast.textNine, fast.textOne).map { title(it) to it.text.toString() })
        // its Send opens the order's result page, which scrolls, titles each value and has each Copy beside the value it copies
        fast.root.findViewById<View>(R.id.btnConfirm).scrolledIn().fingerTap()
        runUntil { (page() as? PayExtremelyFastResultFragment)?.viewDataBinding?.tvBankName?.text?.isNotEmpty() == true }
        assertTrue(requests("$WS/RemitManage/PayFast/DepositV2").single().body.contains("\"branch\":\"Shenzhen County\""))
        (page() as PayExtremelyFastResultFragment).viewDataBinding.run {
            assertEquals(listOf("Order number" to "F1001", "Receiving bank" to "ABC", "Recipient" to "Game6 Ltd", "Message" to "Pay within one hour", "Account" to "tester",
                "Currency" to "CNY", "Bank" to "ABC", "Depositor" to "Lee", "Payment method" to "Online banking", "Memo" to "Shenzhen County"),
                listOf(tvResultOrderNumber, tvResultBankName, tvResultRecipient, tvResultMessage, tvAccount, tvCurrency, tvBankName, tvBankUsername, tvWayName, tvATMType).map { title(it) to it.text.toString() })
            assertEquals("Time left", title(tvTimeCount))
            assertTrue(generateSequence(root) { (it as? ViewGroup)?.getChildAt(0) }.any { it is android.widget.ScrollView })
            listOf(btnOrderCopy to tvResultOrderNumber, btnBankCopy to tvResultBankName, btnRecipientCopy to tvResultRecipient, msgCopy to tvResultMessage).forEach { (copy, value) ->
                copy.scrolledIn().fingerTap()
                assertEquals(value.parent to value.text.toString(), copy.parent to activity.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
            }
        }
        nav.popBackStack(R.id.depositMainFragment, false)

        // app pay's banks stand beside their icons and its channels' names break between words only; its order opens its pay page
        payPage("App pay").run {
            fun left(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[0]
            val bank = viewDataBinding.bank.binding.recyclerBanks.getChildAt(0) as ViewGroup
            bank.findViewById<View>(R.id.ivBankIcon).let { icon -> assertTrue(left(icon) + icon.width <= left(bank.descendants.first { it is TextView })) }
            val names = binding.root.findViewById<RecyclerView>(R.id.rvChannelList).children.map { it.findViewById<TextView>(R.id.titleText) }.toList()
            assertTrue(names.all { n -> (1 until n.layout.lineCount).all { n.text[n.layout.getLineStart(it) - 1] == ' ' } })
            binding.root.findViewById<View>(R.id.btnSend).performClick()
        }
        runUntil(R.id.gameFragment)
        assertEquals(R.id.gameFragment, nav.currentDestination?.id)
        assertTrue(requests("$WS/DepositManage/UserManage/Deposit").single().body.contains("\"merchantId\":\"m1\""))
    }

    @Test
    fun theDevicesBoundUsersAreKeptAndTheLogInScreenOffersThePattern() = journey {
        answers["$WS/SlideManage/Device/Users"] = """{"status":"000","data":{"data":[{"user_id":"1001","username":"tester",
            "domain":6,"state":"1","login_code":"aio6","hasPattern":true,"usePattern":true},{"user_id":"1002","username":"mira",
            "domain":6,"state":"1","login_code":"aio6","hasPattern":true,"usePattern":true}]}}"""
        start()
        runUntil(R.id.loginFragment)
        fun tabs() = (page() as LoginMainFragment).viewDataBinding.tabLayout
        runUntil { tabs().tabCount == 3 }
        assertEquals(activity.getString(R.string.login_gesture), tabs().getTabAt(0)!!.text)
        assertEquals(listOf("1001" to "tester", "1002" to "mira"), graph.loginRepository.getAllUserLoginInfoSingle().blockingGet().map { it.userID to it.userName })
        val asked = requests("$WS/SlideManage/Device/Users").single()
        assertTrue(asked.path, asked.path.contains("appId=3c9e51a07b2d4f86"))

        // with the pattern set on this device (the top row, as the setting page saves it), the pattern tab logs in with it
        activity.getSharedPreferences("PatternLock", 0).edit().putString("PatternLockKey", "123").commit()
        runUntil { (patternPad()?.patternView?.height ?: 0) > 0 }
        drawPattern(0, 4, 8)
        runUntil { patternPad()!!.messageText.text.isNotEmpty() }
        assertEquals("Wrong pattern, 2 tries left.", patternPad()!!.messageText.text.toString())
        // the right one opens the account-select page: of the two bound members, the one whose row is tapped logs in by the
        // device's pattern log-in, and the main tab page follows with the member logged in
        drawPattern(0, 1, 2)
        runUntil(R.id.loginSelectFragment)
        val select = (page() as LoginSelectFragment).viewDataBinding
        fun row(name: String) = select.rvUserInfo.children.firstOrNull { it.findViewById<TextView>(R.id.nameText).text == name }?.findViewById<View>(R.id.container)
        runUntil { (row("tester@aio6")?.height ?: 0) > 0 }
        assertEquals(false to select.rvUserInfo.width, select.btnLogin.isEnabled to row("tester@aio6")!!.width)
        row("tester@aio6")!!.performClick()
        runUntil { row("tester@aio6")?.isSelected == true }
        assertTrue(select.btnLogin.isEnabled && row("tester@aio6")!!.isSelected)
        // a search that still lists the chosen member keeps Log in on
        select.searchView.setQuery("tes", false)
        runUntil { select.rvUserInfo.childCount == 1 }
        assertTrue(select.btnLogin.isEnabled && row("tester@aio6")!!.isSelected)
        select.btnLogin.performClick()
        runUntil(R.id.mainTabFragment)
        assertEquals(R.id.mainTabFragment, nav.currentDestination?.id)
        assertEquals(SessionInfo("1001", "s1", "6"), graph.loginRepository.getCurrentSessionDirectly())
        val login = requests("$WS/SlideManage/Account/Login2").single().body
        assertTrue(login, "\"userID\":\"1001\"" in login && "3c9e51a07b2d4f86" in login)
    }

    @Test
    fun theSideMenusOtherAccountListsTheSavedLogInsAndLogsTheChosenOneIn() = journey {
        fun user(id: String, name: String, inUse: Boolean) = """{"user_id":"$id","username":"$name","domain":6,"state":"1","login_code":"aio6","hasPattern":true,"usePattern":$inUse}"""
        answers["$WS/SlideManage/Device/Users"] = """{"status":"000","data":{"data":[${user("1001", "tester", true)},${user("1004", "lena", false)},${user("1003", "kai", true)}]}}"""
        start()
        runUntil { (page() as? LoginMainFragment)?.viewDataBinding?.tabLayout?.tabCount == 3 }
        logIn()
        // the side menu's Other account, for the member whose pattern is in use, lists the device's saved log-ins
        val left = activity.findViewById<View>(R.id.drawerLeft)
        fun menu() = activity.window.decorView.draw(Canvas()).let { activity.viewDataBinding.drawerLayout }
        fun otherAccount(): View? {
            runUntil { activity.mainViewModel.sideMenu.value.orEmpty().isNotEmpty() }
            fun entry() = activity.viewDataBinding.drawerLeft.rvSideMenuContent.descendants.firstOrNull { it is Button && it.text == "Other account" && it.isShown }
            runUntil { if (!menu().isDrawerVisible(left)) activity.viewDataBinding.toolbar.btnLeftDrawer.fingerTap(); menu().isDrawerOpen(left) && entry() != null }
            menu()
            return entry()
        }
        otherAccount()!!.fingerTap()
        runUntil { (page() as? AccountSelectFragment)?.view != null }
        val select = (page() as AccountSelectFragment).viewDataBinding
        fun View.name() = (this as ViewGroup).descendants.filterIsInstance<TextView>().first().text.toString()
        fun row(name: String) = select.accountList.children.firstOrNull { it.name() == name }
        runUntil { (row("kai@aio6")?.height ?: 0) > 0 && !menu().isDrawerVisible(left) }
        menu() // a frame more, as the screen draws it, takes the closed menu's shade away
        assertEquals(listOf("tester@aio6", "lena@aio6", "kai@aio6"), select.accountList.children.map { it.name() }.toList())
        assertTrue(select.accountList.children.all { row -> (row as ViewGroup).descendants.filterIsInstance<ImageView>().single().run { isShown && width > 0 } })
        // a finger on lena's mark pins her log-in: the mark turns red and her row, read again, keeps her name
        fun mark(name: String) = (row(name) as? ViewGroup)?.descendants?.filterIsInstance<ImageView>()?.single()
        mark("lena@aio6")!!.fingerTap()
        runUntil { (mark("lena@aio6")?.background as? android.graphics.drawable.GradientDrawable)?.color?.defaultColor == 0xFFE53935.toInt() }
        assertEquals(0xFFE53935.toInt(), (mark("lena@aio6")!!.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor)
        assertEquals(setOf("tester@aio6", "lena@aio6", "kai@aio6"), select.accountList.children.map { it.name() }.toSet())
        assertEquals("lena", graph.loginRepository.getUserLoginInfoByIDDirectly("1004")!!.userName)
        // the tapped member's row, then Confirm, logs that member in by the device's pattern log-in, and the main tab page follows
        answers["$WS/SlideManage/Account/Login2"] = """{"status":"000","data":{"userID":"1004","sid":"s4","hallID":"6","currency":"CNY","levelId":1,"payWay":"cash"}}"""
        row("lena@aio6")!!.fingerTap()
        runUntil { row("lena@aio6")?.isSelected == true }
        select.actionButton.fingerTap()
        runUntil { nav.currentDestination?.id == R.id.mainTabFragment && home() != null }
        assertEquals(SessionInfo("1004", "s4", "6"), graph.loginRepository.getCurrentSessionDirectly())
        assertTrue(requests("$WS/SlideManage/Account/Login2").single().body.contains("\"userID\":\"1004\""))
        // lena's pattern is not in use: her Other account closes the menu and opens nothing
        otherAccount()!!.fingerTap()
        runUntil { !menu().isDrawerVisible(left) }
        assertEquals(R.id.mainTabFragment, nav.currentDestination?.id)
    }

    @Test
    fun aWrongPasswordAnswerWithoutAVersionShowsItsMessage() = journey {
        answers["$WS/Mobile/Account/Login"] = """{"status":"504","errorCode":"02","code":"3","msg":"Wrong password"}"""
        start()
        runUntil(R.id.loginFragment)
        fun message() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tvDialogContent)?.text?.toString()
        logIn(done = { message() != null })
        assertTrue("${message()}", message().orEmpty().startsWith("Wrong password"))
    }

    /** The lobby's LoginVerifyType asks for the personal form: a name and bank account typed in it log in by a finger on Submit. */
    @Test
    fun theLogInsPersonalFormLogsInWithTheTypedNameAndBankAccount() = journey {
        answers["$WS/UserManage/LoginVerifyType"] = """{"status":"000","data":{"strSwitchAliyun":"","iTypeAliyun":1,"strSwitchPersonal":"Y","iTypePersonal":3}}"""
        start()
        fun form() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.etNameVerify)?.isShown == true }
        logIn { form() != null }
        val (title, name, bank, submit) = listOf(R.id.tvDialogTitle, R.id.etNameVerify, R.id.etBankVerify, R.id.btnSubmit).map { form()!!.findViewById<TextView>(it) }
        assertEquals(listOf("Log-in verification", "Real name", "Bank account number", "Submit"), listOf(title.text, name.hint, bank.hint, submit.text).map { it.toString() })
        assertTrue(listOf(name, bank, submit).all { it.width == title.width && it.width > 250 } && form()!!.findViewById<View>(R.id.ibClose).worded())
        name.setText("Kai Li")
        bank.setText("6222020200112233")
        submit.fingerTap()
        runUntil(R.id.mainTabFragment)
        val login = requests("$WS/Mobile/Account/Login").single().body
        assertTrue(login, "\"realName\":\"Kai Li\"" in login && "\"strBank\":\"6222020200112233\"" in login)
    }

    /**
     * The draw, puzzle and slide captchas show their pages at a usable size, the intelligent one's failed check its error; the puzzle's and the slide's pages (stand-ins
     * in the assets) hand the app's bridge their answer from their Verify button, which the test gives as the page does
     * (Robolectric's web view runs no script): the puzzle's goes with a log-in refused for its password, the slide's logs in.
     */
    @Test
    fun theLogInsCaptchaPagesShowAndAnswerThroughTheAppsBridge() = journey {
        fun verifyType(data: String) { answers["$WS/UserManage/LoginVerifyType"] = """{"status":"000","data":$data}""" }
        fun page(id: Int) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<View>(id)?.takeIf { it.isShown && it.measuredWidth > 200 && it.measuredHeight > 150 }
        fun answer(id: Int, asset: String, event: String, data: String) {
            val web = page(id) as android.webkit.WebView
            assertEquals("file:///android_asset/$asset", shadowOf(web).lastLoadedUrl.substringBefore('?'))
            val html = activity.assets.open(asset).reader().readText()
            assertTrue(html, ">Verify</button>" in html && "MyHandler.JsToAppMessage" in html && "event: '$event'" in html)
            val bridge = shadowOf(web).getJavascriptInterface("MyHandler")
            bridge.javaClass.getMethod("JsToAppMessage", String::class.java).invoke(bridge, JSONObject().put("event", event).put("data", data).toString())
        }
        start()
        verifyType("""{"strSwitchAliyun":"","iTypeAliyun":3,"vId":"v1"}""")
        logIn { page(R.id.wvDrawCaptcha) != null }
        // the intelligent captcha's check failing (the stand-in has no service) shows its error
        verifyType("""{"strSwitchAliyun":"","iTypeAliyun":4,"captchaId":"c1"}""")
        logIn { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.startsWith("intelligent captcha error") == true }
        assertEquals("intelligent captcha error\n captcha service not available", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        verifyType("""{"strSwitchAliyun":"","iTypeAliyun":2,"strPuzzleAppId":"app9","strSwitchPersonal":"N"}""")
        logIn(password = "secret2") { page(R.id.wvPuzzleCaptcha) != null }
        answer(R.id.wvPuzzleCaptcha, "Puzzle.html", "PUZZLE", """{"ret":0,"ticket":"ticket-1","appId":"app9","randStr":"r1"}""")
        runUntil { requests("$WS/Mobile/Account/Login").isNotEmpty() }
        assertTrue(requests("$WS/Mobile/Account/Login").single().body.contains("\"ticket\":\"ticket-1\",\"randStr\":\"r1\",\"puzzleAppId\":\"app9\""))
        // the slide page's dialog asks for no name or bank account: its answer logs in
        verifyType("""{"strSwitchAliyun":"Y","iTypeAliyun":1,"strAliAppKey":"k1","strAliToken":"t1","strSwitchPersonal":""}""")
        logIn { page(R.id.wvSlideCaptcha) != null }
        assertTrue(listOf(R.id.etNameVerify, R.id.etBankVerify, R.id.btnSubmit).none { page(R.id.wvSlideCaptcha)!!.rootView.findViewById<View>(it).isShown })
        answer(R.id.wvSlideCaptcha, "SlideLogin.html", "SLIDE_LOGIN", """{"nc_token":"k1:t1:1","sessionid":"session-1","sig":"sig-1"}""")
        runUntil(R.id.mainTabFragment)
        assertTrue(requests("$WS/Mobile/Account/Login").last().body.contains("\"sessionId\":\"session-1\",\"token\":\"k1:t1:1\",\"sig\":\"sig-1\""))
    }

    /** The puzzle captcha's page, a file page of the assets in the app's web view, reads no other file and no other origin. */
    @Test
    fun theCaptchasFilePageReadsNoOtherFileOrOrigin() = journey {
        answers["$WS/UserManage/LoginVerifyType"] = """{"status":"000","data":{"strSwitchAliyun":"","iTypeAliyun":2,"strPuzzleAppId":"app9","strSwitchPersonal":"N"}}"""
        start()
        fun page() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<android.webkit.WebView>(R.id.wvPuzzleCaptcha)?.takeIf { it.isShown }
        logIn(password = "secret2") { page() != null }
        assertEquals("file:///android_asset/Puzzle.html", shadowOf(page()!!).lastLoadedUrl.substringBefore('?'))
        assertEquals(false to false, page()!!.settings.run { allowFileAccessFromFileURLs to allowUniversalAccessFromFileURLs })
    }

    /**
     * A member with two-step verification on: the log-in waits in its code dialog (readable, its countdown running),
     * connected to the approval stand-in with the member's token and device, and the approval there logs it in.
     */
    @Test
    fun aTwoStepLogInWaitsForTheApprovalAndLogsInOnIt() = journey {
        start()
        logIn("mira@aio6", "secret3") { codeDialog() != null && api.approval.isWaiting("1002") }
        val words = listOf(R.id.textView16, R.id.textView18, R.id.tvTimeCount, R.id.etVerifyCode, R.id.btnCancel, R.id.btnSubmit)
            .map { codeDialog()!!.findViewById<TextView>(it).run { if (it == R.id.etVerifyCode) hint else text }.toString() }
        assertEquals(listOf("Two-step verification", activity.getString(R.string.ralleto_login_wait), "Verification code", "Cancel", "Submit"), words - words[2])
        assertTrue(words[2], Regex("\\d+s").matches(words[2]))
        val entry = synchronized(api.approval.received) { api.approval.received.single() }
        assertEquals(listOf("ub-1002", "guard-1", "AUTHEE"), listOf("token", "deviceid", "type").map { entry.getString(it) })
        api.approval.approve("1002")
        runUntil(R.id.mainTabFragment)
        assertEquals(null to SessionInfo("1002", "s2", "6"), codeDialog() to graph.loginRepository.getCurrentSessionDirectly())
        val token = JSONObject(requests("$WS/Mobile/UBAuth/Login").single().body).getString("ralleToToken")
        assertTrue(token, JSONObject(token).getString("token") in api.approval.tokens)
    }

    /** The approval stand-in refuses the waiting log-in: the dialog closes, the refusal shows, and the member stays out. */
    @Test
    fun aTwoStepLogInRefusedStaysOnTheLogInScreen() = journey {
        start()
        logIn("mira@aio6", "secret3") { codeDialog() != null && api.approval.isWaiting("1002") }
        api.approval.reject("1002")
        fun refusal() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<TextView>(R.id.tvWarningContent)?.text?.toString()
        runUntil { refusal() != null }
        assertEquals("The verification was rejected." to null, refusal() to codeDialog())
        assertEquals(R.id.loginFragment to emptyList<LobbyServer.Request>(), nav.currentDestination?.id to requests("$WS/Mobile/UBAuth/Login"))
    }

    /** The member types the authenticator's code in the waiting dialog: a short one gets its error, the 6 digits log in. */
    @Test
    fun aTwoStepLogInTakesTheTypedCode() = journey {
        start()
        logIn("mira@aio6", "secret3") { codeDialog() != null }
        fun warning() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<TextView>(R.id.tvWarningContent)?.text?.toString()
        codeDialog()!!.findViewById<TextView>(R.id.etVerifyCode).text = "1357"
        codeDialog()!!.findViewById<View>(R.id.btnSubmit).fingerTap()
        runUntil { warning() != null }
        assertEquals("The security code is wrong." to emptyList<LobbyServer.Request>(), warning() to requests("$WS/Mobile/UBAuth/Login"))
        // the warning took the dialog's place: the member logs in again and types the 6 digits
        ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(R.id.tvBtnDismiss).fingerTap()
        logIn("mira@aio6", "secret3") { codeDialog() != null }
        codeDialog()!!.findViewById<TextView>(R.id.etVerifyCode).text = "135790"
        codeDialog()!!.findViewById<View>(R.id.btnSubmit).fingerTap()
        runUntil(R.id.mainTabFragment)
        assertTrue(requests("$WS/Mobile/UBAuth/Login").single().body.contains("\"ralleToToken\":\"135790\""))
    }

    /** The account-select page's pattern log-in of the two-step member waits in the code dialog too, and the approval logs it in. */
    @Test
    fun theAccountSelectsTwoStepLogInWaitsForTheApproval() = journey {
        answers["$WS/SlideManage/Device/Users"] = """{"status":"000","data":{"data":[{"user_id":"1002","username":"mira",
            "domain":6,"state":"1","login_code":"aio6","hasPattern":true,"usePattern":true}]}}"""
        start()
        runUntil(R.id.loginFragment)
        activity.getSharedPreferences("PatternLock", 0).edit().putString("PatternLockKey", "123").commit()
        runUntil { (patternPad()?.patternView?.height ?: 0) > 0 }
        drawPattern(0, 1, 2)
        runUntil { codeDialog() != null && api.approval.isWaiting("1002") }
        api.approval.approve("1002")
        runUntil(R.id.mainTabFragment)
        assertEquals(null to SessionInfo("1002", "s2", "6"), codeDialog() to graph.loginRepository.getCurrentSessionDirectly())
        val token = JSONObject(requests("$WS/SlideManage/UBAuth/Login").single().body).getString("ralleToToken")
        assertTrue(token, JSONObject(token).getString("token") in api.approval.tokens)
    }

    /** In a feedback thread's picture chooser, a picture chosen in the gallery shows in its slot, which opens its preview. */
    @Test
    fun aChosenPictureShowsInItsSlotAndOpensItsPreview() = journey {
        start()
        logIn()
        nav.navigate(R.id.feedBackDetailFragment, bundleOf(AppExtraKey.MyReplyId.name to "7", AppExtraKey.MyReplyTitle.name to "Late deposit"))
        runUntil { (page().view?.findViewById<View>(R.id.ivUploadImg)?.height ?: 0) > 0 && page().requireView().findViewById<ViewGroup>(R.id.rvDetail).childCount > 0 }
        fun preview() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.ivContainer) != null }
        page().requireView().run {
            val app = activity.application
            shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })
            findViewById<View>(R.id.ivUploadImg).scrolledIn().fingerTap()
            val choose = (this as ViewGroup).descendants.first { it is TextView && it.text == "Choose a picture" }
            runUntil { choose.height > 0 }
            choose.scrolledIn().fingerTap()
            runUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val chosen = File.createTempFile("chosen", ".png").apply { deleteOnExit(); writeBytes(server.lobby.LobbyServer::class.java.getResource("picture.png")!!.readBytes()) }
            shadowOf(activity).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(chosen))) }
            runUntil { findViewById<View>(R.id.clUpload1).height > 0 }
            findViewById<View>(R.id.clUpload1).scrolledIn().fingerTap()
            runUntil { preview() != null }
            assertTrue(findViewById<View>(R.id.imUpload1).width > 0 && preview() != null)
        }
    }

    /**
     * After log-in, each page of the navigation graph opened by its id from the main page, with what
     * its entry hands it, opens without throwing; then the pages of [shows] show the stand-in's data.
     * Native graphics: the words measure as drawn, and the saved pages show them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun everyPageOfTheGraphOpensAfterLogIn() = journey {
        // the block-chain lobby's lottery, under maintenance
        val area = JSONObject(LobbyServer::class.java.getResource("lobby.json")!!.readText()).getJSONObject("answers").getJSONObject("$WS/GameManage/BlockChainArea")
        area.getJSONObject("data").put("lottery", JSONObject("""{"menu":[{"gameKind":"12","title":"Hash Lotto"}],"games":[],"maintain":[{"gameKind":"12","msg":"Hash lotto paused"}]}"""))
        answers["$WS/GameManage/BlockChainArea"] = area.toString().replace("{host}", api.url.removePrefix("http://"))
        start()
        logIn()
        val resumed = mutableSetOf<String>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) { resumed += f.javaClass.name }
        }, true)
        val game = GameConfig(url = "${api.url}/game", cookies = emptyMap(), gameKind = "5", titleName = "Game")
        val args = mapOf(
            R.id.PasswordEditorFragment to bundleOf("forcibly" to false),
            R.id.messageDetailFragment to bundleOf(AppExtraKey.PersonalMessageId.name to 11),
            R.id.myReplyDetailFragment to bundleOf(AppExtraKey.MyReplyId.name to "3", AppExtraKey.MyReplyTitle.name to "Where is my bonus"),
            R.id.feedBackDetailFragment to bundleOf(AppExtraKey.MyReplyId.name to "7", AppExtraKey.MyReplyTitle.name to "Late deposit"),
            R.id.cgpayLoginFragment to bundleOf("CGPayType" to PaymentMethod.CGPay.name, "canBinding" to true),
            R.id.chessSDKGameFragment to bundleOf(AppExtraKey.GameConfig.name to game),
            R.id.gameFragment to bundleOf(AppExtraKey.GameConfig.name to game),
            R.id.xbbCasinoSDKGameFragment to bundleOf(AppExtraKey.GameConfig.name to game),
            R.id.dispensingSendFragment to bundleOf(AppExtraKey.DispensingType.name to PaymentMethod.Bank),
            R.id.ePointBindFragment to bundleOf(AppExtraKey.EPointBindingType.name to "Deposit"),
            R.id.payExtremelyFastResultFragment to bundleOf("DepositInfoEvent" to mapOf<String, String>()),
            R.id.promotionRecommendMemberFragment to bundleOf(AppExtraKey.PromotionCdnDomain.name to api.url),
            R.id.promotionSignFragment to bundleOf(AppExtraKey.PromotionCdnDomain.name to api.url),
            R.id.casinoFragment to bundleOf(AppExtraKey.GameKind.name to "20"),
        )
        // a piece of the stand-in's data that a page shows
        val shows = mapOf(
            R.id.depositMainFragment to "ORD1001",
            R.id.dispensingFragment to "-200",
            R.id.dispensingSendFragment to "ABC 6222001001",
            R.id.ePointMatchFragment to "2026-12-15 11:00:00",
            R.id.payCheckFragment to "ICBC 6222020002",
            R.id.payExtremelyFastFragment to "Audit: Live × 2",
            R.id.payQuickMainFragment to "2026/12/15",
            R.id.transFragment to "1,000.00",
            R.id.memberFragment to "Gold 1",
            R.id.messageMainFragment to "Where is my bonus",
            R.id.messageDetailFragment to "Your deposit bonus has arrived.",
            R.id.myReplyDetailFragment to "Where is my bonus?",
            R.id.newsFragment to "New live tables are open.",
            R.id.personalFragment to "Device management",
            R.id.emailFragment to "tester@example.com",
            R.id.loginPwdFragment to "Last changed: 2024/04/01",
            R.id.loginRecordFragment to "Galaxy S21",
            R.id.deviceFragment to "Pixel 7",
            R.id.validBetFragment to "10/02~11/01",
            R.id.feedBackFragment to "Table froze",
            R.id.feedBackDetailFragment to "My deposit has not arrived.",
            R.id.registerFragment to "RMB", R.id.casinoFragment to "Hot", R.id.blockChainFragment to "Block dragon tiger",
            R.id.promotionFragment to "Daily deposit bonus", R.id.promotionRecordFragment to "2 records, total 60.00",
            R.id.promotionSignFragment to "Weekend sign-in", R.id.promotionRecommendMemberFragment to "Invite three friends",
            R.id.yourRewardFragment to "Daily sign-in", R.id.recommendFragment to "Fishing King",
        )
        fun View.texts(): List<String> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
            else listOfNotNull((this as? TextView)?.text?.toString())
        fun shown(text: String?) = text == null || page().view!!.texts().any { text in it }
        // Opened elsewhere: the start, log-in and main pages by this journey, the live page by LiveJourneyTest.
        val elsewhere = setOf(R.id.splashFragment, R.id.loginFragment, R.id.mainTabFragment, R.id.xbbLiveFragment)
        // the messages page first: a message's detail reads the message that its list keeps
        for (destination in nav.graph.filter { it.id !in elsewhere }.sortedBy { it.id != R.id.messageMainFragment }) {
            val page = (destination as FragmentNavigator.Destination).className
            nav.navigate(destination.id, args[destination.id])
            // resumed, and a few turns more for the server's answers
            var turns = 0
            runUntil { page in resumed && ++turns > 3 && shown(shows[destination.id]) }
            assertTrue(page, page in resumed && shown(shows[destination.id]))
            when (destination.id) {
                // the member's level opens its VIP levels dialog by a finger, whose Close closes it; Offer centre opens by a finger
                R.id.memberFragment -> {
                    (page().requireView() as ViewGroup).descendants.first { it is TextView && it.text == "VIP levels" }.tapOnWindow()
                    fun levels() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.imgClose) != null }
                    runUntil { levels() != null }
                    levels()!!.findViewById<View>(R.id.imgClose).fingerTap()
                    runUntil { levels() == null }
                    page().requireView().findViewById<View>(R.id.btnWelfare).tapOnWindow()
                    runUntil(R.id.offerFragment)
                    assertEquals(R.id.offerFragment, nav.currentDestination?.id)
                    nav.popBackStack()
                    // the member centre's entries, at the end of its column too, take a finger
                    runUntil { (page().view?.findViewById<View>(R.id.btnFeedBack)?.height ?: 0) > 0 }
                    page().requireView().findViewById<View>(R.id.btnFeedBack).run {
                        (parent.parent as View).scrollBy(0, 10000)
                        runUntil { isShown }
                        tapOnWindow()
                    }
                    runUntil(R.id.feedBackFragment)
                    assertEquals(R.id.feedBackFragment, nav.currentDestination?.id)
                }
                // a device row's Delete and Edit, and after Edit its Save and Cancel, carry their words' pictures
                // a match row's values stand beside their titles across the page; with no records the page says so
                R.id.ePointMatchFragment -> {
                    val row = page().requireView().findViewById<RecyclerView>(R.id.rvMatch).getChildAt(0) as ViewGroup
                    assertEquals(page().requireView().width, row.width)
                    assertTrue(row.descendants.any { it is TextView && it.text == "Order number" && it.isShown })
                    answers["$WS/DepositManage/Epoints/Match"] = """{"status":"000","data":{"total":0,"list":[]}}"""
                    nav.navigate(R.id.ePointMatchFragment)
                    fun empty() = page().view?.findViewById<ViewGroup>(R.id.clNoData)?.takeIf { it.isShown && it.height > 0 }
                    runUntil { empty() != null }
                    assertTrue(empty()!!.descendants.any { it is TextView && it.text == "No records" })
                    answers.remove("$WS/DepositManage/Epoints/Match")
                    nav.popBackStack()
                }
                // the recommend page's tabs (Coming soon with the site's coming activity) take its width and read whole, and its events row takes the page's width
                R.id.recommendFragment -> page().requireView().run {
                    val tabs = findViewById<TabLayout>(R.id.recommendTab)
                    runUntil { tabs.tabCount == 3 }
                    val words = tabs.descendants.filterIsInstance<TextView>().filter { it.isShown }.toList()
                    assertTrue(words.map { it.text.toString() }.toString(), tabs.width == width && words.size == 3 && words.all { it.lineCount == 1 && it.layout.getEllipsisCount(0) == 0 && it.layout.getLineWidth(0) <= it.width })
                    runUntil { (findViewById<View>(R.id.rvRecommendRow)?.width ?: 0) > 0 }
                    assertEquals(width, findViewById<View>(R.id.rvRecommendRow).width)
                    // Coming soon's row reads Remind; a finger on it asks the reminder for the activity's id, and the row then reads Reminded
                    tabs.getTabAt(2)!!.view.fingerTap()
                    fun remind() = page().childFragmentManager.fragments.filterIsInstance<PreActivityFragment>().singleOrNull()?.view?.findViewById<ImageView>(R.id.btnRemind)?.takeIf { it.isShown }
                    runUntil { remind() != null }
                    fun word() = shadowOf(remind()!!.drawable).createdFromResId
                    assertTrue(remind()!!.worded() && word() == R.drawable.btn_remind_message_n && (remind()!!.parent as View).width == width)
                    savePng(activity.window.decorView, "recommend-coming.png")
                    remind()!!.fingerTap()
                    runUntil { word() == R.drawable.btn_remind_message_h }
                    savePng(activity.window.decorView, "recommend-reminded.png")
                    assertTrue(requests("$WS/GameManage/CasinoPreActivityRemind").single().body.contains("\"actID\":301") && word() == R.drawable.btn_remind_message_h)
                }
                // the WebGL page's worded icon, tapped, leaves it
                R.id.webGlFragment -> {
                    page().requireView().findViewById<View>(R.id.iconImage).run { assertTrue(worded()); fingerTap() }
                    runUntil { nav.currentDestination?.id != R.id.webGlFragment }
                    assertTrue(nav.currentDestination?.id != R.id.webGlFragment)
                }
                // the message's worded Remove, tapped, deletes it and goes back
                R.id.messageDetailFragment -> {
                    page().requireView().findViewById<View>(R.id.ivRemove).run { assertTrue(worded()); fingerTap() }
                    runUntil { nav.currentDestination?.id != R.id.messageDetailFragment }
                    assertTrue(requests("$WS/Message/UserMsgDelete").single().body.contains("11"))
                }
                R.id.deviceFragment -> page().requireView().findViewById<View>(R.id.buttonMore).run {
                    val row = parent as View
                    assertTrue(row.findViewById<View>(R.id.buttonBack).worded() && worded())
                    fingerTap()
                    assertTrue(row.findViewById<View>(R.id.buttonSearch).worded() && row.findViewById<View>(R.id.buttonClear).worded())
                }
                // the nickname's Edit, a typed nickname (the keyboard's Done checks it), then its Save sends it and the page shows it;
                // the birthday's Edit opens its date field, whose finger opens the picker
                R.id.personalFragment -> (page() as PersonalFragment).viewDataBinding.run {
                    nicknameEditButton.fingerTap()
                    // a nickname over 10 letters gets the rule's message
                    etNickname.setText("MiraQuinn11")
                    runUntil { mailStatusText.isShown }
                    assertEquals(activity.getString(R.string.rex_nickname_error2), mailStatusText.text.toString())
                    etNickname.setText("Kai")
                    etNickname.onEditorAction(EditorInfo.IME_ACTION_DONE)
                    runUntil { birthdayEditButton.isShown }
                    birthdayEditButton.run { assertEquals("Save", text.toString()); fingerTap() }
                    runUntil { etNickname.text.toString() == "Kai" && !birthdayEditButton.isShown }
                    assertTrue(requests("$WS/MemberManage/Nickname").single().body.contains("\"nickname\":\"Kai\"") && etNickname.text.toString() == "Kai")
                    nicknameCheckButton.fingerTap()
                    runUntil { tvBirthday.isShown && ibEditBirthdaySubmit.isShown }
                    tvBirthday.fingerTap()
                    assertTrue(ShadowDialog.getLatestDialog().let { it is android.app.DatePickerDialog && it.isShowing })
                }
                // a newly drawn pattern (twice) turns the pattern switch on, and a finger on it turns it off
                R.id.patternSwitchFragment -> {
                    fun switch() = (page() as? PatternSwitchFragment)?.viewDataBinding?.swEnable
                    switch()!!.fingerTap()
                    runUntil(R.id.patternSettingFragment)
                    repeat(2) { (page() as PatternSettingFragment).viewDataBinding.pvMain.run {
                        val t = SystemClock.uptimeMillis()
                        listOf(0, 1, 2, 5).forEachIndexed { i, cell -> onTouchEvent(MotionEvent.obtain(t, t, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE,
                            width * (2 * (cell % 3) + 1) / 6f, height * (2 * (cell / 3) + 1) / 6f, 0)) }
                        onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 0f, 0))
                        shadowOf(Looper.getMainLooper()).idle()
                    } }
                    runUntil { switch()?.isChecked == true }
                    assertEquals(true, switch()?.isChecked)
                    switch()!!.fingerTap()
                    runUntil { switch()?.isChecked == false }
                    assertEquals(false, switch()?.isChecked)
                }
                // the chosen hand's mark shows
                R.id.dalraRixFragment -> page().requireView().run { assertTrue(listOf(R.id.ivRightHand, R.id.ivLeftHand).map { findViewById<ImageView>(it) }.single { it.isShown }.run { width > 0 && drawable != null }) }
                // the right-hand game shows its picture, nickname and new tag; a category's maintenance words go with their box when All is tapped
                R.id.blockChainFragment -> page().requireView().run {
                    val row = (this as ViewGroup).descendants.first { it is TextView && it.text == "Block dragon tiger" }.parent as View
                    runUntil { row.findViewById<ImageView>(R.id.image).drawable != null }
                    assertTrue(row.findViewById<ImageView>(R.id.image).run { drawable != null && width > 0 } && row.findViewById<View>(R.id.logoImage).worded())
                    assertEquals("DT", row.findViewById<TextView>(R.id.tv_time).text.toString())
                    val tabs = findViewById<TabLayout>(R.id.tlMain)
                    tabs.getTabAt(2)!!.view.fingerTap()
                    runUntil { findViewById<TabLayout>(R.id.tlSub).tabCount == 2 }
                    findViewById<TabLayout>(R.id.tlSub).getTabAt(1)!!.view.fingerTap()
                    fun paused() = descendants.any { it is TextView && it.isShown && it.text == "Hash lotto paused" }
                    runUntil { paused() }
                    assertTrue(paused())
                    tabs.getTabAt(0)!!.view.fingerTap()
                    runUntil { !paused() }
                    assertTrue(!paused())
                }
                // the notification switches are worded; the Feedback button, placed over this page's clAll, stays on the window on the member centre after it
                // the switches show the member's settings; a finger turns one on, which the page opened again keeps
                R.id.pushNotificationSettingFragment -> {
                    assertTrue(listOf(R.id.pushSwitch, R.id.pushAccSwitch, R.id.pushOfferSwitch, R.id.pushPersonSwitch).all { page().requireView().findViewById<TextView>(it).text.isNotEmpty() })
                    fun on() = listOf(R.id.pushSwitch, R.id.pushAccSwitch, R.id.pushOfferSwitch, R.id.pushPersonSwitch).map { page().requireView().findViewById<android.widget.CompoundButton>(it).isChecked }
                    runUntil { on() == listOf(true, true, true, false) }
                    assertEquals(listOf(true, true, true, false), on())
                    page().requireView().findViewById<View>(R.id.pushPersonSwitch).scrolledIn().fingerTap()
                    runUntil { requests("$WS/PushManage/Setting").any { it.body.isNotEmpty() } }
                    nav.popBackStack()
                    nav.navigate(R.id.pushNotificationSettingFragment)
                    runUntil { page() is PushNotificationSettingFragment && on() == listOf(true, true, true, true) }
                    assertEquals(listOf(true, true, true, true), on())
                    nav.navigate(R.id.memberFragment)
                    fun feedback() = (page().view as? ViewGroup)?.descendants?.firstOrNull { it.javaClass == androidx.appcompat.widget.AppCompatTextView::class.java && it.isShown }
                    runUntil { page() !is PushNotificationSettingFragment && feedback() != null }
                    val at = IntArray(2).also { feedback()!!.getLocationInWindow(it) }
                    assertTrue(at.toList().toString(), at[0] >= 0 && at[1] >= 0 && at[0] + feedback()!!.width <= activity.window.decorView.width)
                }
                // the withdrawal password's fields take the width under their titles; the button reading Confirm sends the typed password
                R.id.withdrawalPwdFragment -> page().requireView().run {
                    assertTrue(findViewById<View>(R.id.etNewPwd).width * 2 > width && listOf(R.id.tvOldPwd, R.id.tvNewPwd).none { findViewById<TextView>(it).text.isEmpty() })
                    findViewById<TextView>(R.id.etNewPwd).run { fingerTap(); text = "5678" }
                    (this as ViewGroup).descendants.first { it is Button && it.text == "Confirm" }.fingerTap()
                    runUntil { requests("$WS/MemberManage/WithdrawalPassword").isNotEmpty() }
                    assertTrue(requests("$WS/MemberManage/WithdrawalPassword").single().body.contains("\"newPwd\":\"5678\""))
                }
                // the e-mail form's fields carry hints
                R.id.emailFragment -> page().requireView().run { assertTrue(listOf(R.id.etEmail, R.id.etEmail2).none { findViewById<TextView>(it).hint.isNullOrEmpty() }) }
                // the question thread's Picture stands apart from its Send, its picture chooser hidden until Picture is tapped
                R.id.myReplyDetailFragment -> page().requireView().run { assertTrue((findViewById<View>(R.id.ivUploadImg).parent as View).right < findViewById<View>(R.id.btnSend).left && !findViewById<View>(R.id.llChooseImg).isShown) }
                // the feedback thread's Send, with nothing typed, sends nothing
                // then its picture links read one under the other, and a finger on one opens its preview, which its Close closes
                R.id.feedBackDetailFragment -> page().requireView().run {
                    findViewById<View>(R.id.btnConfirm).run { fingerTap(); assertTrue(!isEnabled && requests("$WS/FeedBack/Reply").isEmpty()) }
                    val links = findViewById<ViewGroup>(R.id.llPics).children.toList()
                    assertTrue(links[1].top >= links[0].bottom)
                    fun preview() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.ivContainer) != null }
                    links[0].fingerTap()
                    runUntil { preview() != null }
                    preview()!!.findViewById<View>(R.id.ivClose).fingerTap()
                    assertEquals(null, preview())
                }
                // the e-points bind page's What is E-points opens its member link, and no loading box stays over the page
                R.id.ePointBindFragment -> page().requireView().findViewById<View>(R.id.confirmButton).run {
                    fingerTap()
                    runUntil { activity.mainViewModel.loadingState.value?.peekContent() == false }
                    assertEquals(false, activity.mainViewModel.loadingState.value?.peekContent())
                }
                // each news tab lists its own news: the latest first, then the past
                R.id.newsFragment -> page().childFragmentManager.fragments.filterIsInstance<NewsTabFragment>().map { it.requireView() }.let { (latest, past) ->
                    fun View.lists(news: String) = texts().any { news in it }
                    runUntil { past.lists("The lobby has a new look.") }
                    assertTrue(latest.lists("New live tables are open.") && past.lists("The lobby has a new look.") && !past.lists("New live tables are open."))
                }
                // the logged-in member is not asked to log in on the promotion page; its recommend entry opens the recommended members
                R.id.promotionFragment -> {
                    fun words() = (page().requireView() as ViewGroup).descendants.filterIsInstance<TextView>().map { it.text.toString() }.toList()
                    fun detail() = page().childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing }
                    assertTrue((page().requireView() as ViewGroup).descendants.none { it is TextView && it.isShown && (it.text.contains("Log in to see more") || it.text == "Log in") })
                    // a finger on the waiting mission's dates, a line of their own, applies for nothing
                    val waiting = (page().requireView() as ViewGroup).descendants.first { it is TextView && it.text == "Live table challenge" }
                    val row = generateSequence(waiting) { it.parent as? View }.first { it.parent is RecyclerView } as ViewGroup
                    row.descendants.filterIsInstance<TextView>().first { "2026-12-01" in it.text }.scrolledIn().tapOnWindow()
                    runUntil { detail() != null }
                    assertEquals(0, requests("$WS/OfferManage/Activity/Apply").size)
                    detail()!!.findViewById<View>(R.id.btn_close).fingerTap()
                    runUntil { detail() == null }
                    // each status's button counts its missions and, under a finger, lists only them; Missions resets it to All
                    fun missions() = page().requireView().findViewById<ViewGroup>(R.id.rvTask).descendants.filter { it is TextView && it.isShown && it.text.toString() in setOf("Daily deposit bonus", "Live table challenge") }.map { (it as TextView).text.toString() }.toList()
                    fun status(word: String) = (page().requireView() as ViewGroup).descendants.first { it is RadioButton && it.text.startsWith(word) } as RadioButton
                    runUntil { status("All").text == "All (2)" }
                    assertEquals(listOf("All (2)", "To claim (1)", "Under review (0)", "To apply (1)"), listOf("All", "To claim", "Under review", "To apply").map { status(it).text.toString() })
                    status("To claim").scrolledIn().fingerTap()
                    runUntil { missions() == listOf("Daily deposit bonus") }
                    assertEquals(listOf("Daily deposit bonus"), missions())
                    status("To apply").scrolledIn().fingerTap()
                    runUntil { missions() == listOf("Live table challenge") }
                    assertEquals(listOf("Live table challenge"), missions())
                    (page().requireView() as ViewGroup).descendants.first { it is Button && it.text.startsWith("Missions") }.scrolledIn().fingerTap()
                    runUntil { missions().size == 2 }
                    assertEquals(true to listOf("Daily deposit bonus", "Live table challenge"), status("All").isChecked to missions())
                    // a finger on a mission's Get it now claims its reward, which the list then shows received
                    val claim = (page().requireView() as ViewGroup).descendants.first { it is TextView && it.text == "Get it now" }
                    val column = generateSequence(claim.parent as View) { it.parent as? View }.first { it is NestedScrollView }.apply { scrollBy(0, 10000) }
                    runUntil { claim.isShown }
                    claim.tapOnWindow()
                    runUntil { "Received" in words() }
                    assertEquals(1 to listOf("Received", "Waiting to apply"), requests("$WS/OfferManage/Activity/Commit").size to words().filter { it == "Received" || it == "Waiting to apply" })
                    // then Apply on the other mission: its row shows that mission under review (a reused row kept the claimed one)
                    (page().requireView() as ViewGroup).descendants.first { it is TextView && it.text == "Waiting to apply" }.tapOnWindow()
                    runUntil { "Under review" in words() }
                    assertEquals(listOf("Daily deposit bonus", "Received", "Live table challenge", "Under review"),
                        words().filter { it in setOf("Daily deposit bonus", "Live table challenge", "Received", "Under review", "Get it now") })
                    // the mission under review opens on its Progress; its worded expand control shows its sub-mission, and a finger there shows the mission's progress with the stand-in's figures
                    (page().requireView() as ViewGroup).descendants.first { it is TextView && it.text == "Under review" }.tapOnWindow()
                    runUntil { detail()?.findViewById<View>(R.id.layout_settle_cycle_left)?.isShown == true }
                    val progress = detail()!!.window!!.decorView as ViewGroup
                    fun shownWords() = progress.descendants.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()
                    progress.findViewById<ViewGroup>(R.id.layout_settle_cycle_left).run { assertTrue(getChildAt(0).worded()); scrolledIn().fingerTap() }
                    runUntil { "Bet on live tables" in shownWords() }
                    progress.descendants.first { it is TextView && it.text == "Bet on live tables" }.scrolledIn().fingerTap()
                    runUntil { "Total bets" in shownWords() }
                    assertTrue(requests("$WS/OfferManage/Mission/Progress").size == 1 && shownWords().containsAll(listOf("Total bets", "800/1,000")))
                    detail()!!.findViewById<View>(R.id.btn_close).fingerTap()
                    runUntil { detail() == null }
                    column.scrollBy(0, -10000)
                    // the activities tab carries its word; the sign-in entry opens the sign-in list by a finger, whose second row applies after the first one's claim
                    assertTrue("Activities" in words())
                    // the Fishing tag's tab reads on one line; the floating Records and Feedback buttons carry their words' pictures
                    assertTrue(page().requireView().findViewById<ViewGroup>(R.id.tlLabelTabs).descendants.filterIsInstance<TextView>().all { it.lineCount == 1 })
                    assertEquals(2, (page().requireView() as ViewGroup).descendants.count { it is TextView && (it.background is BitmapDrawable || it.compoundDrawables[1] is BitmapDrawable) })
                    // the tags' panel shows only after More, with the tags; a tag (which it selects) or Fold closes it
                    page().requireView().run {
                        val panel = findViewById<View>(R.id.clUnFold).apply { assertTrue(!isShown) }
                        findViewById<View>(R.id.btnUnfold).scrolledIn().fingerTap()
                        fun fishing() = findViewById<ViewGroup>(R.id.rvLabels).descendants.firstOrNull { it is TextView && it.text == "Fishing" }
                        runUntil { fishing() != null }
                        fishing()!!.scrolledIn().fingerTap()
                        assertTrue(!panel.isShown && findViewById<com.google.android.material.tabs.TabLayout>(R.id.tlLabelTabs).selectedTabPosition == 1)
                        // More takes a second tap a second after its first (its click is throttled)
                        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
                        findViewById<View>(R.id.btnUnfold).scrolledIn().fingerTap()
                        findViewById<View>(R.id.btnFold).scrolledIn().apply { assertTrue(panel.isShown) }.fingerTap()
                        assertTrue(!panel.isShown)
                        // on the Activities tab, an offer's explanation shows its text in the dialog's web view, at the dialog's width
                        (this as ViewGroup).descendants.first { it is TextView && it.text == "Activities" }.scrolledIn().fingerTap()
                        fun explanation() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.wvContent) != null }
                        runUntil { findViewById<ViewGroup>(R.id.rvActivity).childCount > 0 }
                        findViewById<ViewGroup>(R.id.rvActivity).getChildAt(0).scrolledIn().fingerTap()
                        runUntil { explanation() != null }
                        explanation()!!.findViewById<android.webkit.WebView>(R.id.wvContent).run {
                            assertTrue(measuredWidth * 2 > rootView.width && measuredHeight > 0 && "Deposit 100 a day" in String(android.util.Base64.decode(shadowOf(this).lastLoadData.data, 0)))
                        }
                        explanation()!!.findViewById<View>(R.id.ivClose).fingerTap()
                        assertEquals(null, explanation())
                    }
                    column.scrollBy(0, -10000)
                    (page().requireView() as ViewGroup).descendants.first { it is TextView && it.text == "Sign-in gifts" }.tapOnWindow()
                    runUntil { nav.currentDestination?.id == R.id.promotionSignFragment && "Get it now" in words() }
                    (page().requireView() as ViewGroup).descendants.first { it is TextView && it.text == "Get it now" }.tapOnWindow()
                    runUntil { "Received" in words() }
                    (page().requireView() as ViewGroup).descendants.first { it is TextView && it.text == "Apply" }.tapOnWindow()
                    runUntil { "Under review" in words() }
                    assertEquals(listOf("Daily sign-in", "Received", "Weekend sign-in", "Under review"),
                        words().filter { it in setOf("Daily sign-in", "Weekend sign-in", "Received", "Under review", "Get it now") })
                    // a sign-in's dialog: each of its tabs reads its own word (Rewards with their count)
                    (page().requireView() as ViewGroup).descendants.first { it is TextView && it.text == "Daily sign-in" }.fingerTap()
                    fun tabs() = (detail()?.findViewById<View>(R.id.view_pager)?.parent as? ViewGroup)?.children?.filterIsInstance<Button>()?.map { it.text.toString() }?.toList()
                    runUntil { tabs() == listOf("Daily sign-in", "Rewards (3)", "Explanation") }
                    assertEquals(listOf("Daily sign-in", "Rewards (3)", "Explanation"), tabs())
                    // its Rewards tab counts the rewards of each status on its buttons; a finger on To claim lists the claimable one only
                    (detail()!!.findViewById<View>(R.id.view_pager).parent as ViewGroup).children.first { it is Button && it.text.startsWith("Rewards") }.fingerTap()
                    fun rewards() = detail()?.findViewById<ViewGroup>(R.id.radio_group_get_reward)?.children?.map { (it as RadioButton).text.toString() }?.toList()
                    runUntil { rewards() == listOf("All (3)", "Under review (1)", "To claim (1)", "To apply (1)") }
                    assertEquals(listOf("All (3)", "Under review (1)", "To claim (1)", "To apply (1)"), rewards())
                    fun listed() = (detail()!!.findViewById<View>(R.id.radio_group_get_reward).parent as ViewGroup).findViewById<ViewGroup>(R.id.recyclerView).descendants.filter { it is TextView && it.isShown && it.text.endsWith(" reward") }.map { (it as TextView).text.toString() }.toList()
                    runUntil { listed().size == 3 }
                    detail()!!.findViewById<View>(R.id.btn_get_sign_reward_get_now).scrolledIn().fingerTap()
                    runUntil { listed() == listOf("Day 1 reward") }
                    assertEquals(listOf("Day 1 reward"), listed())
                    detail()!!.findViewById<View>(R.id.btn_close).fingerTap()
                    // Received and Under review read against their fill
                    assertTrue((page().requireView() as ViewGroup).descendants.filterIsInstance<TextView>().filter { it.text == "Received" || it.text == "Under review" }
                        .all { ColorUtils.calculateContrast(it.currentTextColor, (it.background as ColorDrawable).color) >= 4.5 })
                    nav.popBackStack()
                    runUntil { (page() as? com.obverio.aio6.v6.ui.fragment.promotion.PromotionFragment)?.view?.isShown == true && "Recommend a friend" in words() }
                    (page().requireView() as ViewGroup).descendants.first { it is TextView && it.text == "Recommend a friend" }.tapOnWindow()
                    runUntil(R.id.promotionRecommendMemberFragment)
                    assertEquals(R.id.promotionRecommendMemberFragment, nav.currentDestination?.id)
                    // a recommendation's detail closes by its worded Close
                    runUntil { "Invite a friend" in words() }
                    (page().requireView() as ViewGroup).descendants.first { it is TextView && it.text == "Invite a friend" }.fingerTap()
                    runUntil { detail() != null }
                    detail()!!.findViewById<View>(R.id.btn_close).run { assertTrue(worded()); fingerTap() }
                    runUntil { detail() == null }
                    assertEquals(null, detail())
                    // Apply on the waiting recommendation puts it under review, which its detail then reads
                    (page().requireView() as ViewGroup).descendants.first { it is TextView && it.text == "Waiting to apply" }.scrolledIn().fingerTap()
                    runUntil { "Waiting to apply" !in words() }
                    (page().requireView() as ViewGroup).descendants.first { it is TextView && it.text == "Invite three friends" }.scrolledIn().fingerTap()
                    runUntil { detail() != null }
                    fun detailWords() = (detail()!!.window!!.decorView as ViewGroup).descendants.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()
                    runUntil { detailWords().any { it.startsWith("Progress") } }
                    (detail()!!.window!!.decorView as ViewGroup).descendants.first { it is Button && it.text.startsWith("Progress") }.fingerTap()
                    runUntil { "Under review (1)" in detailWords() }
                    assertTrue(detailWords().toString(), detailWords().containsAll(listOf("To apply (0)", "Under review (1)")))
                }
            }
            nav.popBackStack(R.id.mainTabFragment, false)
        }
        // a member link opened by its name (the deposit pages' bind-a-card link) is titled with the name's word, not the key
        val title = activity.getString(R.string.member_personal_bankFirst_title)
        fun titled() = (activity.window.decorView as ViewGroup).descendants.any { it is TextView && it.isShown && it.text.toString() == title }
        activity.mainViewModel.openMemberWebView(app.common.NavTarget.BankFirst.name)
        runUntil { titled() }
        assertTrue(titled())
    }

    @Test
    fun theEmailPagesSendShowsTheMailSentAndItsResendWait() = journey {
        // a member whose address needs changing (mail status 3)
        val member = JSONObject(LobbyServer::class.java.getResource("lobby.json")!!.readText()).getJSONObject("answers").getJSONObject("$WS/MemberManage/Balance")
        member.getJSONObject("data").getJSONObject("mailStatus").getJSONObject("data").put("emailStatus", 3)
        answers["$WS/MemberManage/Balance"] = member.toString().replace("{host}", api.url.removePrefix("http://"))
        start()
        logIn()
        nav.navigate(R.id.personalFragment)
        nav.navigate(R.id.emailFragment)
        runUntil { page().view?.findViewById<View>(R.id.etEmail2)?.isShown == true }
        val form = page().requireView()
        fun text(id: Int) = form.findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString()
        // the address typed twice (the repeat first) lets Send go, which sends it; the page then reads the mail sent
        for (id in listOf(R.id.etEmail2, R.id.etEmail)) form.findViewById<TextView>(id).run { fingerTap(); text = "new@example.com" }
        form.findViewById<View>(R.id.btnSubmit).fingerTap()
        runUntil { text(R.id.textSent) != null }
        assertTrue(JSONObject(requests("$WS/MemberManage/Mail").single().body).getString("email") == "new@example.com")
        assertEquals(listOf("Sent", "Open the mail sent to new@example.com to activate the address."), listOf(text(R.id.textSent), text(R.id.textSent2)))
        runUntil { text(R.id.btnSubmit)?.startsWith("Send again (11:") == true }
        assertTrue(text(R.id.btnSubmit)!!.startsWith("Send again (11:"))
    }

    /** The address typed to match its repeat and then changed on: Send holds the mismatched address back. */
    @Test
    fun anAddressChangedAfterMatchingItsRepeatIsNotSent() = journey {
        val member = JSONObject(LobbyServer::class.java.getResource("lobby.json")!!.readText()).getJSONObject("answers").getJSONObject("$WS/MemberManage/Balance")
        member.getJSONObject("data").getJSONObject("mailStatus").getJSONObject("data").put("emailStatus", 3)
        answers["$WS/MemberManage/Balance"] = member.toString().replace("{host}", api.url.removePrefix("http://"))
        start()
        logIn()
        nav.navigate(R.id.emailFragment)
        runUntil { page().view?.findViewById<View>(R.id.etEmail2)?.isShown == true }
        val form = page().requireView()
        form.findViewById<TextView>(R.id.etEmail2).run { fingerTap(); text = "new@example.com" }
        form.findViewById<TextView>(R.id.etEmail).run { fingerTap(); text = "new@example.com"; text = "new@example.co" }
        form.findViewById<View>(R.id.btnSubmit).fingerTap()
        // the address put right, Send sends it: the only mail sent is to it
        form.findViewById<TextView>(R.id.etEmail).text = "new@example.com"
        form.findViewById<View>(R.id.btnSubmit).fingerTap()
        runUntil { requests("$WS/MemberManage/Mail").isNotEmpty() && form.findViewById<TextView>(R.id.textSent).isShown }
        assertEquals(listOf("new@example.com"), requests("$WS/MemberManage/Mail").map { JSONObject(it.body).getString("email") })
    }

    /** A member offered no pay method: the deposit screen opens with no method to pick. */
    @Test
    fun theDepositScreenOffersNoMethodWhenTheSiteGivesNone() = journey {
        answers["$WS/DepositManage/Default"] = """{"status":"000","data":{"bank_bind":"Y","has_epoints_account":"Y","pay_method_list":[]}}"""
        start()
        logIn()
        nav.navigate(R.id.depositMainFragment)
        runUntil { (page() as? DepositMainFragment)?.viewModel?.cgPayBinding?.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        // no unexpected error is posted for the screen to show
        assertEquals(listOf(0, null), listOf((page() as DepositMainFragment).viewDataBinding.radioGroupType.childCount, activity.mainViewModel.errorInfo.value))
    }

    /** The casino game page whose business sid the server refuses: the app's box reads the server's message and code. */
    @Test
    fun aRefusedBusinessSidOnTheCasinoGamePageShowsItsMessage() = journey {
        answers["$WS/GameManage/GetGameBusinessSid"] = """{"status":"504","errorCode":"02","code":"1","msg":"Game closed"}"""
        start()
        logIn()
        nav.navigate(R.id.xbbCasinoSDKGameFragment, bundleOf(AppExtraKey.GameConfig.name to GameConfig(url = "${api.url}/game", cookies = emptyMap(), gameKind = "5", titleName = "Game")))
        fun warning() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<TextView>(R.id.tvWarningContent)?.text?.toString()
        runUntil { requests("$WS/GameManage/GetGameBusinessSid").isNotEmpty() && warning() != null }
        assertEquals("Game closed(1)", warning())
    }

    /** A new password typed key by key until it reads the account: the page says it may not be the account. */
    @Test
    fun aNewPasswordTypedAsTheAccountIsRefused() = journey {
        start()
        logIn()
        nav.navigate(R.id.PasswordEditorFragment, bundleOf("forcibly" to false))
        runUntil { page().view?.findViewById<View>(R.id.etNewPwd)?.isShown == true }
        val form = page().requireView()
        form.findViewById<TextView>(R.id.etNewPwd).run { fingerTap(); for (n in 1..6) text = "tester".take(n) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.clVerifyAccountPasswordSameInfo).visibility)
    }

    @Test
    fun thePersonalPagesTwoStepEntryOpensTheBindPage() = journey {
        start()
        logIn()
        nav.navigate(R.id.personalFragment)
        fun entry() = (page() as? PersonalFragment)?.viewDataBinding?.rvPersonalItemList?.getChildAt(0)
            ?.takeIf { (it as ViewGroup).descendants.any { text -> text is TextView && text.text == "Two-step verification" } }
        runUntil { entry()?.isShown == true }
        // a finger on its title, the row scrolled in, clear of the drawer's knob
        entry()!!.scrolledIn().fingerTap(0.2f)
        runUntil { page() is RalleToBindFragment }
        // the stand-in's switch (on) and bound account; a finger turns the switch off and on
        val bind = (page() as RalleToBindFragment).viewDataBinding
        runUntil { bind.hintText.text.toString() == "Bound to Tester's phone" }
        assertEquals(true to "On", bind.toggleSwitch.isChecked to bind.descText.text.toString())
        bind.toggleSwitch.fingerTap()
        runUntil { bind.descText.text.toString() == "Off" }
        bind.toggleSwitch.fingerTap()
        runUntil { bind.descText.text.toString() == "On" }
        assertEquals(listOf(false, true), requests("$WS/UBAuth/Status").map { JSONObject(it.body).getBoolean("status") })
        // Change phone asks for the password: a wrong one gets the server's error, the right one resets the binding and shows its picture
        bind.actionButton.fingerTap()
        bind.searchInput.setText("secret2")
        bind.confirmButton.fingerTap()
        runUntil { bind.statusText.isShown }
        assertEquals("The account or the password is wrong.", bind.statusText.text.toString())
        bind.searchInput.setText("secret1")
        bind.confirmButton.fingerTap()
        runUntil { bind.detailPanel.isShown && bind.hintText.text.toString() == "No verification app is bound." }
        assertTrue(bind.detailPanel.isShown && !bind.statusText.isShown && requests("$WS/UBAuth/Reset").size == 1)
        bind.closeButton.fingerTap()
        assertTrue(!bind.detailPanel.isShown && bind.footerPanel.isShown)
    }

    @Test
    fun theVipLevelsDialogCountsADecimalBetTowardsTheNextLevel() = journey {
        // the level's bet so far has cents, its deposit so far is missing
        answers["$WS/MemberManage/Balance"] = """{"status":"000","data":{"account":"tester","currency":"RMB","vipData":{"vipInfo":[{"title":"Gold",
            "list":[{"name":"Gold 1","nextName":"Gold 2","nowBet":"12000.50","nextBet":"50000","nowDeposit":null,"nextDeposit":"300"}]}]}}}"""
        start()
        logIn()
        nav.navigate(R.id.memberFragment)
        runUntil { (page().view as? ViewGroup)?.descendants?.any { it is TextView && it.text == "VIP levels" } == true }
        (page().requireView() as ViewGroup).descendants.first { it is TextView && it.text == "VIP levels" }.tapOnWindow()
        fun levels() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.imgClose) != null }
        runUntil { levels()?.findViewById<TextView>(R.id.tvBet)?.text?.isNotEmpty() == true }
        // 37,999.50 still to bet and all 300 to deposit; the bar at (12000.50 / 50000 + 0) / 2, 12%
        val level = levels()!!
        assertEquals(listOf("37,999", "300"), listOf(R.id.tvBet, R.id.tvDeposit).map { level.findViewById<TextView>(it).text.toString() })
        assertEquals(12, level.findViewById<android.widget.SeekBar>(R.id.sbVip).progress)
    }

    @Test
    fun theTwoStepPromptAfterLogInOpensTheMemberCentreAndItsDialogsCheckTheCode() = journey {
        answers["$WS/Mobile/Account/Login"] = """{"status":"000","data":{"userID":"1001","sid":"s1","hallID":"6","currency":"CNY","levelId":1,"payWay":"cash","ralleToSwitch":true}}"""
        start()
        logIn { (page() as? MainTabFragment)?.viewDataBinding?.navView?.selectedItemId == NavigationPage.Mcenter.ordinal }
        // the member (switch on, not bound) is sent to the member centre; the main tab's Bind opens the bind prompt, whose Bind opens the code dialog
        val tabs = page() as MainTabFragment
        assertEquals(NavigationPage.Mcenter.ordinal, tabs.viewDataBinding.navView.selectedItemId)
        fun dialog(id: Int) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id)?.isShown == true }
        tabs.viewDataBinding.actionButton.fingerTap()
        runUntil { dialog(R.id.btn2Bind) != null }
        dialog(R.id.btn2Bind)!!.findViewById<View>(R.id.btn2Bind).fingerTap()
        runUntil { dialog(R.id.codeEditText) != null }
        val verify = dialog(R.id.codeEditText)!!
        verify.findViewById<TextView>(R.id.codeEditText).text = "12345"
        verify.findViewById<View>(R.id.confirmButton).fingerTap()
        assertTrue(verify.findViewById<View>(R.id.messageText).isShown)
        verify.findViewById<TextView>(R.id.codeEditText).text = "123456"
        // the button takes one tap a second
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        verify.findViewById<View>(R.id.confirmButton).fingerTap()
        runUntil { !verify.isShowing }
        assertEquals("{\"token\":\"123456\"}", requests("$WS/UBAuth/CheckVerify").single().body)
    }
}

/** An image button or view showing a word's picture (not a plain placeholder shape). */
private fun View.worded() = isShown && (this as android.widget.ImageView).drawable is BitmapDrawable

/** The view, its scrolling column moved to show it whole on the window (and laid out there). */
private fun View.scrolledIn() = apply {
    requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true)
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
}

/** A finger's tap on the view: down, then up. */
private fun View.tap() = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }

/** A finger's tap at the middle of the view's place on the window, which goes to whatever lies on top there. */
private fun View.tapOnWindow() {
    val at = IntArray(2).also { getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at[0] + width / 2f, at[1] + height / 2f, 0)) }
}
