/*
 * Exercises the shared Analytics queue in four ways: events and crash events added through
 * addEvent, user actions that stay queued until finished, the rules on names and value lengths,
 * and Agent logging that depends on two flags. Analytics, CrashLogger and Agent state outlives
 * each test. Event counts are therefore compared against a reading taken first, and any flag or
 * listener a test turns on is put back before it ends.
 */
package app.analytics2

import app.event.CrashLogger
import app.event.EventListener
import app.session2.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import telemetry.agent.config.Policy

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    /**
     * Running total of queued events; tests subtract an earlier reading rather than expect an
     * absolute count.
     */
    private fun events() = Analytics.eventQueue.eventCount.get()

    @Test
    fun eventsAndCrashesAreRecordedAndCrashesReported() {
        val session = Session.acquire(false, false)
        val before = events()
        // A start time passed as -5 is expected back as 0.
        val event = Analytics.addEvent("tap", 4, -5, null, session, 1)!!
        assertEquals(0L, event.startTime)

        val seen = mutableListOf<List<String>>()
        val listener = EventListener { a, b, c, d -> seen += listOf(a, b, c, d) }
        CrashLogger.listeners += listener
        val crash = Analytics.addEvent("java.lang.IllegalStateException", 11, 40, null, session, 2,
            "boom", "trace", "app/Main") as CrashEvent
        // The listener is removed right after the crash so crashes added by later tests don't
        // reach this list.
        CrashLogger.listeners -= listener
        // The listener receives the last addEvent argument (app/Main) first, then the name, the
        // message and the trace.
        assertEquals(listOf(listOf("app/Main", "java.lang.IllegalStateException", "boom", "trace")), seen)
        // One plain event plus one crash: exactly two more than before.
        assertEquals(before + 2, events())
        val payload = crash.buildPayload().toString()
        // The payload carries the path, the message with the time 40 and the trace, and the next
        // check expects no &st= field.
        assertTrue(payload, payload.contains("&pa=app/Main&s0=boom&t0=40&rs=trace&tt=0"))
        assertFalse(payload.contains("&st="))
    }

    @Test
    fun userActionsLeaveTheQueueOnlyWhenFinished() {
        val action = object : ActionImpl() {}
        // Type 1 returns the same action and leaves it in the queue's actions; type 2 returns it
        // again and takes it out.
        assertSame(action, Analytics.addEvent(null, 1, 0, action, null, 0))
        assertTrue(action in Analytics.eventQueue.actions)
        assertSame(action, Analytics.addEvent(null, 2, 0, action, null, 0))
        assertFalse(action in Analytics.eventQueue.actions)
        // Type 2 with no action gives null.
        assertNull(Analytics.addEvent(null, 2, 0, null, null, 0))
    }

    @Test
    fun namesAreRequiredExceptForUsersAndValuesAreCut() {
        // An empty name is refused, and so is type 3 with a name; the type 12 call with a null
        // name still returns an event.
        assertNull(Analytics.addEvent("", 4, 0, null, null, 0))
        assertNull(Analytics.addEvent("x", 3, 0, null, null, 0))
        assertNotNull(Analytics.addEvent(null, 12, 0, null, null, 0))
        // 300 characters come back as 250 for type 8, and 1200 come back as 1000 for type 13.
        assertEquals(250, Analytics.addEvent("v", 8, 0, null, null, 0, "a".repeat(300))!!.value.length)
        assertEquals(1000, Analytics.addEvent("m", 13, 0, null, null, 0, "a".repeat(1200))!!.value.length)
    }

    @Test
    fun agentLogsOnlyWhileItAndTheCommunicationAreOn() {
        val before = events()
        // Logged before the agent is enabled.
        Agent.log("off")
        // check stores the settings that getSettings then returns.
        Agent.check(Policy.DEFAULT.settings)
        assertEquals(Policy.DEFAULT.settings, Agent.getSettings())
        Agent.enabled.set(true)
        try {
            Agent.log("no communication")
            // Enabled alone is not enough: the count stays the same until communication.busy is
            // also true.
            assertEquals(before, events())
            Analytics.communication.busy.set(true)
            Agent.log("on")
            assertEquals(before + 1, events())
        } finally {
            Agent.enabled.set(false)
            Analytics.communication.busy.set(false)
        }
    }
}
