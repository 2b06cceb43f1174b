/*
 * Opens ResentEmailFragment against a local server that answers the verify code, captcha image and
 * mail resend calls. The test fills in account, e-mail and code, then submits. The MailResend
 * request body must contain each of the three values as a quoted string.
 */
package bbin.mobile.ui.fragment.login.register

import bbin.mobile.openDestination
import android.os.Looper
import app.LocalApi
import app.di.AppConfig
import com.game6.`in`.r1.R
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ResentEmailFragmentTest {

    @Test
    fun theEnteredAccountMailAndCodeAreSentAgain() {
        // Every stub below answers with the "000" success envelope around its data.
        val ws = "/elibomApi/WebService/AIO6"
        fun ok(data: String) = """{"status":"000","data":$data}"""
        LocalApi(mapOf(
            "$ws/Register/VerifyCode" to ok("""{"SR":"sr1","SS":"ss1","TS":"ts1"}"""),
            "$ws/UserManage/Verifyimage" to ok("""{"base64":"aW1n","PHPSESSID":"php1"}"""),
            "$ws/Register/MailResend" to ok("""{"result":"1"}"""),
        )).use { api ->
            AppConfig.baseUrl = "${api.url}/"
            // Requests are sent to the local server through both AppConfig.baseUrl and the global
            // domain.
            RetrofitUrlManager.getInstance().setGlobalDomain(api.url)
            // the register and e-mail verify pages open this destination
            val host = openDestination(R.id.resentEmailFragment)
            // Up to 100 rounds of sleeping 30 ms and advancing the main looper by 50 ms. Once done
            // holds, the remaining rounds return at once.
            fun runUntil(done: () -> Boolean) = repeat(100) {
                if (done()) return@repeat
                Thread.sleep(30)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            // Runs the pending navigation, so the destination's fragment is in the child list.
            shadowOf(Looper.getMainLooper()).idle()
            val page = host.childFragmentManager.fragments.last() as ResentEmailFragment
            // the captcha the code is typed from
            runUntil { page.viewModel.verifyImageLiveData.value != null }
            val form = page.viewDataBinding
            form.etAccount.setText("player1")
            form.etEmail.setText("a@b.co")
            form.etSecureCode.setText("5678")
            form.btnSubmit.performClick()
            // The list is read under its own lock. lastOrNull gives the latest MailResend request,
            // or null until one arrives.
            fun sent() = synchronized(api.requests) { api.requests.lastOrNull { it.path.contains("MailResend") } }
            runUntil { sent() != null }
            val body = sent()!!.body
            // Each value must appear in quotes, as a JSON string, and the body is the failure
            // message.
            listOf("player1", "a@b.co", "5678").forEach { assertTrue(body, body.contains("\"$it\"")) }
        }
    }
}
