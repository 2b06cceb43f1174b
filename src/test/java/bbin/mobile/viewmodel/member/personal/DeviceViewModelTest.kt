/*
 * Checks DeviceViewModel's device list. loadDevices shows the member's devices sorted by appId.
 * When this device's id, written to ANDROID_ID as "dev1", is not in the list, the user's stored
 * pattern login is deleted. screen() builds the view model over a faked LoginRepository and
 * MemberInteractor, and each deleteUserLogin id goes into removedLogins.
 */
package bbin.mobile.viewmodel.member.personal

import android.provider.Settings
import app.common.DeviceIdProvider
import app.login.LoginRepository
import app.login.pattern.PatternBinding
import app.member.MemberInteractor
import app.member.usecase.DeleteUserDeviceUseCase
import app.member.usecase.EditDeviceNameUseCase
import app.member.usecase.UserDeviceUseCase
import bbin.mobile.data.api.member.user.UserDeviceResponse
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.data.source.local.SharedPreferenceDataSource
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
class DeviceViewModelTest {
    @get:Rule val rule = ViewModelRule()

    /**
     * removedLogins is shared by both screens in the test, so it still holds the first screen's
     * deletions when the second is checked.
     */
    private val removedLogins = mutableListOf<String>()

    private fun screen(vararg appIds: String): DeviceViewModel {
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "dev1")
        // The response is a list type; each appId is added as one Data entry.
        val devices = UserDeviceResponse().apply { appIds.forEach { add(UserDeviceResponse.Data(it)) } }
        val user = fake<LoginRepository>(
            "getSessionInfo" to Single.just(SessionInfo("u1", "s1", "6")),
            "getUserId" to "u1",
            "deleteUserLogin" to { id: Any? -> removedLogins += id as String; Single.just(1) },
        )
        val member = fake<MemberInteractor>("getUserDeviceInfo" to Observable.just(devices))
        return DeviceViewModel(UserDeviceUseCase(user, member), EditDeviceNameUseCase(user, member),
            DeleteUserDeviceUseCase(user, member), PatternBinding(user), DeviceIdProvider(context), SharedPreferenceDataSource(fake()))
    }

    @Test
    fun devicesAreListedByIdAndAPatternLoginIsDroppedWhenThisDeviceIsNotAmongThem() {
        val listed = screen("phone-b", "dev1", "pad-a")
        listed.loadDevices()
        // Sorting by appId turns phone-b, dev1, pad-a into dev1, pad-a, phone-b. dev1 is listed,
        // so no login is removed.
        assertEquals(listOf("dev1", "pad-a", "phone-b"), listed.devices.value!!.map { it.appId })
        assertEquals(emptyList<String>(), removedLogins)

        val removed = screen("pad-a")
        removed.loadDevices()
        // pad-a alone lacks dev1, so the pattern login of u1 is removed once.
        assertEquals(listOf("u1"), removedLogins)
    }
}
