/*
 * Checks that MaintainBalanceLoader gives the pay-company count only while the
 * emergency-maintenance monitor status is N. Otherwise it fails with GMEmergencyMaintainException,
 * which carries the monitor message.
 */
package app.deposit

import app.LocalApi
import app.deposit.api.DepositRepository
import app.maintain.MaintainRepository
import app.sessionOf
import bbin.mobile.extension.exception.GMEmergencyMaintainException
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

class MaintainBalanceLoaderTest {

    /** The deposit calls as DepositRepositoryImpl would answer them; only the count is asked for. */
    private val deposits = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DepositRepository::class.java)) { _, m, args ->
        if (m.name == "getPayCompanyCount") Observable.just(if (args[0] == "u1" && args[1] == "s1") 3L else -1L)
        else throw UnsupportedOperationException(m.name)
    } as DepositRepository

    /**
     * Serves the given monitor answer on the maintenance path, runs one load and waits for it to
     * end before the server closes.
     */
    private fun load(monitor: String) = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/MaintainManage/GMEmergencyMaintain" to monitor,
    )).use { server ->
        MaintainBalanceLoader(sessionOf("u1", "s1"), deposits, MaintainRepository(server.api())).load().test().await()
    }

    @Test
    fun transfersWaitWhileTheEmergencyMaintenanceIsOn() {
        // The proxy answers 3 only for user u1 with session s1, so getting 3 shows that the
        // session's ids reached the count call.
        load("""{"monitor_status":"N","monitor_msg":null}""").assertValue(3L)

        // The monitor message becomes the exception's message.
        val error = load("""{"monitor_status":"Y","monitor_msg":"Back at 10:00"}""").errors().single()
        assertTrue(error is GMEmergencyMaintainException)
        assertEquals("Back at 10:00", error.message)
        // a missing notice still stops the transfer, with an empty message
        assertEquals("", load("""{"monitor_status":"Y"}""").errors().single().message)
    }
}
