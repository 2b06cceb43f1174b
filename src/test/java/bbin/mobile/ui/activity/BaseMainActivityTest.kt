/*
 * Uses journey to drive the app to the log-in screen, then posts the other-app announcement
 * itself. It taps the dialog's button and checks two things. A showing dialog must carry the
 * commit text from GetAppInfoV2, and the last request for it must carry isThird=true.
 */
package bbin.mobile.ui.activity

import android.view.View
import android.widget.TextView
import app.common.Event
import bbin.mobile.Journey.Companion.WS
import bbin.mobile.journey
import com.game6.`in`.r1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BaseMainActivityTest {

    @Test
    fun theAnnouncementsButtonOffersTheNewAppOnTheLogInScreen() = journey {
        start()
        runUntil(R.id.loginFragment)
        // Set after the log-in screen is reached, so it answers the request the button triggers.
        // The download URL points at the local server.
        answers["$WS/UserManage/GetAppInfoV2"] =
            """{"status":"000","data":{"versionName":"7.0.0","mustAboveVersionName":"1.0.0","commit":"The new app","packageName":"","downloadUrl":"${api.url}/new.apk"}}"""
        // nothing in the code posts the announcement; the test does
        activity.mainViewModel.goToOtherAppAnnouncement.value = Event(true to true)
        // Waits until the announcement dialog with its button exists before tapping it.
        runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button).performClick()

        // Returns the content text only while the latest dialog is showing, and null otherwise.
        fun offered() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tvContent)?.text?.toString()
        runUntil { offered() == "The new app" }
        assertEquals("The new app", offered())
        assertTrue(requests("$WS/UserManage/GetAppInfoV2").last().path.contains("isThird=true"))
    }
}
