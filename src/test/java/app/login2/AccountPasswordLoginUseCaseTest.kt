/*
 * Checks that a password login through `AccountPasswordLoginUseCase` sends the credentials, keeps
 * the returned session and uses it for later calls. `LocalApi` answers both the login call and a
 * check call. The repositories share the default shared preferences, so a second `UserRepository`
 * on that storage sees the same session.
 */
package app.login2

import android.preference.PreferenceManager
import app.LocalApi
import app.unused
import app.common.DeviceIdProvider
import app.common.VersionHelper
import app.login.UserRepository
import app.talnemex.RalleToRepositoryImpl
import bbin.mobile.data.api.login.AfterLoginEvent
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.model.Captcha
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountPasswordLoginUseCaseTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Default shared preferences are where the session and level are kept, and where the second
     * repository reads them.
     */
    private val prefs = SharedPreferenceDataSource(PreferenceManager.getDefaultSharedPreferences(app))

    @Test
    fun loginKeepsTheSessionForLaterCalls() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/Mobile/Account/Login" to
            """{"userID":"1001","sid":"sid-1","hallID":"6","loginResult":"token-1","currency":"RMB","levelId":3}""",
        "/elibomApi/WebService/AIO6/UBAuth/Check" to """{"is_registered":true,"device_id":"dev-1","token":"tok-1"}""",
    )).use { server ->
        val users = UserRepository(app, server.api(), server.api(), unused(), unused(), prefs,
            DeviceIdProvider(app), unused(), unused(), VersionHelper(app))
        // No session exists before the login.
        assertFalse(users.isLoggedIn())

        // The check response has `is_registered` set to true, and the result is expected to show
        // `ralleToLogin` as true.
        val result = AccountPasswordLoginUseCase(users, RalleToRepositoryImpl(server.api(), prefs), prefs)
            .loginWithPassword(UserData("player1", "secret", true), Captcha(userId = "player1")).blockingFirst()

        assertEquals(AfterLoginEvent.NONE, result.afterLoginEvent)
        assertEquals(true, result.ralleToLogin)
        // The first request is the login, whose JSON body holds the user name and password.
        val sent = server.requests.first().body
        assertTrue(sent.contains("\"userName\":\"player1\"") && sent.contains("\"password\":\"secret\""))
        // the session is kept: later calls carry it, also from a new repository on the same storage
        assertTrue(users.isLoggedIn())
        // The second request carries the sid "sid-1" taken from the login response.
        assertEquals("sid-1", server.requests[1].sid)
        // The `levelId` of 3 from the login response is stored in preferences.
        assertEquals(3, prefs.levelId)
        // A new repository built on the same preferences reads the session back.
        val session = UserRepository(app, server.api(), server.api(), unused(), unused(), prefs,
            DeviceIdProvider(app), unused(), unused(), VersionHelper(app)).getSessionInfo().blockingGet()
        assertEquals(listOf("1001", "sid-1", "6"), listOf(session.userID, session.sid, session.hallID))
        assertEquals("player1", users.currentUserDirectly!!.account)
    }
}
