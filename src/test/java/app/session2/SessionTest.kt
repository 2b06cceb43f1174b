/*
 * Checks Session's event counting in its two split modes, that touch never moves lastActivity
 * back, and what split carries over into the next session. Session.current is shared, so the first
 * test restores the saved value in finally.
 */
package app.session2

import app.analytics2.Clock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import telemetry.agent.config.Policy
import telemetry.agent.config.RageTapConfiguration
import java.util.Random

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    /**
     * start defaults to 1000, the value the touch asserts compare against.
     */
    private fun session(mode: SessionMode, start: Long = 1000) = Session(start, Random(), mode, Policy.DEFAULT, RageTapConfiguration.DEFAULT)

    @Test
    fun agentSplitSessionsCountEventsButServerSplitOnesDoNot() {
        val saved = Session.current
        try {
            Session.current = session(SessionMode.V2_AGENT_SPLITTING, Clock.now())
            Session.acquire(false, true)
            // In agent-splitting mode each acquire counts one event, so the second call returns 2.
            assertEquals(2, Session.acquire(true, true).eventCount)
            Session.current = session(SessionMode.V1_SERVER_SPLITTING)
            // In server-splitting mode acquire leaves eventCount at 0, and splitCount stays at -1.
            assertEquals(0, Session.acquire(false, true).eventCount)
            assertEquals(-1, Session.current.splitCount)
        } finally {
            Session.current = saved
        }
    }

    @Test
    fun activityNeverMovesBackAndSplitsCarryTheSequence() {
        val s = session(SessionMode.V2_AGENT_SPLITTING).apply { sequence = 5; eventCount = 3; splitCount = 2 }
        // 500 is earlier than the start of 1000, so lastActivity stays at 1000.
        s.touch(500)
        assertEquals(1000, s.lastActivity)
        s.touch(2000)
        assertEquals(2000, s.lastActivity)
        val next = s.split()
        // The new session keeps sequence 5 and splitCount 2, and its eventCount starts again at 0
        // rather than 3.
        assertEquals(listOf(5L, 0L, 2L), listOf(next.sequence, next.eventCount.toLong(), next.splitCount.toLong()))
    }
}
