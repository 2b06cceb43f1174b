/*
 * Checks which action types a Policy allows: the default allows all four, capture mode OFF with
 * crashes off allows none, and PERFORMANCE with crashes on allows all but the named event.
 */
package telemetry.agent.config

import app.analytics2.ActionType
import org.junit.Assert.assertEquals
import org.junit.Test

class PolicyTest {

    private fun policy(mode: CaptureMode, crash: Boolean) =
        Policy(CaptureSettings.Builder().setCaptureMode(mode).setCrashEnabled(crash).build())

    @Test
    fun crashesFollowTheCrashFlagAndOtherKindsTheCaptureMode() {
        val kinds = listOf(ActionType.CRASH, ActionType.ACTION_AUTO_LOADING_APP, ActionType.ERROR_INT, ActionType.NAMED_EVENT)
        assertEquals(listOf(true, true, true, true), kinds.map { Policy.DEFAULT.allows(it) })
        assertEquals(listOf(false, false, false, false), kinds.map { policy(CaptureMode.OFF, false).allows(it) })
        assertEquals(listOf(true, true, true, false), kinds.map { policy(CaptureMode.PERFORMANCE, true).allows(it) })
    }
}
