/*
 * Exercises PayExtremelyFastFragment against a local server that answers the maintenance checks,
 * the fast-pay setup and the deposit. The setup offers one bank, one pay method, deposits from 100
 * to 5000 and a discount from 300. fastPay points both URL settings at that server, stores a
 * logged-in member, hosts the page and waits for the setup to load. It then runs the test body and
 * destroys the activity. One test follows a filled form with the discount to the result page; the
 * other covers a raised amount and a name with markup.
 */
package bbin.mobile.ui.fragment.deposit

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.LocalApi
import app.deposit.hilt.BankPayFragmentTest
import app.di.AppConfig
import app.navigation.NavigationTarget
import bbin.mobile.AppComponent
import bbin.mobile.MyHiltApplication
import bbin.mobile.data.api.login.UserData
import bbin.mobile.viewmodel.activity.MainViewModel
import com.game6.`in`.r1.R
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PayExtremelyFastFragmentTest {

    /**
     * Wraps data in the success envelope, with status "000".
     */
    private fun ok(data: String) = """{"status":"000","data":$data}"""

    /**
     * Up to 100 rounds of sleeping 30 ms and advancing the main looper by 50 ms. Once done holds,
     * the remaining rounds return at once.
     */
    private fun runUntil(done: () -> Boolean) = repeat(100) {
        if (done()) return@repeat
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Opens the fast-pay form for a logged-in member against a server on this machine. */
    private fun fastPay(test: (PayExtremelyFastFragment, ActivityController<BankPayFragmentTest.Host>, LocalApi) -> Unit) {
        val ws = "/elibomApi/WebService/AIO6"
        LocalApi(mapOf(
            "$ws/MaintainManage/GMEmergencyMaintain" to ok("""{"monitor_status":"N"}"""),
            "$ws/MaintainManage/DepositMaintain" to ok("""{"status":"N"}"""),
            "$ws/RemitManage/PayFast/InitialV2" to ok("""{"bank_list":[{"id":"b1","code":"ABC","name":"ABC Bank","img_url":"","url":""}],"currency":"RMB",
                "check_rmcode":"N","pay_method":{"1":"ATM"},"discount_give_up":"Y","discount_amount":"300","deposit_min":100,"deposit_max":5000}"""),
            "$ws/RemitManage/PayFast/DepositV2" to ok("""{"order_number":"F77","bank_info_id":"b1","message":"Pay within 5 minutes","recipient":"Payee"}"""),
        )).use { api ->
            AppConfig.baseUrl = "${api.url}/"
            RetrofitUrlManager.getInstance().setGlobalDomain(api.url)
            // The member, with userID u1 and sid s1, is stored before the page opens, so its
            // requests run as a logged-in member.
            val graph = ((RuntimeEnvironment.getApplication() as MyHiltApplication).generatedComponent() as AppComponent).graph()
            graph.sharedSource.userData = UserData("amy", "", false).apply { userID = "u1"; sid = "s1"; state = "N" }
            val host = Robolectric.buildActivity(BankPayFragmentTest.Host::class.java).setup()
            val page = PayExtremelyFastFragment()
            host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            // payFastDeposit is set once the setup answer is loaded. The form depends on it.
            runUntil { page.viewModel.payFastDeposit.value != null }
            test(page, host, api)
            host.destroy()
        }
    }

    /**
     * Calls the focus listener as if the field lost focus after typing, since the form reacts on
     * leaving a field.
     */
    private fun type(field: EditText, text: String) {
        field.setText(text)
        field.onFocusChangeListener.onFocusChange(field, false)
    }

    @Test
    fun aMemberFillsTheFastPayFormTakesTheDiscountAndTheOrderOpensTheResultPage() = fastPay { page, host, api ->
        val form = page.viewDataBinding
        assertEquals("RMB", form.textSeven.text.toString())

        // bank and way are picked from their drop-downs (row 0 is the hint); amount and name are typed
        form.spinnerOne.onItemSelectedListener!!.onItemSelected(form.spinnerOne, null, 1, 1)
        form.spinnerThree.onItemSelectedListener!!.onItemSelected(form.spinnerThree, null, 1, 1)
        // 500 is at or above the discount amount of 300, which brings up the discount step.
        type(form.editFive, "500")
        type(form.editThree, "Lee")
        form.buttonFour.performClick()
        // 500 reaches the discount amount: the member is asked to take the discount
        assertEquals(View.VISIBLE, form.layoutOne.visibility)
        form.buttonThree.performClick()
        assertEquals(View.VISIBLE, form.layoutThree.visibility)

        // The activity-scoped MainViewModel, whose navigation value the test waits on after
        // sending.
        val main = ViewModelProvider(host.get())[MainViewModel::class.java]
        form.buttonTwo.performClick()
        runUntil { main.navigation.value != null }
        // Exactly one deposit request must have been made. Its body must hold the bank id, pay
        // method key "1", amount and abandon flag, and the body is shown if the check fails.
        val sent = api.requests.single { "DepositV2" in it.path }.body
        assertTrue(sent, listOf("\"bank_id\":\"b1\"", "\"pay_method\":\"1\"", "\"amount\":\"500\"", "\"abandon\":\"Y\"").all { it in sent })
        val target = main.navigation.value!!.peekContent() as NavigationTarget.NavigateFragment
        assertEquals(R.id.payExtremelyFastResultFragment, target.naviAction.resId)
        @Suppress("UNCHECKED_CAST")
        val info = target.naviAction.bundle!!.getSerializable("DepositInfoEvent") as Map<String, String?>
        assertEquals(listOf("F77", "Lee", "Y"), listOf(info["ResultOrder"], info["BankUserName"], info["Abandon"]))
    }

    @Test
    fun anAmountUnderThePagesLeastIsRaisedToItAndANameWithMarkupHoldsTheFormBack() = fastPay { page, host, _ ->
        val form = page.viewDataBinding
        // 50 is under deposit_min 100, so a warning quoting 100 opens. Dismissing it sets both the
        // view model and the field to 100.
        type(form.editFive, "50")
        shadowOf(Looper.getMainLooper()).idle()
        // The warning is looked up by the tag "dialogTag" through the activity's framework
        // fragment manager.
        val warning = host.get().fragmentManager.findFragmentByTag("dialogTag").view!!
        assertEquals(page.getString(R.string.pay_fast_money_min, "100"), warning.findViewById<TextView>(R.id.tvWarningContent).text.toString())
        warning.findViewById<View>(R.id.tvBtnDismiss).performClick()
        assertEquals("100", page.viewModel.amount)
        assertEquals("100", form.editFive.text.toString())

        form.spinnerOne.onItemSelectedListener!!.onItemSelected(form.spinnerOne, null, 1, 1)
        form.spinnerThree.onItemSelectedListener!!.onItemSelected(form.spinnerThree, null, 1, 1)
        // With the markup, the name is the only field recorded in missingField, with USERNAMEPASS
        // set to false.
        type(form.editThree, "<Lee>")
        assertEquals(mapOf("USERNAMEPASS" to false), page.viewModel.missingField)
        // no step to confirm or take the discount opens
        form.buttonFour.performClick()
        assertEquals(listOf(View.GONE, View.GONE), listOf(form.layoutOne.visibility, form.layoutThree.visibility))
    }
}
