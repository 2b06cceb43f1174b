/*
 * Drives the pattern-login view model over a LoginRepository built from a map of method names to
 * answers. The saved pattern is "1478" and the device id is "dev1". storedTries keeps the failure
 * count across view models, and calls records every count write, binding lookup and unbind in
 * order. The tests show three things: wrong patterns count down, and the third one unbinds and
 * resets the count; a carried-over count shortens the countdown; and a required update replaces
 * the pattern's success.
 */
package bbin.mobile.viewmodel.login

import android.provider.Settings
import app.common.DeviceIdProvider
import app.common.VersionHelper
import app.login.LoginRepository
import app.login.pattern.AppBinding
import app.login.pattern.PatternMatch
import app.login2.AppVersionChecker
import app.login2.UserSessionStore
import bbin.mobile.data.api.login.appInfoV2.AppInfoV2Response
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginGestureViewModelTest {
    @get:Rule val rule = ViewModelRule()

    /**
     * The repository's getLoginCount reads this count and setSelectedIndex writes it. A new view
     * model from open() sees the earlier count, which is how tries carry over.
     */
    private var storedTries = 0
    private val calls = mutableListOf<String>()

    /** The pattern screen over a device whose saved pattern is "1478"; the server needs at least [mustAbove]. */
    private fun open(mustAbove: String = "6.1.81"): LoginGestureViewModel {
        val context = RuntimeEnvironment.getApplication()
        // ANDROID_ID is set so that the binding lookup receives "dev1", as the calls list shows.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "dev1")
        val repo = fake<LoginRepository>(
            "getDeviceToken" to Observable.just("1478"),
            "getLoginCount" to { storedTries },
            "setSelectedIndex" to { n: Any? -> storedTries = n as Int; calls += "tries $n" },
            "getLoginStatusCode" to { id: Any? -> calls += "binding $id"; Observable.just(1) },
            "clearSession" to { calls += "unbound" },
            "getVersionCodeDirectly" to Single.just(AppInfoV2Response("6.2.0", mustAbove)),
        )
        return LoginGestureViewModel(context, DeviceIdProvider(context), PatternMatch(repo), AppBinding(repo),
            UserSessionStore(repo), AppVersionChecker(repo, VersionHelper(context)))
    }

    @Test
    fun threeWrongPatternsCountDownThenUnbindThePattern() {
        val vm = open()
        vm.verifyPattern("1234")
        // After one wrong try the count is 1, so 3 - 1 = 2 tries are left.
        assertEquals("Wrong pattern, 2 tries left.", vm.failureMessageData.value)
        vm.verifyPattern("9999")
        assertEquals("Wrong pattern, 1 tries left.", vm.failureMessageData.value)
        assertNull(vm.loginSuccessData.value)

        vm.verifyPattern("0000")
        assertEquals("Wrong pattern three times; please log in with your password and set it again.", vm.warningData.value!!["content"])
        // The third failure writes 3, looks up the binding for dev1, clears the session and resets
        // the count to 0. loginSuccessData then still fires with true.
        assertEquals(listOf("tries 1", "tries 2", "tries 3", "binding dev1", "unbound", "tries 0"), calls)
        assertEquals(true, vm.loginSuccessData.value!!.peekContent())
    }

    @Test
    fun triesLeftCarryOverAndTheRightPatternLogsIn() {
        // A count of 2 means one try is left. The right pattern only resets the count to 0.
        storedTries = 2
        val vm = open()
        vm.verifyPattern("1478")
        assertEquals(true, vm.patternVerifiedData.value!!.peekContent())
        assertEquals(listOf("tries 0"), calls)

        // one try was left: a wrong pattern now unbinds at once
        storedTries = 2
        calls.clear()
        open().verifyPattern("1")
        assertEquals(listOf("tries 3", "binding dev1", "unbound", "tries 0"), calls)
    }

    @Test
    fun aForcedUpdateIsOfferedInsteadOfFinishingTheLogin() {
        // With 6.2.0 as the second version, equal to the first, the checker offers an update and
        // the pattern is not marked verified; with the default 6.1.81 it is.
        val vm = open(mustAbove = "6.2.0")
        vm.verifyPattern("1478")
        assertEquals(true, vm.appInfoData.value!!.peekContent().first)
        assertNull(vm.patternVerifiedData.value)
    }
}
