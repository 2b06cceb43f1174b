/*
 * Tests the pattern-setting view model against one faked LoginRepository, plus a local HTTP server
 * whose answers come from a path-to-body map. The fake's lambdas append every bound pattern to
 * bound and every enable flag to patternEnabled, so the tests check what actually reached the
 * repository. viewModel wires every use case around that same fake. Only VerifyCheck reaches the
 * local server. The tests that bind a pattern first write ANDROID_ID into the secure settings.
 */
package bbin.mobile.viewmodel.member.personal

import android.preference.PreferenceManager
import android.provider.Settings
import app.LocalApi
import app.common.DeviceIdProvider
import app.login.LoginRepository
import app.login.pattern.PatternBinding
import app.login.pattern.PatternRemoval
import app.login2.UserLoginEntityLoader
import app.login2.UserRepository
import app.login2.UserSessionStore
import app.ralleto.PomeloLogin
import app.ralleto.VerifyCheck
import app.talnemex.RalleToRepositoryImpl
import app.unused
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.api.login.gesture.PatternBindingResponse
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.session.GetConfigUseCase
import bbin.mobile.session.SessionConfigSyncer
import app.register.check.DomainReachabilityChecker
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import com.game6.`in`.r1.R
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PatternSettingViewModelTest {
    @get:Rule val rule = ViewModelRule()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Patterns passed to getPatternBinding, in call order; it stays empty until a bind gets
     * through to the repository.
     */
    private val bound = mutableListOf<String>()
    /**
     * Flags passed to setPatternEnabled, in call order.
     */
    private val patternEnabled = mutableListOf<Boolean>()
    /**
     * ralleToSwitch starts true, so binding in the first test asks for a secure code first. The
     * second test sets it false on this instance. JUnit creates a new test-class instance for each
     * test, so that change does not carry over.
     */
    private val member = UserData("ab", "", false).apply { userID = "u1"; ralleToSwitch = true }
    /**
     * getUserDataSingle answers with an error and getUserLoginInfoByIDDirectly with null.
     * getPatternBinding always answers success after recording its argument.
     */
    private val user: LoginRepository = fake(
        "getSessionInfoDirectly" to SessionInfo("u1", "s1", "6"),
        "getCurrentUserDirectly" to member,
        "getUserDataSingle" to Single.error<UserData>(IllegalStateException("no socket here")),
        "getPatternBinding" to { p: Any? -> bound += p as String; Single.just(PatternBindingResponse(true)) },
        "setPatternEnabled" to { e: Any? -> patternEnabled += e as Boolean },
        "getSessionInfo" to Single.just(SessionInfo("u1", "s1", "6")),
        "getUserLoginInfoByIDDirectly" to null,
    )

    private val prefs = SharedPreferenceDataSource(PreferenceManager.getDefaultSharedPreferences(context))

    /**
     * VerifyCheck gets RalleToRepositoryImpl over the local server's API, so its code checks
     * become HTTP requests that the tests can inspect.
     */
    private fun viewModel(server: LocalApi) = PatternSettingViewModel(
        context, DeviceIdProvider(context), PatternBinding(user), PatternRemoval(user),
        VerifyCheck(user, RalleToRepositoryImpl(server.api(), prefs)), PomeloLogin(user), UserSessionStore(user),
        GetConfigUseCase(unused()), SessionConfigSyncer(unused(), user), DomainReachabilityChecker(unused(), user, prefs),
        UserLoginEntityLoader(user), UserRepository(user)
    )

    @Test
    fun withTheAuthenticatorOnThePatternIsBoundOnlyAfterTheCodeChecksOut() {
        // The server refuses any code at first; the map is mutable so the first test can switch
        // the answer to accept later in the same run.
        val answers = mutableMapOf("/elibomApi/WebService/AIO6/UBAuth/CheckVerify" to """{"verify":false}""")
        LocalApi(answers).use { server ->
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "dev1")
            val vm = viewModel(server)
            vm.initialize()
            vm.bindPattern("1235")
            // With ralleToSwitch on, binding opens the secure-code dialog instead, and
            // getPatternBinding is not called yet.
            assertEquals(true, vm.secureCodeDialogEvent.value!!.peekContent())
            assertTrue(bound.isEmpty())

            vm.verifySecureCode("111111")
            // A refused code reports false and leaves rebindPattern unset, so the pattern is still
            // not bound.
            assertEquals(false, vm.secureCodeResultEvent.value!!.peekContent())
            assertEquals(null, vm.rebindPattern.value)

            answers["/elibomApi/WebService/AIO6/UBAuth/CheckVerify"] = """{"verify":true}"""
            vm.verifySecureCode("222222")
            // The entered code goes to the server as the token field of the request body.
            assertTrue(server.requests.last().body.contains("\"token\":\"222222\""))
            assertEquals(true, vm.rebindPattern.value)
            // Once rebindPattern is true, the same bindPattern call reaches the repository and
            // fires patternDoneEvent.
            vm.bindPattern("1235")
            assertEquals(listOf("1235"), bound)
            assertEquals(true, vm.patternDoneEvent.value!!.peekContent())
        }
    }

    @Test
    fun aBoundPatternTurnsThePatternLogInOn() = LocalApi(emptyMap()).use { server ->
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "dev1")
        // With the switch off there is no code check. The pattern goes straight to
        // getPatternBinding, and setPatternEnabled receives true.
        member.ralleToSwitch = false
        viewModel(server).bindPattern("1235")
        assertEquals(listOf("1235") to listOf(true), bound to patternEnabled)
    }

    @Test
    fun threeWrongPatternsSendTheMemberBackToLogIn() = LocalApi(emptyMap()).use { server ->
        val vm = viewModel(server)
        vm.onVerifyError()
        vm.onVerifyError()
        // After two failures the message is the gesture_fail_times string filled with "1", and the
        // member is not yet sent back.
        assertEquals(context.getString(R.string.gesture_fail_times, "1"), vm.errorMessage.value)
        assertEquals(null, vm.backToLoginEvent.value)
        // The third failure fires backToLoginEvent.
        vm.onVerifyError()
        assertEquals(true, vm.backToLoginEvent.value!!.peekContent())
    }
}
