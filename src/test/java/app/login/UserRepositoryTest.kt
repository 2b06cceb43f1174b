/*
 * Checks saved log-ins held by `UserRepository` through a generated Room DAO. The test makes the
 * `user_login_entity` table itself, saves a current member and two log-ins, and reads them back.
 * It then calls `PatternBinding.disableSelf`, which should delete only the current member's saved
 * log-in.
 */
package app.login

import android.preference.PreferenceManager
import androidx.room.Room
import app.common.DeviceIdProvider
import app.common.VersionHelper
import app.login.pattern.PatternBinding
import app.unused
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.login.UserLoginDao_Impl
import bbin.mobile.data.source.local.login.UserLoginEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build().apply {
        // The table is made by hand with `IF NOT EXISTS`, so this is a no-op if the table already
        // exists. `userID` is the primary key, so each saved account has one row.
        openHelper.writableDatabase.execSQL("CREATE TABLE IF NOT EXISTS `user_login_entity` (`userID` TEXT NOT NULL, " +
            "`userName` TEXT NOT NULL, `domain` INTEGER NOT NULL, `state` TEXT NOT NULL, `hasPattern` INTEGER NOT NULL, " +
            "`isPing` INTEGER NOT NULL, `cancelAskPattern` INTEGER, `usePattern` INTEGER NOT NULL, `domainCode` TEXT NOT NULL, PRIMARY KEY(`userID`))")
    }

    @After
    fun close() = db.close()

    @Test
    fun savedLogInsAreKeptAndDroppedWhenTheDeviceIsUnbound() {
        val prefs = SharedPreferenceDataSource(PreferenceManager.getDefaultSharedPreferences(app))
        // The generated `UserLoginDao_Impl` is built directly on the test database.
        val users = UserRepository(app, unused(), unused(), UserLoginDao_Impl(db), unused(), prefs,
            DeviceIdProvider(app), unused(), unused(), VersionHelper(app))
        // Member 1001 becomes the current user, which is the one `disableSelf` removes.
        users.saveUserData(UserData("player1", "", true).apply { userID = "1001"; sid = "s1" })
        // Account 1001 has a pattern and account 1002 has none; both use domain code "aio6".
        users.insertUserLogin(UserLoginEntity("1001", "player1", 1, "0", true, false, null, true, "aio6")).blockingGet()
        users.insertUserLogin(UserLoginEntity("1002", "player2", 1, "0", false, false, false, false, "aio6")).blockingGet()

        assertEquals(true, users.getUserLoginInfoByIDDirectly("1001")!!.hasPattern)
        assertEquals(2, users.getUserCount().blockingGet())

        // the member's own saved log in (with its pattern) goes; the other account stays
        assertEquals(1, PatternBinding(users).disableSelf().blockingFirst())
        // After unbinding, reading 1001 gives null, and only player2 is listed.
        assertNull(users.getUserLoginInfoByIDDirectly("1001"))
        assertEquals(listOf("player2"), users.getAllUserLoginInfoSingle().blockingGet().map { it.userName })
    }
}
