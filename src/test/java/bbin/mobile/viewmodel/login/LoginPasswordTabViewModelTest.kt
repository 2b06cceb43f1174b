/*
 * Builds LoginPasswordTabViewModel as the app does, with a real UserRepository over a local server
 * and the default shared preferences. The first test asks for the account's challenge type and
 * shows how the account text is split into the request, plus which challenge LiveData receives the
 * answer. The other two tests run on a server with no paths at all: a failed domain load after
 * log-in still ends in SUCCESS, and a failed version check before log-in turns loading off and
 * reports an HttpException.
 */
package bbin.mobile.viewmodel.login

import android.preference.PreferenceManager
import app.LocalApi
import app.common.DeviceIdProvider
import app.common.PatternBindResult
import app.common.VersionHelper
import app.login.UserRepository
import app.login2.AppVersionChecker
import app.login2.BalanceRepository
import app.login2.RalleToPasswordLoginUseCase
import app.login2.AccountPasswordLoginUseCase
import app.login2.UserSessionStore
import app.ralleto.PomeloLogin
import app.register.check.DomainReachabilityChecker
import app.unused
import bbin.mobile.data.api.login.AfterLoginEvent
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.session.GetConfigUseCase
import bbin.mobile.session.SessionConfigSyncer
import bbin.mobile.viewmodel.ViewModelRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class LoginPasswordTabViewModelTest {
    @get:Rule val rule = ViewModelRule()

    /**
     * Each call wraps the app's default preferences again, so one test's levelId is set on its own
     * instance before the view model is built.
     */
    private fun prefs() = SharedPreferenceDataSource(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))

    /** The log-in tab's view model as the app puts it together, on the stand-in [server]. */
    private fun viewModel(server: LocalApi, prefs: SharedPreferenceDataSource): LoginPasswordTabViewModel {
        val app = RuntimeEnvironment.getApplication()
        val users = UserRepository(app, server.api(), server.api(), unused(), unused(), prefs,
            DeviceIdProvider(app), unused(), unused(), VersionHelper(app))
        return LoginPasswordTabViewModel(app, AccountPasswordLoginUseCase(users, unused(), prefs), UserSessionStore(users),
            RalleToPasswordLoginUseCase(users, prefs), PomeloLogin(users), GetConfigUseCase(unused()), SessionConfigSyncer(unused(), users),
            BalanceRepository(users), AppVersionChecker(users, VersionHelper(app)), DomainReachabilityChecker(unused(), users, prefs))
    }

    @Test
    fun theAccountsChallengeIsAskedBeforeLoggingIn() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/UserManage/LoginVerifyType" to """{"strSwitchAliyun":"","iTypeAliyun":2,"strPuzzleAppId":"app9"}""",
    )).use { server ->
        val vm = viewModel(server, prefs())

        vm.accountContent.value = "player1@abc"
        vm.requestVerifyType()
        // "player1@abc" is split at "@": "player1" goes out as userid and "abc" as sid. single()
        // also shows that exactly one request was sent.
        assertTrue(server.requests.single().path.let { it.contains("userid=player1") && it.contains("sid=abc") })
        // a puzzle is asked for: the screen gets its app id, no other challenge shows
        assertEquals("app9", vm.puzzleVerifyType.value!!.peekContent().strPuzzleAppId)
        // With iTypeAliyun 2, only the puzzle LiveData gets a value; the slide one stays unset.
        assertNull(vm.slideVerifyType.value)
        assertEquals(emptyList<Throwable>(), rule.errors)
    }

    @Test
    fun aFailedDomainLoadAfterTheLogInStillEndsTheLogIn() = LocalApi(emptyMap()).use { server ->
        val vm = viewModel(server, prefs().apply { levelId = 3 })

        // the stand-in has no ESB plus answer: the domain load fails after a good log-in
        vm.loadServicesAfterLogin(AfterLoginEvent.NONE)
        assertEquals(PatternBindResult.SUCCESS, vm.stateEvent.value!!.peekContent())
    }

    @Test
    fun aFailedVersionCheckBeforeTheLogInEndsTheLoadingAndIsTold() = LocalApi(emptyMap()).use { server ->
        val vm = viewModel(server, prefs())

        // the stand-in has no app info answer: the version check fails after the input passed
        vm.accountContent.value = "player1@abc"
        vm.passwordContent.value = "secret1"
        // Account and password are both filled, so validation passes and the version check is
        // asked. The empty server map makes that request fail, so loading is turned off and the
        // HttpException is the single error.
        vm.validateLoginInput()
        assertEquals(false, vm.loadingState.value!!.peekContent())
        assertTrue(rule.errors.single() is HttpException)
    }
}
