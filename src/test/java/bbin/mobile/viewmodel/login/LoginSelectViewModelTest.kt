/*
 * Checks LoginSelectViewModel with the device id "device", the default preferences and two saved
 * logins, only one of which uses a pattern. Building the view model through select starts the
 * work, so asserts read results right after construction. The first test shows that the patterned
 * account logs in through Login2 on a local server, stores level 3, posts its ESB plus domains,
 * restores the global Retrofit domain and filters the saved list. The second test shows that a
 * failed domain lookup still goes on to the main tabs, and that the authenticator log-in succeeds.
 * The third test shows that only the unbound code offers binding.
 */
package bbin.mobile.viewmodel.login

import android.preference.PreferenceManager
import android.provider.Settings
import app.LocalApi
import app.common.DeviceIdProvider
import app.login.LoginRepository
import app.login.pattern.PatternStatus
import app.login2.CardRepository
import app.login2.GameSession
import app.login2.PatternLoginUseCase
import app.login2.RalleToPatternLoginUseCase
import app.login2.UserLoginListLoader
import app.ralleto.PomeloLogin
import app.register.check.DomainReachabilityChecker
import app.talnemex.TicketComponent
import bbin.mobile.data.api.login.LoginApi
import bbin.mobile.data.api.login.esbPlusInfo.EsbPlusInfoResponse
import bbin.mobile.data.api.login.gesture.PatternLoginRequest
import bbin.mobile.data.api.login.gesture.PatternLoginResponse
import bbin.mobile.data.api.retrofit.WrapperResponse
import bbin.mobile.data.api.ubauth.CheckUBAuthResponse
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.login.UserLoginEntity
import bbin.mobile.extension.exception.APIException
import bbin.mobile.session.GetConfigUseCase
import bbin.mobile.session.SessionConfigSyncer
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Observable
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginSelectViewModelTest {
    @get:Rule val rule = ViewModelRule()

    /**
     * ANDROID_ID is set on the application before any DeviceIdProvider reads it, so the pattern
     * request sends "device".
     */
    private val app = RuntimeEnvironment.getApplication().apply {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "device")
    }
    private val prefs = SharedPreferenceDataSource(PreferenceManager.getDefaultSharedPreferences(app))
    /**
     * Only player1 has the fifth and eighth flags set, so it is the single account with a pattern.
     */
    private val withPattern = UserLoginEntity("1001", "player1", 1, "0", true, false, null, true, "aio6")
    private val withoutPattern = UserLoginEntity("1002", "player2", 1, "0", false, false, null, false, "aio6")

    /**
     * Wires the view model from the same classes the app uses. TicketComponent's checkRalleTo
     * answers false, and the config, session syncer and reachability parts get empty instances
     * from fake().
     */
    private fun select(users: LoginRepository) = LoginSelectViewModel(
        app, DeviceIdProvider(app), GameSession(users), CardRepository(users),
        PatternLoginUseCase(users, fake<TicketComponent>("checkRalleTo" to Observable.just(CheckUBAuthResponse(false))), prefs),
        UserLoginListLoader(users), RalleToPatternLoginUseCase(users, prefs), PatternStatus(users), PomeloLogin(users),
        GetConfigUseCase(fake()), SessionConfigSyncer(fake(), users), DomainReachabilityChecker(fake(), users, prefs)
    )

    @Test
    fun theOnlyAccountWithAPatternLogsInAtOnceAndTheSessionDomainsFollow() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/SlideManage/Account/Login2" to """{"levelId":3}""")).use { server ->
        val users: LoginRepository = fake(
            "getAllUserLoginInfo" to Observable.just(listOf(withPattern, withoutPattern)),
            "getUserLoginsByName" to { _: Any? -> Observable.just(listOf(withPattern, withoutPattern)) },
            "patternLogin" to { u: Any? -> server.api<LoginApi>().loginWithPattern(PatternLoginRequest((u as UserLoginEntity).userID, "device")) },
            "getSessionInfoDirectly" to SessionInfo("1001", "s1", "6"),
            "fetchEsbPlusInfo" to { level: Any? -> Single.just(EsbPlusInfoResponse(level == 3, listOf("https://a.example"))) },
        )
        RetrofitUrlManager.getInstance().globalDomain = server.url  // set once the splash has found a domain
        val vm = select(users)
        // single() shows that only one request went out for the two saved logins, and the userID
        // pulled from its body by the regex must be 1001.
        assertEquals("1001", server.requests.single().body.let { Regex("\"userID\":\"(\\d+)\"").find(it)!!.groupValues[1] })
        assertEquals(3, prefs.levelId)
        // fetchEsbPlusInfo receives level 3, so its first field is true and the domain list is
        // posted.
        assertEquals(listOf("https://a.example"), vm.sessionDomains.value!!.peekContent())
        assertNull(vm.loadingBindingList.value)  // only a member without ESB plus domains goes on to the list
        assertNull(vm.patternLoginFailed.value)
        // The value read back is server.url with a trailing slash added.
        assertEquals("${server.url}/", RetrofitUrlManager.getInstance().globalDomain)  // put back after the call

        // the saved logins list filters by name, ignoring case
        vm.filteredUserLoginList.observeForever { }
        // The query matches player2 only, leaving userID 1002.
        vm.filterUserLogins("PLAYER2")
        assertEquals(listOf("1002"), vm.filteredUserLoginList.value!!.map { it.userID })
    }

    @Test
    fun aFailedSessionDomainLoadAfterALogInStillGoesOn() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/SlideManage/Account/Login2" to """{"levelId":3}""")).use { server ->
        val users: LoginRepository = fake(
            "getAllUserLoginInfo" to Observable.just(listOf(withPattern)),
            "getUserLoginsByName" to { _: Any? -> Observable.just(listOf(withPattern)) },
            "patternLogin" to { u: Any? -> server.api<LoginApi>().loginWithPattern(PatternLoginRequest((u as UserLoginEntity).userID, "device")) },
            "patternLoginByAuth" to { _: Any? -> Observable.just(PatternLoginResponse(levelId = 3, loginUser = PatternLoginResponse.LoginUser("s2"))) },
            "getSessionInfoDirectly" to SessionInfo("1001", "s1", "6"),
            "fetchEsbPlusInfo" to { _: Any? -> Single.error<EsbPlusInfoResponse>(java.io.IOException("offline")) },
        )
        // RetrofitUrlManager is a singleton, so each test sets the global domain again before
        // building the view model.
        RetrofitUrlManager.getInstance().globalDomain = server.url
        val vm = select(users)
        // the pattern log-in goes on to the main tabs
        assertEquals(true, vm.loadingBindingList.value!!.peekContent())
        // the authenticator's log-in is done, not refused as a wrong code
        vm.esbPlusRalleToLogin("135790")
        // patternLoginByAuth answers level 3 with login user "s2", and esbPlusRalleToLogin reports
        // true for the six-digit code.
        assertEquals(true, vm.ralleToLoginResult.value!!.peekContent())
    }

    @Test
    fun anUnboundDeviceOffersBindingWhileOtherErrorsPassOn() {
        // Builds a repository with no saved logins, zero notifications and a binding lookup that
        // fails with the given code.
        fun users(code: String): LoginRepository = fake(
            "getAllUserLoginInfo" to Observable.just(listOf<UserLoginEntity>()),
            "getUserLoginsByName" to { _: Any? -> Observable.error<Any>(APIException(WrapperResponse("504", "02", code, "no binding", Any(), "1"))) },
            "getNotifyCount" to Observable.just(0),
        )
        // Code 150790045 sets showBinding to true, while code "1" leaves it null.
        assertEquals(true, select(users("150790045")).showBinding.value!!.peekContent())
        assertNull(select(users("1")).showBinding.value)
        // Both repositories fail, yet only one error reaches the rule, so the unbound code's error
        // is handled rather than passed on.
        assertEquals(listOf("no binding"), rule.errors.map { it.message })
    }
}
