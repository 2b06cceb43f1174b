/*
 * Checks that `EmergencyMaintain` fetches the maintenance status and message for a given type and
 * passes the server's values through unchanged.
 */
package app.maintain

import app.LocalApi
import app.sessionOf
import org.junit.Assert.assertEquals
import org.junit.Test

class EmergencyMaintainTest {

    @Test
    fun maintenanceStateComesFromTheServer() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/MaintainManage/GMEmergencyMaintain" to """{"monitor_status":"Y","monitor_msg":"Back at 10:00"}""",
    )).use { server ->
        val state = EmergencyMaintain(sessionOf("u1", "s1"), MaintainRepository(server.api()))
            .fetchEmergencyMaintain(4).blockingFirst()
        assertEquals("Y", state.monitor_status)
        assertEquals("Back at 10:00", state.monitor_msg)
        // The type 4 given to `fetchEmergencyMaintain` is sent as the `type` query parameter.
        assertEquals("/elibomApi/WebService/AIO6/MaintainManage/GMEmergencyMaintain?type=4", server.requests.single().path)
    }
}
