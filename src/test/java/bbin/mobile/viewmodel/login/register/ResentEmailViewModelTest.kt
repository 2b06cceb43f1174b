/*
 * Checks the screen that resends the confirmation mail. ResentEmailViewModel fetches captcha
 * tokens and an image, and resendMailCheck then posts the account, the e-mail, the typed code, the
 * image session id and the three tokens. Answers live in a mutable map keyed by path, so the test
 * can change what MailResend returns between calls. A result of "2" must show the wrong-account
 * warning, and "1" must navigate to log-in on the password tab. A second test builds the screen
 * with no answers and expects the fetch it starts to fail with an HttpException.
 */
package bbin.mobile.viewmodel.login.register

import android.preference.PreferenceManager
import app.LocalApi
import app.common.DeviceIdProvider
import app.common.VersionHelper
import app.di2.ObjectFactory
import app.login.UserRepository
import app.login2.VerifyImageLoader
import app.register.RegisterRepositoryImpl
import app.register.check.VerifyCodeFetch
import app.unused
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.viewmodel.ViewModelRule
import com.game6.`in`.r1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class ResentEmailViewModelTest {
    @get:Rule val rule = ViewModelRule()

    private val base = "/elibomApi/WebService/AIO6/"

    @Test
    fun theResendGoesOutWithTheCaptchaTokensAndASentMailLeadsBackToLogIn() {
        // The map is mutable because a later line swaps the MailResend answer. The assertions
        // after that swap rely on LocalApi reading this map at request time.
        val answers = mutableMapOf(
            "${base}Register/VerifyCode" to """{"SR":"sr1","SS":"ss1","TS":"ts1"}""",
            "${base}UserManage/Verifyimage" to """{"base64":"aW1n","PHPSESSID":"php1"}""",
            "${base}Register/MailResend" to """{"result":"2"}""")
        LocalApi(answers).use { server ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = SharedPreferenceDataSource(PreferenceManager.getDefaultSharedPreferences(app))
            // UserRepository gets both APIs from the server plus preferences, a device id and a
            // version helper. In this test it is reached only through VerifyImageLoader.
            val users = UserRepository(app, server.api(), server.api(), unused(), unused(), prefs,
                DeviceIdProvider(app), unused(), unused(), VersionHelper(app))
            val register = RegisterRepositoryImpl(app, server.api(), unused(), server.api())
            // ObjectFactory.createMailResend builds the resend use case on the same register
            // repository that VerifyCodeFetch uses.
            val vm = ResentEmailViewModel(app, VerifyImageLoader(users), ObjectFactory.createMailResend(register), VerifyCodeFetch(register))
            // the fetch started in init answers at once here, before the image field stands: fetch again
            vm.fetchVerifyCode()
            // The image field holds the base64 text exactly as Verifyimage sent it.
            assertEquals("aW1n", vm.verifyImageLiveData.value)

            vm.account = "player1"
            vm.email = "a@b.co"
            vm.verifyCode = "5678"
            vm.resendMailCheck()
            val body = server.requests.last { it.path.contains("MailResend") }.body
            // Each value must appear as a quoted JSON string: the three typed fields, php1 from
            // Verifyimage, and sr1, ss1 and ts1 from VerifyCode.
            listOf("player1", "a@b.co", "5678", "php1", "sr1", "ss1", "ts1").forEach { assertTrue(it, body.contains("\"$it\"")) }
            // a wrong account is told and a fresh captcha is fetched
            assertEquals(app.getString(R.string.resentemail_account_err), vm.warningLiveData.value!!["content"])
            assertEquals(true, vm.getLoadingStatus().value!!.peekContent())

            // Result "1" counts as sent. The next lines expect navigation to the login fragment
            // with selectTab "pwd".
            answers["${base}Register/MailResend"] = """{"result":"1"}"""
            vm.resendMailCheck()
            val next = vm.navigation.value!!.peekContent()
            assertEquals(R.id.action_resentEmailFragment_to_loginFragment, next.resId)
            assertEquals("pwd", next.bundle!!.getString("selectTab"))
            // No failure may reach the rule in either resend round.
            assertEquals(emptyList<Throwable>(), rule.errors)
        }
    }

    /**
     * With an empty answer map every path fails. Only constructing the screen is needed: the fetch
     * its init starts must put exactly one HttpException into rule.errors.
     */
    @Test
    fun aFailedVerifyCodeFetchIsTold() = LocalApi(emptyMap()).use { server ->
        val app = RuntimeEnvironment.getApplication()
        val prefs = SharedPreferenceDataSource(PreferenceManager.getDefaultSharedPreferences(app))
        val users = UserRepository(app, server.api(), server.api(), unused(), unused(), prefs,
            DeviceIdProvider(app), unused(), unused(), VersionHelper(app))
        val register = RegisterRepositoryImpl(app, server.api(), unused(), server.api())
        // the stand-in has no verify code answer: the fetch the screen starts fails
        ResentEmailViewModel(app, VerifyImageLoader(users), ObjectFactory.createMailResend(register), VerifyCodeFetch(register))
        assertTrue(rule.errors.single() is HttpException)
    }
}
