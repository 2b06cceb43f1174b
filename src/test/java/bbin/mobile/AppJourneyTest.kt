package bbin.mobile

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.common.NavigationPage
import bbin.mobile.Journey.Companion.WS
import app.deposit.hilt.BankPayFragment
import bbin.mobile.ui.fragment.deposit.DepositMainFragment
import bbin.mobile.ui.fragment.member.trans.TransFragment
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
 * The program from its launcher as a user goes, against a server on this machine: the Splash looks
 * the domains up, the log-in screen shows with its tabs, the user logs in through its fields and button, and the
 * page after log-in follows; from the balance drawer the deposit screen and the transfer page, and
 * the deposit screen's crypto page.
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
        answers += mapOf(
            "$WS/UserManage/GetFreeTranserWallet" to """{"status":"000","data":{"enable":false,"walletType":2}}""",
            "$WS/UserManage/Balance/GetTransferList" to """{"status":"000","data":{"data":[{"id":"1","name":"Main","balance":"100"},{"id":"5","name":"Live","balance":"50"}]}}""",
            "$WS/MaintainManage/GMEmergencyMaintain" to """{"status":"000","data":{"monitor_status":"N"}}""",
            "$WS/MaintainManage/MaintainByList" to """{"status":"000","data":[{"wallet":"5","isMaintain":false,"inWhiteList":false}]}""",
            "$WS/UserManage/Balance/Transfer" to """{"status":"000","data":"Transfer done"}""",
        )
        activity.viewDataBinding.drawerRight.btnTrans.performClick()
        runUntil(R.id.transFragment)
        assertEquals(R.id.transFragment, nav.currentDestination?.id)

        // the member picks the wallets in their lists and types 20: the amount goes out as the transfer's amount
        runUntil { (page() as? TransFragment)?.viewModel?.transOutList?.value != null }
        val trans = (page() as TransFragment).viewDataBinding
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
        pick(trans.btnTransOut, 1, "Live")
        pick(trans.btnTransIn, 0, "Main")
        trans.btnGoBind.setText("20")
        trans.btnTrans.performClick()
        runUntil { requests("$WS/UserManage/Balance/Transfer").isNotEmpty() }
        assertEquals("""{"amount":20,"fromWallet":5,"toWallet":1}""", requests("$WS/UserManage/Balance/Transfer").single().body)
    }

    @Test
    fun theDepositScreensCryptoPageListsItsBanksAndAChosenBanksChannelOffersItsQuickAmounts() = journey {
        answers += mapOf(
            "$WS/DepositManage/Default" to """{"status":"000","data":{"bank_bind":"Y","has_epoints_account":"N",
                "pay_method_list":[{"key":"cryptoDeposit","target":"cryptoDeposit","title":"Crypto","url":""}]}}""",
            "$WS/DepositManage/DepositPayData" to """{"status":"000","data":{"paybank_bank_list":[],"paycard_bank_list":[],"payphone_bank_list":[],
                "payqrcode_bank_list":[],"cgpayDeposit_bank_list":[],"otherDeposit_bank_list":[],"payapp_bank_list":[],
                "cryptoDeposit_bank_list":[{"id":"c1","name":"USDT","hasAccount":"Y"}]}}""",
            "$WS/DepositManage/PaymentChannel" to """{"status":"000","data":{"pay_card_amount_list":[],
                "payment_channel":[{"id":"p1","name":"TRC20","amount":["100","500.00"]}]}}""",
        )
        start()
        logIn()
        activity.viewDataBinding.drawerRight.btnDeposit.performClick()
        runUntil(R.id.depositMainFragment)
        fun cryptoPage() = (page() as? DepositMainFragment)?.childFragmentManager?.fragments?.filterIsInstance<BankPayFragment>()?.singleOrNull()
        val banks = { cryptoPage()?.viewDataBinding?.bank?.binding?.recyclerBanks }
        runUntil { banks()?.childCount == 1 }
        assertEquals("USDT", (banks()!!.getChildAt(0) as ViewGroup).children.filterIsInstance<TextView>().first().text.toString())

        // the bank chosen, its channels are asked for and the first channel's quick amounts stand as buttons
        banks()!!.getChildAt(0).performClick()
        runUntil { requests("$WS/DepositManage/PaymentChannel").isNotEmpty() }
        val asked = requests("$WS/DepositManage/PaymentChannel").single().path
        assertTrue(asked, "pay_method_id=0" in asked && "bank_id=c1" in asked)
        val page = cryptoPage()!!
        runUntil { page.binding.glFastMoney.childCount == 2 }
        val quick = page.binding.glFastMoney.children.map { it as TextView }.toList()
        assertEquals(listOf("100", "500"), quick.map { it.text.toString() })
        quick[1].performClick()
        assertEquals("500", page.binding.etMoney.text.toString())
        assertEquals("500", page.viewModel.inputAmount.value)
    }
}
