/*
 * Sends feedback and reads it back through five fetch and send classes that share one session and
 * one repository over a local server. The calls run in a fixed order, so the server's request list
 * indexes them: 0 info, 1 send, 2 list, 3 content, 4 reply. Every request must carry the session's
 * user id and session id.
 */
package app.feedback

import app.LocalApi
import app.sessionOf
import bbin.mobile.data.api.feedback.SendFeedBackRequest
import bbin.mobile.data.api.feedback.SendMyFeedBackRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FeedBackSendTest {

    @Test
    fun feedbackIsSentAndReadBackWithTheSession() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/FeedBack/Info" to """{"topicType":{"1":"Deposit","2":"Game"}}""",
        "/elibomApi/WebService/AIO6/FeedBack/Send" to "{}",
        "/elibomApi/WebService/AIO6/FeedBack/List" to """{"list":[{"id":"7","title":"Late deposit","count":2,"read":"N","reply":"Y"}]}""",
        "/elibomApi/WebService/AIO6/FeedBack/Content" to """{"close":"N","conversation":[{"id":"1","identity":"A","content":"Checked","pic":["https://img/1.png"]}]}""",
        "/elibomApi/WebService/AIO6/FeedBack/Reply" to "{}",
    )).use { server ->
        val session = sessionOf("u1", "s1")
        val repository = FeedbackRepositoryImpl(server.api())

        // Topic types are keyed by strings, so "2" maps to "Game".
        assertEquals("Game", FeedBackInfoFetch(session, repository).getFeedBackInfo().blockingGet().topicType["2"])
        FeedBackSend(session, repository).sendFeedBack(
            SendFeedBackRequest("Deposit", "Late deposit", "Not arrived", listOf("upload/a.png"))).blockingGet()
        val mine = MyFeedBackFetch(session, repository).getMyFeedBack().blockingGet().list.single()
        // The id from the list reply, "7", is the one the content request asks for.
        val content = MyFeedBackContentFetch(session, repository).getMyFeedBackContent(mine.id).blockingGet()
        assertEquals("A", content.conversation.single().identity)
        MyFeedBackSend(session, repository).sendMyFeedBack(SendMyFeedBackRequest(mine.id, "Thanks", emptyList())).blockingGet()

        val sent = server.requests[1]
        // Uploaded picture paths go into the send body as a JSON array under "pic".
        assertTrue(sent.body.contains("\"pic\":[\"upload/a.png\"]"))
        assertTrue(server.requests[3].path.endsWith("id=7"))
        assertTrue(server.requests.all { it.userId == "u1" && it.sid == "s1" })
    }
}
