/*
 * Builds the real MainActivity against a LocalApi to cover each withdrawal way the form takes.
 * Every test runs startApp first, directly or through openForm. startApp fills the shared lateinit
 * activity field, points the base URL and the Retrofit global domain at the server, and saves a
 * member whose user id and session id the requests are later checked for. Tests then navigate
 * through MainViewModel and wait with settle. They reach the current screen through page(), the
 * nav host's primary navigation fragment.
 */
package bbin.mobile.ui.fragment.withdrawal

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.LocalApi
import app.common.AppExtraKey
import app.di.AppConfig
import app.dispensing.dialog.PaymentMethod
import bbin.mobile.AppComponent
import bbin.mobile.MyHiltApplication
import bbin.mobile.data.api.login.UserData
import bbin.mobile.fingerTap
import bbin.mobile.ui.fragment.deposit.CGPayLoginFragment
import bbin.mobile.ui.fragment.deposit.CryptoWalletBindFragment
import com.game6.`in`.r1.R
import com.obverio.aio6.v6.ui.activity.MainActivity
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The bank withdrawal form opened from the withdrawal page, against a server on this machine: it
 * loads the balance, account and limits; the amount is checked against them as it is typed; a
 * filled, valid form is checked by the server and the withdrawal goes out. A crypto without a
 * wallet opens the wallet bind page from the form.
 */
@RunWith(RobolectricTestRunner::class)
class DispensingSendFragmentTest {
    /**
     * Every answer key uses this prefix, except the bank-set check.
     */
    private val manage = "/elibomApi/WebService/AIO6/DepositManage"

