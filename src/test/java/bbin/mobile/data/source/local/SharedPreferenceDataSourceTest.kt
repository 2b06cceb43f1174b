/*
 * Checks that SharedPreferenceDataSource gives its defaults over an empty preferences file, and
 * that what one instance writes is read back by a second instance built over the same file.
 */
package bbin.mobile.data.source.local

import android.content.Context
import org.robolectric.RuntimeEnvironment
import bbin.mobile.data.api.login.UserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPreferenceDataSourceTest {

    /**
     * Each call returns the application's "test" preferences, so both sources below share one
     * store.
     */
    private fun prefs() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("test", Context.MODE_PRIVATE)

    @Test
    fun settingsRoundTripThroughPreferences() {
        val source = SharedPreferenceDataSource(prefs())
        // Defaults on a fresh file: level -1, right hand on, and an empty account.
        assertEquals(-1, source.levelId)
        assertTrue(source.isRightHand)
        assertEquals("", source.getAccount())

        // The account, the currency and the userID are all read back later through this one stored
        // UserData.
        source.userData = UserData("member1", "pw", true).apply { currency = "RMB"; userID = "42" }
        source.levelId = 3
        source.isRightHand = false
        source.isApiHallGroup = true
        // The width mode written here is what getState returns on the second reader.
        source.setWidthMode("Y")

        // a new reader over the same file sees what the first one wrote
        val again = SharedPreferenceDataSource(prefs())
        assertEquals("member1", again.getAccount())
        assertEquals("RMB", again.getCurrency())
        assertEquals("42", again.userID)
        assertTrue(again.getUserData().remember)
        assertEquals(3, again.levelId)
        assertFalse(again.isRightHand)
        assertTrue(again.isApiHallGroup())
        assertEquals("Y", again.getState())
    }
}
