/*
 * Checks that `AppVersionChecker` compares the installed app version with the server's latest and
 * lowest versions. The first value of the result is expected to offer an update and the second to
 * force one. The `check` helper serves the given pair, runs the check, and also asserts that the
 * app's own version was sent in the query.
 */
package app.login2

import android.preference.PreferenceManager
import app.LocalApi
import app.unused
import app.common.DeviceIdProvider
import app.common.VersionHelper
import app.login.UserRepository
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppVersionCheckerTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each call starts and closes its own `LocalApi`, so the three cases below do not share
     * requests.
     */
    private fun check(latest: String, lowest: String): Pair<Boolean, Boolean> = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/UserManage/GetAppInfoV2" to """{"versionName":"$latest","mustAboveVersionName":"$lowest"}""",
    )).use { server ->
        val versions = VersionHelper(app)
        val users = UserRepository(app, server.api(), server.api(), unused(), unused(),
            SharedPreferenceDataSource(PreferenceManager.getDefaultSharedPreferences(app)), DeviceIdProvider(app), unused(), unused(), versions)
        AppVersionChecker(users, versions).checkAppVersion().blockingGet().let { it.first to it.second }
            .also { assertTrue(server.requests.single().path.contains("appVersion=${versions.getAppVersion()}")) }
    }

    @Test
    fun newerServerVersionAsksForAnUpdateAndALowerLimitForcesIt() {
        // The expected results assume the installed version is from 1.0.0 up to below 98.0.0. With
        // latest 99.0.0 and lowest 1.0.0, an update is offered but not forced; raising the lowest
        // to 98.0.0 forces it; a latest of 1.0.0 offers none.
        assertEquals(true to false, check(latest = "99.0.0", lowest = "1.0.0"))
        assertEquals(true to true, check(latest = "99.0.0", lowest = "98.0.0"))
        assertEquals(false to false, check(latest = "1.0.0", lowest = "1.0.0"))
    }
}
