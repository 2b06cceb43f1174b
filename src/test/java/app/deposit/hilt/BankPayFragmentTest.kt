/*
 * Opens deposit pay pages inside a hand-made activity and fragment that take part in Hilt's graph
 * as generated bases would. The pages are opened the way the deposit screen opens them, as
 * children of a parent that holds the flFragments container. The first test checks which view
 * models the page binds. The second drives an e-points deposit against a local server: the bank
 * list, then the chosen bank's channels, then the usual-banks dialog, then the sent order and the
 * dialog that shows it.
 */
package app.deposit.hilt

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.LocalApi
import app.common.PayType
import app.di.AppConfig
import bbin.mobile.viewmodel.deposit.DepositMainViewModel
import com.game6.`in`.r1.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BankPayFragmentTest {

    /** An activity joined to the graph the way the Hilt_* activity bases join it. */
    class Host : FragmentActivity(), GeneratedComponentManager<Any> {
        /**
         * Made lazily because it takes the activity itself and is needed only when the graph is
         * first asked for.
         */
        private val manager by lazy { ActivityComponentManager(this) }
        override fun generatedComponent(): Any = manager.generatedComponent()
        /**
         * View models asked of this activity come from Hilt's factory, so injected view models can
         * be built here.
         */
        override val defaultViewModelProviderFactory get() = DefaultViewModelFactories.getActivityFactory(this)
    }

    /** Holds the page where the deposit screen holds it. */
    class Deposit : Fragment(), GeneratedComponentManager<Any> {
        /**
         * Made lazily, like the activity's manager; it takes the fragment itself.
         */
        private val manager by lazy { FragmentComponentManager(this) }
        override fun generatedComponent(): Any = manager.generatedComponent()
        /**
         * Gives child pages Hilt-built view models scoped to this fragment.
         */
        override val defaultViewModelProviderFactory get() = DefaultViewModelFactories.getFragmentFactory(this)
        /**
         * The container carries the flFragments id, so pages can be added into it as on the
         * deposit screen.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(requireContext()).apply { id = R.id.flFragments }
    }

    private val ws = "/elibomApi/WebService/AIO6/DepositManage"

    @Test
    fun aPayPageOpensForItsMethodWithTheDepositScreensViewModel() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val deposit = Deposit()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, deposit).commitNow()
        val page = BankPayFragment.newInstance(PayType.CryptoDeposit)
        deposit.childFragmentManager.beginTransaction().add(R.id.flFragments, page).commitNow()

        // The page's own view model keeps the pay type the page was made for and is the one set on
        // its binding.
        assertEquals(PayType.CryptoDeposit, page.viewModel.payType)
        assertSame(page.viewModel, page.viewDataBinding.payBankViewModel)
        // The deposit main view model on the binding is the one scoped to the parent Deposit
        // fragment, so the page shares it rather than making its own.
        assertSame(ViewModelProvider(deposit)[DepositMainViewModel::class.java], page.viewDataBinding.depositMainViewModel)
    }

    @Test
    fun theEPointsPagesBankInfoOpensTheUsualBanksOfTheChosenBanksChannels() = LocalApi(mapOf(
        "$ws/DepositPayData" to """{"status":"000","data":{"paybank_bank_list":[],"paycard_bank_list":[],"payphone_bank_list":[],
            "payqrcode_bank_list":[],"cgpayDeposit_bank_list":[],"otherDeposit_bank_list":[],"payapp_bank_list":[],
            "epoints_bank_list":[{"id":"e1","name":"E-points"}]}}""",
        "$ws/PaymentChannel" to """{"status":"000","data":{"pay_card_amount_list":[],"payment_channel":[{"id":"p5","name":"EP","amount":["300"]}],"is_bank_switch":"Y",
            "usual_list":[{"id":7,"bank_name":"ABC","bank_account":"6222","bank_branch":"","bank_city":"","bank_code":"",
            "bank_province":"","bank_switch":"Y","account_type":"N","account_name":"Lee"}]}}""",
        "$ws/DepositQuick" to """{"status":"000","data":{"orderNumber":"E1001","amount":"300"}}""",
    )).use { api ->
        AppConfig.baseUrl = "${api.url}/"
        // Both the app's base URL and the URL manager's global domain point at the local server,
        // so every deposit request reaches it.
        RetrofitUrlManager.getInstance().setGlobalDomain(api.url)
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val deposit = Deposit()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, deposit).commitNow()
        val page = BankPayFragment.newInstance(PayType.EPointsDeposit)
        deposit.childFragmentManager.beginTransaction().add(R.id.flFragments, page).commitNow()
        // Loading is started here; the bank list then fills asynchronously.
        page.viewModel.loadBankData()
        val banks = page.viewDataBinding.bank.binding.recyclerBanks
        // Tries up to 100 times, sleeping 30 ms of real time for network threads and then running
        // 50 ms of the main looper. It returns without failing if done never holds, so the
        // assertions after it catch a timeout.
        fun runUntil(done: () -> Boolean) = repeat(100) {
            if (done()) return@repeat
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // One row, for the single e-points bank in the answer.
        runUntil { banks.childCount == 1 }
        banks.getChildAt(0).performClick()
        runUntil { page.viewModel.getPaymentChannelRespLive.value != null }
        // Choosing bank e1 asks for its channels with pay_method_id=13 on this e-points page.
        assertTrue(api.requests.single { "PaymentChannel" in it.path }.path.let { "pay_method_id=13" in it && "bank_id=e1" in it })

        // the bank info opens the member's usual banks from the channels' answer
        page.binding.root.findViewById<View>(R.id.tvEPointBankInfo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog sits in the page's child fragment manager under the tag PayBankFragment.
        val dialog = page.childFragmentManager.findFragmentByTag("PayBankFragment") as EPointBankDialog
        // Each usual bank is shown as its bank name and account joined by a space.
        assertEquals(listOf("ABC 6222"), dialog.viewDataBinding.rgBanks.children.map { (it as TextView).text.toString() }.toList())

        // an amount typed and sent: the order goes out with the bank, channel and amount, and the server's order shows
        page.binding.etAmount.setText("300")
        page.binding.root.findViewById<View>(R.id.btnSend).performClick()
        // Text of the latest dialog's content, or an empty string while no dialog has it.
        fun shown() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvDialogContent)?.text?.toString().orEmpty()
        runUntil { "E1001" in shown() }
        val order = api.requests.single { "DepositQuick" in it.path }.body
        // The amount goes out as a number and the other fields as strings.
        assertTrue(order, listOf("\"pay_method_id\":\"13\"", "\"bank_id\":\"e1\"", "\"merchant_id\":\"p5\"", "\"amount\":300").all { it in order })
        assertTrue(shown(), "E1001" in shown() && "300" in shown())
    }
}
