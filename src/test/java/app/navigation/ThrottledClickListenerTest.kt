/*
 * Checks that ThrottledClickListener lets a click through only after clickUnit milliseconds have
 * passed, using Robolectric's controllable system clock.
 */
package app.navigation

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThrottledClickListenerTest {

    @Test
    fun clicksWithinTheUnitAreDropped() {
        var clicks = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setOnClickListener(ThrottledClickListener(clickUnit = 300) { clicks++ })

        view.performClick()
        view.performClick()
        // At 299 ms the third click still falls inside the 300 ms unit. One more millisecond
        // reaches 300, so the fourth click counts.
        ShadowSystemClock.advanceBy(Duration.ofMillis(299))
        view.performClick()
        assertEquals(1, clicks)

        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        view.performClick()
        assertEquals(2, clicks)
    }
}
