/*
 * Checks when LoginMainViewModel offers pattern login. The view model is built from the same
 * classes the app uses, over a LoginRepository made from a map of method names to answers, and
 * asked records the order of the repository lookups. The status is true only when one stored login
 * has both hasPattern and usePattern set. When the binding lookup fails with code 150790045, a
 * session count lookup is inserted and the stored logins still decide the status. Any other code
 * leaves the status null and passes the error on to the rule.
 */
package bbin.mobile.viewmodel.login

import android.provider.Settings
import app.common.DeviceIdProvider
import app.common.VersionHelper
import app.login.LoginRepository
import app.login.pattern.SessionCount
import app.login2.AppVersionChecker
import app.login2.BackendSwitchSyncer
import app.login2.FetchGameNameMappingUseCase
import app.login2.GameSession
import app.login2.UserLoginListLoader
import app.login2.UserSessionStore
import bbin.mobile.data.api.retrofit.WrapperResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.login.UserLoginEntity
import bbin.mobile.extension.exception.APIException
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginMainViewModelTest {
    @get:Rule val rule = ViewModelRule()

    /**
     * hasPattern is the fifth constructor argument and usePattern the eighth. The other fields are
     * the same for every login.
     */
    private fun login(name: String, hasPattern: Boolean, usePattern: Boolean) =
        UserLoginEntity("id-$name", name, 6, "1", hasPattern, false, false, usePattern, "@@@")

    /** The login screen as built by the app, over a repository holding [stored] logins. */
    private fun open(stored: List<UserLoginEntity>, bindings: Observable<List<UserLoginEntity>>,
                     asked: MutableList<String> = mutableListOf()): LoginMainViewModel {
        val context = RuntimeEnvironment.getApplication()
        // ANDROID_ID is set to "dev1", which is why the first lookup is recorded as "bindings
        // dev1".
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "dev1")
        val repo = fake<LoginRepository>(
            "getUserLoginsByName" to { appId: Any? -> asked += "bindings $appId"; bindings },
            "getAllUserLoginInfo" to { asked += "stored"; Observable.just(stored) },
            "fetchGameNameMapping" to Observable.just(mutableListOf(1L)),
            "getBackendSwitch" to Observable.empty<Any>(),
            "getAppVersion" to { asked += "session count"; Observable.just(1) },
        )
        return LoginMainViewModel(GameSession(repo), AppVersionChecker(repo, VersionHelper(context)),
            FetchGameNameMappingUseCase(repo), UserSessionStore(repo), UserLoginListLoader(repo),
            SessionCount(repo), DeviceIdProvider(context), BackendSwitchSyncer(repo, SharedPreferenceDataSource(fake())))
    }

    @Test
    fun theLoginScreenOffersPatternLoginOnlyWhenAStoredLoginUsesIt() {
        val asked = mutableListOf<String>()
        val withPattern = open(listOf(login("amy", true, false), login("bob", true, true)), Observable.just(emptyList()), asked)
        // bob has both flags set, so the status is true. In the second case amy lacks usePattern
        // and cat lacks hasPattern, so no single login qualifies.
        assertEquals(true, withPattern.getLoginStatusLiveData().value)
        // the device's bindings are looked up under its Android id and bundle id
        assertEquals(listOf("bindings dev1", "stored"), asked)

        val without = open(listOf(login("amy", true, false), login("cat", false, true)), Observable.just(emptyList()))
        assertEquals(false, without.getLoginStatusLiveData().value)
    }

    @Test
    fun bindingErrorsOfAnUnknownDeviceFallBackAndOthersAreNotSwallowed() {
        // The third field, 150790045, is the code that the view model treats as an unbound device.
        val unbound = APIException(WrapperResponse("504", "02", "150790045", "not bound", Any(), "1"))
        val asked = mutableListOf<String>()
        val vm = open(listOf(login("bob", true, true)), Observable.error(unbound), asked)
        // The unbound error leads to a session count lookup before the stored logins are read.
        assertEquals(listOf("bindings dev1", "session count", "stored"), asked)
        assertEquals(true, vm.getLoginStatusLiveData().value)
        assertEquals(emptyList<Throwable>(), rule.errors)

        val other = APIException(WrapperResponse("504", "02", "1", "busy", Any(), "1"))
        val failed = open(listOf(login("bob", true, true)), Observable.error(other))
        // Any other code stops before the status is set. Its error reaches rule.errors as the only
        // one, rather than being swallowed.
        assertEquals(null, failed.getLoginStatusLiveData().value)
        assertEquals(other, rule.errors.single())
    }
}
