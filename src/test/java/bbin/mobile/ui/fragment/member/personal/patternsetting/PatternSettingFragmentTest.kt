/*
 * Binds a new unlock pattern. The screen opens in member-bind mode, and the same four-cell pattern
 * is drawn twice by feeding touch events to the pattern view. Only after the second drawing is a
 * binding request sent. The test checks that the request carries the pattern's password form and
 * the device id set in secure settings, and that the same password is kept in shared preferences.
 */
package bbin.mobile.ui.fragment.member.personal.patternsetting

import bbin.mobile.openDestination
import bbin.mobile.testerGraph
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import androidx.core.os.bundleOf
import app.LocalApi
import app.common.PatternMode
import bbin.mobile.extension.view.LockPatternView
import com.game6.`in`.r1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PatternSettingFragmentTest {

    @Test
    fun aMemberDrawsANewPatternTwiceAndItIsBoundToTheDevice() {
        val ws = "/elibomApi/WebService/AIO6"
        LocalApi(mapOf("$ws/SlideManage/Binding" to """{"status":"000","data":{"result":true}}""")).use { api ->
            testerGraph(api)
            // Sets ANDROID_ID to a known value, so the appId in the request can be compared with
            // it.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")

            // the member centre opens the pattern screen to bind a new pattern
            val host = openDestination(R.id.patternSettingFragment, bundleOf("MemberBindingEvent" to PatternMode.MEMBER_BIND_PATTERN.name))
            shadowOf(Looper.getMainLooper()).idle()
            val page = host.childFragmentManager.fragments.last() as PatternSettingFragment

            // the pad takes the page's room as laid out, a 3 x 3 grid: the top row, then down to the middle right
            val pad = page.viewDataBinding.pvMain
            // The touch positions are fractions of the view's size, so a view that was never laid
            // out would put every point at 0,0.
            assertTrue("${pad.width}x${pad.height}", pad.width > 0 && pad.height > 0)
            fun draw() {
                // Each (row, column) maps to the centre of its third: x = width × (2c + 1) / 6. A
                // 600 px wide pad gives x = 100, 300 and 500 for columns 0, 1 and 2; the same
                // holds for rows on the height.
                val points = listOf(0 to 0, 0 to 1, 0 to 2, 1 to 2).map { (r, c) -> pad.width * (2 * c + 1) / 6f to pad.height * (2 * r + 1) / 6f }
                // All events share one timestamp; the view receives a down, three moves, and then
                // an up at the last point.
                val t = SystemClock.uptimeMillis()
                points.forEachIndexed { i, (x, y) ->
                    val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
                    pad.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
                }
                pad.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, points.last().first, points.last().second, 0))
                shadowOf(Looper.getMainLooper()).idle()
            }
            draw()
            // The first drawing only records the pattern, so no binding request may have been sent
            // yet.
            assertTrue(api.requests.none { it.path.startsWith("$ws/SlideManage") })
            draw()
            repeat(100) {
                if (api.requests.any { it.path.startsWith("$ws/SlideManage") }) return@repeat
                Thread.sleep(30)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }

            val sent = api.requests.single { it.path.startsWith("$ws/SlideManage") }
            // The expected value is computed with the view's own converter from the same four
            // cells.
            val drawn = LockPatternView.patternToPassword(listOf(
                LockPatternView.Cell.of(0, 0), LockPatternView.Cell.of(0, 1), LockPatternView.Cell.of(0, 2), LockPatternView.Cell.of(1, 2)))
            assertTrue(sent.path, sent.path.startsWith("$ws/SlideManage/Binding"))
            assertTrue(sent.body, sent.body.contains("\"pattern\":\"$drawn\""))
            assertTrue(sent.body, sent.body.contains("\"appId\":\"9774d56d682e549c"))
            assertEquals("1001" to "s1", sent.userId to sent.sid)
            // the pattern is kept on this device for the log-in screen's pattern tab
            assertEquals(drawn, RuntimeEnvironment.getApplication().getSharedPreferences("PatternLock", 0).getString("PatternLockKey", null))
        }
    }
}
