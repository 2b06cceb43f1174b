/*
 * A Robolectric test for how PromotionRecordBtn handles touches and the activity lifecycle. It
 * attaches the button to a FrameLayout inside a freshly set-up activity and then sends it
 * synthetic MotionEvents. A short down/up counts as one click. A long drag far below the parent
 * adds no click, leaves x unchanged and keeps y no lower than the parent's measured height.
 * Destroying the activity then takes the button out of the parent.
 */
package bbin.mobile.ui.view.promotion

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PromotionRecordBtnTest {

    /**
     * Every event uses x = 10 and meta state 0, so only y and timing differ between calls. The
     * down time and event time let the button measure how long a gesture lasts; for example, 1000
     * to 1050 is a 50 ms tap.
     */
    private fun touch(view: View, action: Int, down: Long, time: Long, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(down, time, action, 10f, y, 0))

    @Test
    fun shortTapClicks_dragMovesOnlyVerticallyWithinParent_andDestroyRemovesButton() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val parent = FrameLayout(controller.get())
        controller.get().setContentView(parent)
        var clicks = 0
        PromotionRecordBtn().attach(controller.get(), parent) { clicks++ }
        // Idling the main looper runs any work queued during attach, so the child count below
        // reflects it.
        ShadowLooper.idleMainLooper()
        assertEquals(1, parent.childCount)
        val button = parent.getChildAt(0)
        // The x position is captured before any drag so that a later check can show that dragging
        // moved only y.
        val x = button.x

        touch(button, MotionEvent.ACTION_DOWN, 1000, 1000, 100f)
        touch(button, MotionEvent.ACTION_UP, 1000, 1050, 100f)
        assertEquals(1, clicks)

        // A long drag far below the parent: no click, x kept, y held at the bottom edge.
        touch(button, MotionEvent.ACTION_DOWN, 2000, 2000, 100f)
        // A y of 100000 is far beyond any plausible parent height, so the button's y can only pass
        // the check at the end of the test by being held within the parent.
        touch(button, MotionEvent.ACTION_MOVE, 2000, 2100, 100000f)
        touch(button, MotionEvent.ACTION_UP, 2000, 2200, 100000f)
        assertEquals(1, clicks)
        assertEquals(x, button.x)
        assertTrue(button.y <= parent.measuredHeight.toFloat())

        // The lifecycle is walked through pause and stop to destroy in order, and the button is
        // expected to be gone only once the activity is destroyed.
        controller.pause().stop().destroy()
        assertEquals(0, parent.childCount)
    }
}
