/*
 * Checks FeedBackDetailViewModel against fixed FeedBack answers. Loading thread "7" calls Content,
 * shows its one conversation entry and turns loading off. A reply then goes to Reply with the
 * thread id and the text, under the session's user id and sid. The List answer is empty, and the
 * ImageUploader is built from unused() parts because no image is sent.
 */
package bbin.mobile.viewmodel.member.feedback

import app.LocalApi
import app.feedback.FeedbackRepositoryImpl
import app.feedback.MyFeedBackContentFetch
import app.feedback.MyFeedBackFetch
import app.feedback.MyFeedBackSend
import app.message2.ImageUploader
import app.sessionOf
import app.unused
import bbin.mobile.data.api.feedback.SendMyFeedBackRequest
import bbin.mobile.viewmodel.ViewModelRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class FeedBackDetailViewModelTest {
    @get:Rule val rule = ViewModelRule()

    private val base = "/elibomApi/WebService/AIO6/FeedBack/"

    @Test
    fun theThreadIsShownAndAReplyGoesOutUnderItsId() = LocalApi(mapOf(
        "${base}List" to """{"list":[]}""",
        "${base}Content" to """{"close":"N","conversation":[{"id":"1","identity":"A","content":"Checked"}]}""",
        "${base}Reply" to "{}",
    )).use { server ->
        val session = sessionOf("u1", "s1")
        val feedback = FeedbackRepositoryImpl(server.api())
        val vm = FeedBackDetailViewModel(MyFeedBackContentFetch(session, feedback), MyFeedBackFetch(session, feedback),
            MyFeedBackSend(session, feedback), ImageUploader(session, unused(), unused()))

        vm.loadFeedbackContent("7")
        // The content request must be the latest one sent, so the load went to Content.
        assertTrue(server.requests.last().path.startsWith("${base}Content"))
        assertEquals("Checked", vm.feedbackContent.value!!.conversation.single().content)
        // loadingState is an event. peekContent reads false without consuming it.
        assertEquals(false, vm.loadingState.value!!.peekContent())

        vm.sendFeedBack(SendMyFeedBackRequest("7", "Thanks"))
        val reply = server.requests.last()
        // The reply body must hold both "Thanks" and "7" as quoted strings.
        assertTrue(reply.path.startsWith("${base}Reply") && reply.body.contains("\"Thanks\"") && reply.body.contains("\"7\""))
        assertEquals("u1" to "s1", reply.userId to reply.sid)
        // sendSuccess turns true once Reply answers with an empty object.
        assertEquals(true, vm.sendSuccess.value)
    }
}
