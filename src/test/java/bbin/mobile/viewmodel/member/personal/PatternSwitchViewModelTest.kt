package bbin.mobile.viewmodel.member.personal

import android.preference.PreferenceManager
import app.common.DeviceIdProvider
import app.login.LoginRepository
import app.login.pattern.SessionCount
import app.login2.GameSession
import app.login2.UserLoginEntityLoader
import app.login2.UserLoginListLoader
import app.login2.UserRepository
import app.member.MemberInteractor
import app.member.usecase.UserDeviceUseCase
import bbin.mobile.data.api.member.user.UserDeviceResponse
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.login.UserLoginEntity
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PatternSwitchViewModelTest {
    @get:Rule val rule = ViewModelRule()

    private val context = RuntimeEnvironment.getApplication()

    /** A member with no stored log in on this device; [stored] are the device's other log ins. */
    private fun viewModel(stored: List<UserLoginEntity>): PatternSwitchViewModel {
        val user: LoginRepository = fake(
            "getSessionInfo" to Single.just(SessionInfo("u2", "s2", "6")),
            "getUserLoginInfoByIDDirectly" to null,
            "getAllUserLoginInfo" to Observable.just<List<UserLoginEntity?>?>(stored),
        )
        val devices: MemberInteractor = fake("getUserDeviceInfo" to Observable.just(UserDeviceResponse()))
        return PatternSwitchViewModel(
            DeviceIdProvider(context), GameSession(user), UserLoginEntityLoader(user), UserRepository(user),
            UserDeviceUseCase(user, devices), UserLoginListLoader(user), SessionCount(user),
            SharedPreferenceDataSource(PreferenceManager.getDefaultSharedPreferences(context))
        ).apply { loadUserLoginInfo() }
    }

    @Test
    fun aMemberWithNoStoredLogInIsSentToSetUpOrVerifyAPatternByTheSwitch() {
        // no log in on the device has a pattern: a new one is set up
        viewModel(emptyList()).run {
            switchPattern()
            assertEquals(true, setupRequest.value?.peekContent())
        }
        // another member's has one and this device is not bound to this member: the pattern is verified
        viewModel(listOf(UserLoginEntity("u1", "ab", 6, "1", true, false, false, true, "@@@"))).run {
            switchPattern()
            assertEquals(true, verifyRequest.value?.peekContent())
        }
    }
}