    /**
     * Each test builds its own LocalApi and closes it with use when the test body ends. Here
     * withdraw_bank maps the bank id b3 to its display text, and the Withdrawal body must name b3
     * as bank_id.
     */
    @Test
    fun aBankWithdrawalLoadsTheFormChecksTheAmountAndGoesOut() = LocalApi(mapOf(
        "$manage/Display" to """{"status":"000","data":{"withdraw_bank":{"b3":"ABC 1234"},"withdrawal_person":"Lee","bb_balance":"1000",
            "external_balance":"1000","withdrawal_min":"100","withdrawal_max":"5000","withdrawal_charge_percent":"1.5",
            "withdrawal_charge_max":"10","fee_msg":""}}""",
        "$manage/CheckWithdrawal" to """{"status":"000","data":{"status":"Y","pass":"Y"}}""",
        "$manage/Withdrawal" to """{"status":"000","data":{"cash_mem":"600","total_charge":"6","give_back":"0","cash":"400"}}""",
        "$manage/GetPageInfo" to """{"status":"000","data":{"withdraw_switch":"Y","cgpay_switch":"N","goubaupay_switch":"N","crypto_switch":"N","epoints_switch":"N"}}""",
        "/elibomApi/WebService/AIO6/MemberManage/CheckBankSet" to """{"status":"000","data":{"checkBankData":"Y"}}""",
    )).use { api ->
        // The member page opens the withdrawal page; its bank button opens the form for a member whose bank is set.
        startApp(api)
        activity.mainViewModel.navigate(R.id.withdrawalFragment)
        // The bank button becomes visible only after the page's answers arrive, so the wait is on
        // its visibility.
        settle { (page() as? WithdrawalFragment)?.viewDataBinding?.btnWithdraw?.visibility == View.VISIBLE }
        (page() as WithdrawalFragment).viewDataBinding.btnWithdraw.performClick()
        settle { nav.currentDestination?.id == R.id.dispensingSendFragment }
        val form = page() as DispensingSendFragment
        val views = form.viewDataBinding
        settle { views.tvAccount.text.toString() == "ABC 1234" }
        assertEquals(listOf("ABC 1234", "Lee"), listOf(views.tvAccount, views.etWithdrawalPerson).map { it.text.toString() })
        // The 1000 balance is formatted with grouping and two decimals, followed by the member's
        // currency.
        assertEquals("1,000.00 ${form.baseViewModel.currency}", form.baseViewModel.displayAmountLiveData.value)
        // the bank form takes the page, without the crypto-only rate parts
        assertTrue(views.tvAccount.height > 0 && !views.cryptoMiddle.btnConfirmRate.isShown)
        // its Balance tells the balance after the deductions
        views.btnBalance.scrolledIn().fingerTap()
        settle { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvNoticeNsg) != null }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvNoticeNsg).text.contains("1,000.00"))
        ShadowDialog.getLatestDialog().dismiss()

        // Below the lower limit, then over the balance: the message says which, and nothing is sent.
        views.etWdAmount.setText("50")
        // 50 is below the withdrawal_min of 100.
        assertEquals(form.getString(R.string.dispensing_amount_lower_limit), views.tvAmountMsg.text.toString())
        views.etWdAmount.setText("2000")
        // 2000 is within the withdrawal_max of 5000 but above the 1000 balance, so the
        // over-balance message shows.
        assertEquals(form.getString(R.string.dispensing_amount_over_acc), views.tvAmountMsg.text.toString())
        views.btnConfirm.performClick()
        // A good amount without the withdrawal password: the password is asked for, nothing is sent.
        views.etWdAmount.setText("400")
        views.btnConfirm.performClick()
        assertEquals(form.getString(R.string.dispensing_field_no_empty), views.tvWdPwdMsg.text.toString())
        assertEquals(View.VISIBLE, views.tvWdPwdMsg.visibility)
        // Neither the refused amounts nor the missing password led to a check request.
        assertTrue(api.requests.none { it.path.startsWith("$manage/CheckWithdrawal") })

        // 400 at 1.5% is a fee of 6 (the cap is 10); with the password the form is checked, then sent.
        views.etWdPwd.setText("1234")
        assertEquals(listOf(View.GONE, View.GONE, "$6"), listOf(views.tvAmountMsg.visibility, views.tvWdPwdMsg.visibility, views.tvHandlingFee.text.toString()))
        views.btnConfirm.performClick()
        settle { form.baseViewModel.applyDispensingLiveData.value != null }
        // cash_mem is 600, the server's balance after the 400 is taken.
        assertEquals("600", form.baseViewModel.applyDispensingLiveData.value!!.peekContent().cash_mem)
        // the result dialog: each value under its title, and a worded button
        settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvCashMem) != null }
        val result = ShadowDialog.getLatestDialog()
        // Titles and values are read by id from the latest dialog.
        assertEquals(listOf("Balance", "$600", "Confirm"), listOf(R.id.tvCashMemTitle, R.id.tvCashMem, R.id.btnConfirm).map { result.findViewById<TextView>(it).text.toString() })
        val body = api.requests.single { it.path.startsWith("$manage/Withdrawal") }.body
        // The body is checked for parts, not for exact JSON, so field order does not matter.
        assertTrue(body, listOf("\"bank_id\":\"b3\"", "\"password\":\"1234\"", "\"cash\":\"400\"").all { it in body })
    }

    /**
     * This crypto entry carries no address, unlike the later crypto test's TX1, and the add-wallet
     * button is expected to show.
     */
    @Test
    fun aCryptoWithoutAWalletOpensTheBindPageWhichBindsTheAddressAndReturnsToTheForm() = LocalApi(mapOf(
        "$manage/Crypto/Display" to """{"status":"000","data":{"listWithdrawCrypto":[{"strId":"7","strName":"USDT"}],
            "strBBBalance":"1000","strExternalBalance":"1000"}}""",
        "$manage/Crypto/Bind" to """{"status":"000","data":{}}""",
    )).use { api ->
        val crypto = openForm(api, PaymentMethod.Crypto).viewDataBinding.cryptoMiddle
        settle { crypto.tvAccount.text.toString() == "USDT" }
        assertEquals(View.VISIBLE, crypto.btnCryptoAddWallet.visibility)
        crypto.btnCryptoAddWallet.performClick()
        settle { nav.currentDestination?.id == R.id.cryptoWalletBindFragment }
        val bind = page() as CryptoWalletBindFragment
        val views = bind.viewDataBinding
        assertEquals(bind.getString(R.string.crypto_pay_binding, "USDT"), views.hintText.text.toString())
        // Send starts disabled, before any address is typed.
        assertEquals(false, views.actionButton.isEnabled)
        views.inputField.setText("TXaddr1")
        views.actionButton.performClick()
        // Bound: the bind page gives way to the crypto form.
        settle { nav.currentDestination?.id == R.id.dispensingSendFragment }
        val body = api.requests.single { it.path.startsWith("$manage/Crypto/Bind") }.body
        // bank_info_id goes out as the number 7, although strId came as the string "7".
        assertTrue(body, listOf("\"bank_info_id\":7", "\"account\":\"TXaddr1\"").all { it in body })
        assertEquals(PaymentMethod.Crypto, (page() as DispensingSendFragment).dispensingType)
        // The entry before the current form is also a form, so the back stack holds two forms,
        // with the crypto one on top.
        assertEquals(R.id.dispensingSendFragment, nav.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun aCgPayWithdrawalNeedsANameThatFitsTheCurrencyThenGoesOut() = LocalApi(mapOf(
        "$manage/CGGB/Display" to """{"status":"000","data":{"account":{"id":"w9","bank_name":"CGPay","bank_account":"cg-77"},
            "bb_balance":"1000","withdrawal_min":"100","withdrawal_max":"5000","offer_max":"0","currency_fee":"0"}}""",
        "$manage/CheckWithdrawal" to """{"status":"000","data":{"pass":"Y"}}""",
        "$manage/CGGB/Withdrawal" to """{"status":"000","data":{"cash_mem":"700","cash":"300","cg_offer":"0"}}""",
    )).use { api ->
        val form = openForm(api, PaymentMethod.CGPay, currency = "RMB")
        // The currency RMB is saved on the member, which brings in the name rule this test checks.
        val views = form.viewDataBinding
        // The account shows as the bank name and the account joined by a full-width dash.
        settle { views.tvAccount.text.toString() == "CGPay－cg-77" }
        views.etWdAmount.setText("300")
        views.etWdPwd.setText("1234")
        // An RMB name must be written in Chinese: the rule's message shows and holds the form back.
        views.etWithdrawalPerson.setText("Lee")
        assertEquals(form.getString(R.string.rex_realnameRMB_error), views.tvWithdrawalPersonMsg.text.toString())
        views.btnConfirm.performClick()
        // While the name message shows, the click sends no check request.
        assertTrue(api.requests.none { it.path.startsWith("$manage/CheckWithdrawal") })

        views.etWithdrawalPerson.setText("李四")
        assertEquals(View.GONE, views.tvWithdrawalPersonMsg.visibility)
        views.btnConfirm.performClick()
        settle { form.baseViewModel.applyCGPayLiveData.value != null }
        // The check for this way carries payType=CGPay as a query, which is why requests are
        // matched by prefix.
        assertTrue(api.requests.any { it.path.startsWith("$manage/CheckWithdrawal?payType=CGPay") })
        val body = api.requests.single { it.path.startsWith("$manage/CGGB/Withdrawal") }.body
        assertTrue(body, listOf("\"password\":\"1234\"", "\"cash\":\"300\"").all { it in body })
    }

    /**
     * The only answer is a failure for the QR-code request: status 504 with an error message.
     */
    @Test
    fun theCgPayLogInPageSaysWhenTheAccountCannotBeBound() = LocalApi(mapOf(
        "$manage/CGGB/QRcode" to """{"status":"504","errorCode":"02","code":"111030260","msg":"Cannot bind"}""",
    )).use { api ->
        startApp(api)
        // The page is opened directly, as the CGPay type with binding allowed.
        activity.mainViewModel.navigate(R.id.cgpayLoginFragment, bundleOf("CGPayType" to PaymentMethod.CGPay.name, "canBinding" to true))
        settle { nav.currentDestination?.id == R.id.cgpayLoginFragment }
        val views = (page() as CGPayLoginFragment).viewDataBinding
        // As their names stand, amountInput takes the account and noteInput the password here.
        views.amountInput.setText("cg-77")
        views.noteInput.setText("pw1")
        views.firstButton.fingerTap()
        settle { views.bottomLayout.isShown }
        assertTrue(api.requests.any { it.path.startsWith("$manage/CGGB/QRcode") })
        // After the failure, the page hides its top part and shows the notice message.
        assertTrue(!views.topLayout.isShown && views.root.findViewById<TextView>(R.id.tvNoticeMsg).isShown)
    }

    /**
     * The check answers pass N with a give_back of 20, and the member must confirm before the
     * EPoints withdrawal goes out.
     */
    @Test
    fun anEPointsWithdrawalThatGivesABonusBackGoesOutOnlyOnceTheMemberAgrees() = LocalApi(mapOf(
        "$manage/Epoints/Display" to """{"status":"000","data":{"account":{"bank_account":"ep-5","id":"e5"},"withdrawal_person":"Lee",
            "bb_balance":"1000","external_balance":"1000","withdrawal_min":"100","withdrawal_max":"5000","withdrawal_charge_max":"0",
            "withdrawal_charge_percent":"0","is_withdrawal_charge":"N","offer_percent":"0","offer_max":"0","fee_msg":"","currency_fee":"0",
            "interest_maintain":false,"is_bank_switch":"N","usual_list":[{"id":3,"bank_name":"ABC","bank_account":"6222"}]}}""",
        "$manage/CheckWithdrawal" to """{"status":"000","data":{"pass":"N","give_back":"20"}}""",
        "$manage/Epoints/Withdrawal" to """{"status":"000","data":{"cash":"300","cash_mem":"700","fee_msg":"","give_back":"20","total_charge":"0","offer":"0"}}""",
    )).use { api ->
        val form = openForm(api, PaymentMethod.EPoints)
        val views = form.viewDataBinding
        settle { views.tvEPointsBankAccount.text.isNotEmpty() }
        views.etWdAmount.setText("300")
        views.etWdPwd.setText("1234")
        views.btnConfirm.performClick()
        // The check says a bonus of 20 is taken back: the member is asked, nothing goes out yet.
        settle { activity.fragmentManager.findFragmentByTag("dialogTag")?.view?.findViewById<View>(R.id.tvNoticeNsg) != null }
        val ask = activity.fragmentManager.findFragmentByTag("dialogTag").view!!
        assertTrue(ask.findViewById<android.widget.TextView>(R.id.tvNoticeNsg).text.contains("20"))
        assertTrue(api.requests.none { it.path.startsWith("$manage/Epoints/Withdrawal") })
        ask.findViewById<View>(R.id.btnConfirm).performClick()
        settle { form.baseViewModel.applyEPointsLiveData.value != null }
        val body = api.requests.single { it.path.startsWith("$manage/Epoints/Withdrawal") }.body
        // acc_id comes from account.id, real_name from withdrawal_person, and bank_id, as a
        // number, from the single usual_list entry.
        assertTrue(body, listOf("\"acc_id\":\"e5\"", "\"real_name\":\"Lee\"", "\"bank_id\":3", "\"cash\":\"300\"").all { it in body })
    }

    /**
     * The check answers pass N with gov_money 10, and no withdrawal answer is given, since the
     * member declines.
     */
    @Test
    fun anEPointsWithdrawalWhoseFeeTheMemberDeclinesCanBeSentAgain() = LocalApi(mapOf(
        "$manage/Epoints/Display" to """{"status":"000","data":{"account":{"bank_account":"ep-5","id":"e5"},"withdrawal_person":"Lee",
            "bb_balance":"1000","external_balance":"1000","withdrawal_min":"100","withdrawal_max":"5000","withdrawal_charge_max":"0",
            "withdrawal_charge_percent":"0","is_withdrawal_charge":"N","offer_percent":"0","offer_max":"0","fee_msg":"","currency_fee":"0",
            "interest_maintain":false,"is_bank_switch":"N","usual_list":[{"id":3,"bank_name":"ABC","bank_account":"6222"}]}}""",
        "$manage/CheckWithdrawal" to """{"status":"000","data":{"pass":"N","gov_money":"10"}}""",
    )).use { api ->
        val form = openForm(api, PaymentMethod.EPoints)
        val views = form.viewDataBinding
        settle { views.tvEPointsBankAccount.text.isNotEmpty() }
        views.etWdAmount.setText("300")
        views.etWdPwd.setText("1234")
        views.btnConfirm.performClick()
        // The check asks the member to agree to a fee of 10; the member declines, and Send works again.
        settle { activity.fragmentManager.findFragmentByTag("dialogTag")?.view?.findViewById<View>(R.id.btnCancel) != null }
        activity.fragmentManager.findFragmentByTag("dialogTag").view!!.findViewById<View>(R.id.btnCancel).performClick()
        // After the decline, the confirm button must be enabled again for another try.
        assertTrue(views.btnConfirm.isEnabled)
    }

    /**
     * The crypto entry charges 2% capped at 5 and gives a 1% bonus capped at 3, and its address
     * TX1 is where the withdrawal must go.
     */
    @Test
    fun aCryptoWithdrawalShowsCappedFeesAtTheConfirmedRateAndGoesOutToTheWallet() = LocalApi(mapOf(
        "$manage/Crypto/Display" to """{"status":"000","data":{"listWithdrawCrypto":[{"strId":"7","strName":"USDT","address":"TX1",
            "strWithdrawalMin":"10","strWithdrawalMax":"5000","strChargePercent":"2","strChargeMax":"5","strNeedCharge":"N"}],
            "strOfferPercent":"1","strOfferMax":"3","strBBBalance":"1000","strExternalBalance":"1000"}}""",
        "$manage/Crypto/Exchange" to """{"status":"000","data":{"strRate":"0.5","basicRate":"1","iExpire":30}}""",
        "$manage/CheckWithdrawal" to """{"status":"000","data":{"pass":"Y"}}""",
        "$manage/Crypto/Withdrawal" to """{"status":"000","data":{"strCashMem":"600","strCash":"400","strCryptoCash":"199"}}""",
    )).use { api ->
        val form = openForm(api, PaymentMethod.Crypto)
        val crypto = form.viewDataBinding.cryptoMiddle
        settle { crypto.tvAccount.text.toString() == "USDT" }
        // The rate button is scrolled fully into the window first, so the tap lands on it;
        // confirming the rate must start the countdown.
        crypto.btnConfirmRate.scrolledIn().fingerTap()
        settle { (form.baseViewModel.countdownLiveData.value ?: 0) > 0 }
        assertTrue((form.baseViewModel.countdownLiveData.value ?: 0) > 0)
        crypto.etWdPwd.setText("1234")
        // Without the caps, 2% of 400 would be 8 and 1% would be 4.
        crypto.etWdAmount.setText("400")
        // 2% of 400 is capped at 5, the 1% bonus at 3: (400 - 5 + 3) at the rate 0.5 arrives as 199.
        assertEquals(listOf("$5", "$3", "199.00"), listOf(crypto.tvHandlingFee, crypto.tvBonus, crypto.tvRealFee).map { it.text.toString() })
        // while the rate holds, Send shows and takes a finger
        crypto.btnConfirm.scrolledIn().fingerTap()
        settle { form.baseViewModel.applyCryptoLiveData.value != null }
        val body = api.requests.single { it.path.startsWith("$manage/Crypto/Withdrawal") }.body
        // Each of the id, password, amount and address must appear in the body as a quoted string.
        assertTrue(body, listOf("7", "1234", "400", "TX1").all { "\"$it\"" in body })
    }

    /** The view, the form scrolled to show it whole on the window (and laid out there). */
    private fun View.scrolledIn() = apply {
        // Asks the view's parents to scroll its whole rectangle on screen at once, then runs 300
        // ms of main-looper time so the scroll and layout finish before the caller taps.
        requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    private lateinit var activity: MainActivity
    /**
     * A getter, so it reads the activity that startApp built last; using it before startApp
     * throws, because the lateinit field is still unset.
     */
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)
    /**
     * Both double-bangs throw if the nav host or its primary fragment is missing; tests cast the
     * result to the screen they expect.
     */
    private fun page() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * Each of at most 60 rounds runs 100 ms of main-looper time, then checks the condition and
     * returns from settle as soon as it holds. Otherwise it sleeps 50 ms of real time for server
     * threads. After 6 s of looper time it simply returns, and the next assertion reports any
     * failure.
     */
    private fun settle(done: () -> Boolean) {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** The app, its member logged in, opens the form as the withdrawal page does with the chosen way. */
    private fun openForm(api: LocalApi, method: PaymentMethod, currency: String = ""): DispensingSendFragment {
        startApp(api, currency)
        // The way is put in the bundle under the DispensingType key name.
        activity.mainViewModel.navigate(R.id.dispensingSendFragment, bundleOf(AppExtraKey.DispensingType.name to method))
        settle { nav.currentDestination?.id == R.id.dispensingSendFragment }
        return page() as DispensingSendFragment
    }

    private fun startApp(api: LocalApi, currency: String = "") {
        // The base URL is set before the activity is built, and the Retrofit global domain right
        // after; both point at the local server.
        AppConfig.baseUrl = "${api.url}/"
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        RetrofitUrlManager.getInstance().setGlobalDomain(api.url)
        // Reaches the app's graph through the Hilt application's generated component, in order to
        // save the member.
        val graph = ((RuntimeEnvironment.getApplication() as MyHiltApplication).generatedComponent() as AppComponent).graph()
        // The user id 1001 and session id s1 set here are what the tests compare on recorded
        // requests. The currency is empty unless a test passes one.
        graph.loginRepository.saveUserData(UserData("member7", "", false).apply { userID = "1001"; sid = "s1"; this.currency = currency })
    }
}
