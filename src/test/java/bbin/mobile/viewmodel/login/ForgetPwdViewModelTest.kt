/*
 * Checks the forgot-password view model over a local server serving VerifyCode, Verifyimage and
 * ForgetPwd. Loading the captcha takes two requests: VerifyCode gives the SR, SS and TS tokens,
 * then Verifyimage is asked for SR and returns the image and a PHPSESSID. The submitted body must
 * carry the user's three inputs plus those four tokens.
 */
package bbin.mobile.viewmodel.login

import android.preference.PreferenceManager
import app.LocalApi
import app.common.DeviceIdProvider
import app.common.VersionHelper
import app.core.usecase.login.ForgetPasswordUseCase
import app.login.UserRepository
import app.login2.VerifyImageLoader
import app.register.RegisterRepositoryImpl
import app.register.check.VerifyCodeFetch
import app.unused
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.viewmodel.ViewModelRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ForgetPwdViewModelTest {
    @get:Rule val rule = ViewModelRule()

    private val base = "/elibomApi/WebService/AIO6/"

    @Test
    fun theCaptchaIsFetchedAndTheFormGoesOutWithItsTokens() = LocalApi(mapOf(
        "${base}Register/VerifyCode" to """{"SR":"sr1","SS":"ss1","TS":"ts1"}""",
        "${base}UserManage/Verifyimage" to """{"base64":"aW1n","PHPSESSID":"php1"}""",
        "${base}UserManage/ForgetPwd" to """{"mail_address":"a***@mail.test","msg":""}""",
    )).use { server ->
        val app = RuntimeEnvironment.getApplication()
        val prefs = SharedPreferenceDataSource(PreferenceManager.getDefaultSharedPreferences(app))
        val users = UserRepository(app, server.api(), server.api(), unused(), unused(), prefs,
            DeviceIdProvider(app), unused(), unused(), VersionHelper(app))
        val register = RegisterRepositoryImpl(app, server.api(), unused(), server.api())
        val vm = ForgetPwdViewModel(VerifyImageLoader(users), ForgetPasswordUseCase(users), VerifyCodeFetch(register))

        // the screen loads the captcha on start: the image comes for the code's SR token
        vm.loadVerifyCode()
        // requests[1] is the second request, after VerifyCode, so its query must carry the SR from
        // the first answer.
        assertEquals("${base}UserManage/Verifyimage?SR=sr1", server.requests[1].path)
        assertEquals("aW1n", vm.verifyImageBase64.value)

        vm.userName = "player1"
        vm.password = "1234"
        vm.verifyCode = "5678"
        vm.submitForgetPassword()
        val body = server.requests.last().body
        // Each value is looked for as a quoted JSON string in the body, and the value itself is
        // the assertion message, so a failure names the missing one.
        listOf("player1", "1234", "5678", "php1", "sr1", "ss1", "ts1").forEach { assertEquals(it, true, body.contains("\"$it\"")) }
        assertEquals("a***@mail.test", vm.forgetPwdResultData.value!!.mail_address)
        // loading went on for the submit and off with the answer
        assertEquals(false, vm.loading.value!!.peekContent())
        assertEquals(emptyList<Throwable>(), rule.errors)
    }
}
