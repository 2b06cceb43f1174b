/*
 * Draws patterns on a LockPatternView with synthetic touch events and records every PatternStep a
 * PatternLockController reports. In create mode, a two-cell stroke gives LEN_ERROR and a first
 * valid stroke asks for a SECOND. A differing repeat gives FAIL, while a matching one gives
 * SUCCESS and saves the cells as digits under PatternLockKey in the PatternLock preferences.
 * Verify mode then compares strokes with that saved value. Each controller is given a mode, a
 * listener and both views, and is started, before any stroke reaches it.
 */
package app.pattern.lock

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import app.pattern.lock.PatternLockController.PatternStep
import bbin.mobile.extension.view.LockPatternView
import bbin.mobile.extension.view.SubLockPatternView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PatternLockControllerTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * Both controllers in a test share this list, so after each stroke only the last entry is
     * checked.
     */
    private val steps = mutableListOf<PatternStep>()

    private fun controller(verify: Boolean): Pair<PatternLockController, LockPatternView> {
        // A 300 by 300 layout makes each cell a 100-pixel square, which the drawing helper's
        // coordinates assume.
        val pad = LockPatternView(context).apply { layout(0, 0, 300, 300) }
        val c = PatternLockController(context)
        if (verify) c.setVerifyMode() else c.setCreateMode()
        c.setListener(object : PatternStepListener {
            override fun onStepChanged(step: PatternStep) { steps.add(step) }
        })
        c.attachSubView(SubLockPatternView(context))
        c.attachView(pad)
        c.start()
        return c to pad
    }

    /** Draws through the cells given as keypad numbers 1-9 with one finger stroke. */
    private fun LockPatternView.draw(vararg keys: Int) {
        // All events share one time stamp.
        val t = SystemClock.uptimeMillis()
        keys.forEachIndexed { i, k ->
            val x = 50f + 100 * ((k - 1) % 3)
            val y = 50f + 100 * ((k - 1) / 3)
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            // The first key presses down and the rest move, so all the keys make one stroke.
            onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
        // Lifting at 0,0 ends the stroke; the steps asserted after each draw follow from it.
        onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    @Test
    fun setTwiceThenVerify() {
        val (create, pad) = controller(verify = false)
        pad.draw(1, 2)
        assertEquals(PatternStep.LEN_ERROR, steps.last())
        pad.draw(1, 2, 3, 6)
        assertEquals(PatternStep.SECOND, steps.last())
        pad.draw(1, 2, 3, 5)
        assertEquals(PatternStep.FAIL, steps.last())
        // The next stroke starts the pattern over from the first drawing.
        pad.draw(1, 5, 9)
        assertEquals(PatternStep.SECOND, steps.last())
        pad.draw(1, 5, 9)
        assertEquals(PatternStep.SUCCESS, steps.last())
        assertEquals("159", create.password)
        // The saved value is read straight from the preferences file.
        assertEquals("159", context.getSharedPreferences("PatternLock", Context.MODE_PRIVATE).getString("PatternLockKey", null))

        // A new controller in verify mode is checked against the stored 159; the stroke 1-5-6
        // differs from it.
        val (verify, pad2) = controller(verify = true)
        pad2.draw(1, 5, 6)
        assertEquals(PatternStep.VERIFY_ERROR, steps.last())
        pad2.draw(1, 5, 9)
        assertEquals(PatternStep.VERIFY_SUCCESS, steps.last())
        assertEquals("159", verify.password)
    }

    @Test
    fun aTooShortStrokeAfterAMismatchStillStartsThePatternOver() {
        val (create, pad) = controller(verify = false)
        pad.draw(1, 2, 3, 6)
        pad.draw(1, 2, 3, 5)
        assertEquals(PatternStep.FAIL, steps.last())
        // A two-cell stroke after a FAIL still reports LEN_ERROR, and the stroke after it is taken
        // as a new first drawing.
        pad.draw(1, 2)
        assertEquals(PatternStep.LEN_ERROR, steps.last())
        pad.draw(1, 5, 9)
        assertEquals(PatternStep.SECOND, steps.last())
        pad.draw(1, 5, 9)
        assertEquals(PatternStep.SUCCESS to "159", steps.last() to create.password)
    }
}
