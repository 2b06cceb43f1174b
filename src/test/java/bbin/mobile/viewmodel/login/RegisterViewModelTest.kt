/*
 * Drives a RegisterViewModel through a whole sign-up against a LocalApi that gives a fixed JSON
 * answer for each path. It checks that a required e-mail left empty stops the send. It then checks
 * that, once the e-mail is filled, the registration body carries the form values and the captcha
 * session id. registerViewModelOn wires every check and use case onto one RegisterRepositoryImpl
 * over that server, and an in-memory Room database backs the repository's DAO. The calls follow
 * the screen's order: fetch the form, pick the currency, fill and check each field, then register.
 */
package bbin.mobile.viewmodel.login

import android.preference.PreferenceManager
import android.provider.Settings
import androidx.room.Room
import app.LocalApi
import app.agreement.FieldFocus
import app.agreement.FocusError
import app.common.DeviceIdProvider
import app.login2.AccountPasswordLoginUseCase
import app.register.RegisterRepositoryImpl
import app.register.check.AccountCheck
import app.register.check.CgPayCheck
import app.register.check.IntroCheck
import app.register.check.NicknameCheck
import app.register.check.RegisterCounter
import app.register.check.RegisterDataCheck
import app.register.check.RegisterField
import app.register.check.RegisterInit
import app.register.check.RegisterStore
import app.register.check.TokenGenerator
import app.register.check.UserRegister
import app.unused
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.session.GetConfigUseCase
import bbin.mobile.session.SessionConfigSyncer
import bbin.mobile.viewmodel.ViewModelRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RegisterViewModelTest {
    @get:Rule val rule = ViewModelRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets Room accept queries from the test thread, which it refuses by
     * default. Each test instance gets a fresh database, closed in close().
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * The Init answer sets currency RMB and marks userName, password, email, rmNum and currency as
     * required for RMB, with aGVerify on email. The required email is why the first startRegister
     * stops at EMAIL.
     */
    private val init = """{"fcacheType":"A","safeLobby":{"aliyunSwitch":"N"},"basic":{"currency":"RMB"},
        "form":{"RMB":{"userName":{"required":true,"aGSwitch":true},"password":{"required":true,"aGSwitch":true},
        "email":{"required":true,"aGSwitch":true,"aGVerify":true},"rmNum":{"required":true,"aGSwitch":true},
        "currency":{"required":true,"aGSwitch":true}}}}"""

    /**
     * Each path the view model may call gets one fixed answer. The Register answer's confirm_type
     * "2" picks the branch checked at the end, where the confirmation screen gets its bundle and
     * no log-in happens.
     */
    @Test
    fun theFormIsCheckedThenTheRegistrationIsSent() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/Register/Init" to init,
        "/elibomApi/WebService/AIO6/Register/Securimage" to """{"base64":"img1","PHPSESSID":"php1"}""",
        "/elibomApi/WebService/AIO6/Register/CheckAccount" to """{"result":"ok"}""",
        "/elibomApi/WebService/AIO6/Register/CheckData" to """{"unique":true}""",
        "/elibomApi/WebService/AIO6/AIOApp/ServerTimeGMT" to """{"serverTimeGMT":"Tue, 15 Dec 2026 03:00:00 GMT"}""",
        "/elibomApi/WebService/AIO6/Register/Register" to """{"confirm_type":"2"}""",
    )).use { server ->
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // The ANDROID_ID written just above is in place before the view model, and with it
        // TokenGenerator's DeviceIdProvider, is created.
        val vm = registerViewModelOn(server, db)
        // The empty observer keeps safeLobbyLive active for the rest of the test and ignores its
        // values.
        vm.safeLobbyLive.observeForever {}

        // fetchRegister loads the form and the captcha. The Securimage answer's base64 "img1"
        // lands in captchaImageLive, and its PHPSESSID "php1" later shows up as cid in the
        // registration body.
        vm.fetchRegister()
        assertEquals("img1", vm.captchaImageLive.value)
        vm.changeCurrency("RMB")
        vm.account = "player1"
        vm.checkAccount("player1")
        vm.password = "Qw3rtyZ9"
        vm.checkInputField(RegisterField.PASSWORD, "player1")
        vm.checkPassword = "Qw3rtyZ9"
        vm.checkInputField(RegisterField.CKPASSWORD, "Qw3rtyZ9")
        vm.secureCode = "1234"
        // The secureCode typed above is what the body must carry as rmNum "1234".
        vm.captchaPassed = true

        // the required e-mail is missing: nothing is sent
        vm.startRegister()
        // The field error is a one-shot event. peekContent reads it without consuming it, and the
        // next line proves that no Register/Register request went out.
        assertEquals(FieldFocus(RegisterField.EMAIL, FocusError.Empty), vm.fieldErrorLive.value!!.peekContent())
        assertTrue(server.requests.none { it.path.contains("Register/Register") })

        vm.email = "a@b.c"
        vm.checkRegisterData(RegisterField.EMAIL, "a@b.c")
        vm.startRegister()
        // The last request is taken as the registration. The assert message is the whole body, so
        // a failure shows which field is missing.
        val sent = server.requests.last().body
        assertTrue(sent, sent.contains("\"userName\":\"player1\"") && sent.contains("\"currency\":\"RMB\"") &&
            sent.contains("\"rmNum\":\"1234\"") && sent.contains("\"cid\":\"php1\"") && sent.contains("\"email\":\"a@b.c\""))
        // confirm_type 2 waits for the mail: no log in, the confirmation screen gets account and e-mail
        assertEquals(true, vm.registerSuccessLive.value!!.peekContent())
        assertEquals("a@b.c", vm.successBundleLive.value!!.peekContent().getString("email"))
        // The rule's error list must stay empty, so no call in the flow may have failed.
        assertEquals(emptyList<Throwable>(), rule.errors)
    }
}

/** A RegisterViewModel over the register repository that asks [server]; the log-in, config and session use cases stay unused. */
fun registerViewModelOn(server: LocalApi, db: AppDatabase): RegisterViewModel {
    val app = RuntimeEnvironment.getApplication()
    // The server's api() fills both API parameters, and the DAO comes from the caller's database.
    val repo = RegisterRepositoryImpl(app, server.api(), db.registerDao(), server.api())
    val prefs = SharedPreferenceDataSource(PreferenceManager.getDefaultSharedPreferences(app))
    // Arguments follow the constructor's order. Every check plus RegisterCounter, RegisterStore,
    // RegisterInit, UserRegister and CgPayCheck share repo, and TokenGenerator gets the device id.
    return RegisterViewModel(app, RegisterCounter(repo), RegisterStore(repo), TokenGenerator(DeviceIdProvider(app)),
        AccountCheck(repo), IntroCheck(repo), RegisterDataCheck(repo), NicknameCheck(repo), RegisterInit(repo),
        UserRegister(repo), AccountPasswordLoginUseCase(unused(), unused(), prefs), GetConfigUseCase(unused()),
        SessionConfigSyncer(unused(), unused()), CgPayCheck(repo))
}
