/*
 * Checks PushRepositoryImpl through its use cases against a local API and an in-memory Room
 * database. Device registration posts the device id and token, and the setting query returns the
 * server's values. The switches are read back after getSessionStore has run and are kept under the
 * session's member. The repository takes the database's member DAO, where the switches are read
 * from.
 */
package app.push

import androidx.room.Room
import app.LocalApi
import app.push.usecase.PushIdUseCase
import app.push.usecase.PushSettingQueryUseCase
import app.push.usecase.PushSwitchUseCase
import app.push.usecase.PushUpdateUseCase
import app.sessionOf
import bbin.mobile.data.source.local.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushRepositoryImplTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun deviceIsRegisteredAndSwitchesAreKept() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/PushManage/Device" to "{}",
        "/elibomApi/WebService/AIO6/PushManage/Setting" to """{"push_offer":"2","push_switch":"3"}""",
        "/elibomApi/WebService/AIO6/PushManage/Switch" to """{"userID":"other","swMain":"Y","swAccount":"N","swOffer":"Y"}""",
    )).use { server ->
        val session = sessionOf("u1", "s1")
        val repository = PushRepositoryImpl(server.api(), db.memberDao())

        PushUpdateUseCase(session, repository).updatePush("device-1", "com.game6.in.r1", "token-1").blockingFirst()
        // single fails unless registration made exactly one request.
        val registered = server.requests.single()
        assertTrue(registered.body.contains("\"deviceUid\":\"device-1\"") && registered.body.contains("\"deviceToken\":\"token-1\""))
        // push_switch comes straight from the Setting answer.
        assertEquals("3", PushSettingQueryUseCase(session, repository).getPushSetting().blockingFirst().push_switch)

        // the switches are stored under the session's member, whatever id the server sent
        PushIdUseCase(session, repository).getSessionStore().blockingFirst()
        val switches = PushSwitchUseCase(session, repository).getPushSwitch().blockingGet()
        // userID is u1 even though the server answered other.
        assertEquals("u1", switches.userID)
        assertEquals("N", switches.swAccount)
    }
}
