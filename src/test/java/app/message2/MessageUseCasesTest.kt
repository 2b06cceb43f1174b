/*
 * Drives the message use cases against one MessageRepositoryImpl backed by a local API and an
 * in-memory Room database. The id fetch gets both messages from the server, the list use case
 * reads them back as LiveData, and the read and delete calls post to the server. The order
 * matters: the list is read only after the id fetch has filled the database, and a delete with
 * status Y drops its message from the list. A delete answered with status N leaves both stored
 * messages in place.
 */
package app.message2

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.LocalApi
import app.message.MessageRepositoryImpl
import app.sessionOf
import bbin.mobile.data.api.message.PersonalMsgReadRequest
import bbin.mobile.data.source.local.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageUseCasesTest {

    /**
     * The query executor runs each query on the calling thread, so Room's LiveData is computed
     * in-line once the main looper is idled.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().setQueryExecutor { it.run() }.build()

    @After
    fun close() = db.close()

    /**
     * Reads a LiveData's current value. An empty observer makes it active, and idling the main
     * looper delivers pending work before value is read. A null value fails the test with an
     * exception.
     */
    private fun <T> LiveData<T>.now(): T {
        observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        return value!!
    }

    private val messages = """[{"msg_id":5,"msgType":"1","title":"Welcome","content":"Hi","date_from":"2026-12-01 10:00:00","is_read":"N","can_reply":"Y","data_source":"sys"},
        {"msg_id":6,"msgType":"2","title":"Bonus","content":"Got it","date_from":"2026-12-02 09:00:00","is_read":"Y","can_reply":"N","data_source":"act"}]"""

    @Test
    fun messagesAreListedReadAndDeleted() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/Message/UserMsg" to messages,
        "/elibomApi/WebService/AIO6/Message/PersonalMsgRead" to "{}",
        "/elibomApi/WebService/AIO6/Message/UserMsgDelete" to """{"status":"Y"}""",
    )).use { server ->
        val session = sessionOf("u1", "s1")
        val repository = MessageRepositoryImpl(server.api(), db.messageDao())

        // Both server entries come back as ids.
        assertEquals(2, MessageIdList(session, repository).getMessageIds().blockingGet().size)
        val listed = UserMessageList(session, repository).getUserMessages().now()
        // newest first, with what the list and the detail screen show
        assertEquals(listOf("Bonus", "Welcome"), listed.map { it.subject })
        // listed[1] is msg_id 5 (Welcome, can_reply Y), because the newest message comes first.
        assertEquals("Y", listed[1].canReply)

        PersonalMsgRead(session, repository).markPersonalMsgRead(
            PersonalMsgReadRequest(listOf(PersonalMsgReadRequest.Msg("5", listed[1].dataSource)))).blockingGet()
        // Requests are indexed in send order: 0 is the message list and 1 the read mark. The read
        // mark's body carries id and dataSource as strings.
        assertTrue(server.requests[1].body.contains("\"id\":\"5\",\"dataSource\":\"sys\""))

        assertEquals("Y", MessageDelete(session, repository).deleteMessages(listOf(listed[1])).blockingFirst().status)
        // The delete body sends msgType together with msg_id as the stored message's numeric id.
        assertTrue(server.requests[2].body.contains("\"msgType\":\"1\",\"msg_id\":5"))
        assertEquals(listOf(6), UserMessageList(session, repository).getUserMessages().now().map { it.msgId })
        // Every call carries the session's user id and session id.
        assertTrue(server.requests.all { it.userId == "u1" && it.sid == "s1" })
    }

    @Test
    fun aRefusedDeleteKeepsTheMessages() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/Message/UserMsg" to messages,
        "/elibomApi/WebService/AIO6/Message/UserMsgDelete" to """{"status":"N"}""",
    )).use { server ->
        val session = sessionOf("u1", "s1")
        val repository = MessageRepositoryImpl(server.api(), db.messageDao())
        MessageIdList(session, repository).getMessageIds().blockingGet()
        val listed = UserMessageList(session, repository).getUserMessages().now()

        // Status N is handed back to the caller unchanged.
        assertEquals("N", MessageDelete(session, repository).deleteMessages(listed).blockingFirst().status)
        assertEquals(2, UserMessageList(session, repository).getUserMessages().now().size)
    }
}
