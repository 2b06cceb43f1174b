/*
 * Exercises the message detail and reply screens. Two messages are stored in the local database,
 * and the detail opens on one of them by id. The detail must report that message as read to the
 * server, can step to the next message, and asks MainViewModel to navigate to the reply form,
 * which the test then performs itself. The reply form's send is checked through the request body
 * that LocalApi records.
 */
package bbin.mobile.ui.fragment.member.message

import bbin.mobile.openDestination
import bbin.mobile.testerGraph
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.LocalApi
import app.common.AppExtraKey
import app.navigation.NavigationTarget
import bbin.mobile.data.source.local.message.UserMsgEntity
import bbin.mobile.viewmodel.activity.MainViewModel
import com.game6.`in`.r1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MessageDetailFragmentTest {

    @Test
    fun aMessageIsShownAndMarkedReadAndItsReplyIsSent() {
        val ws = "/elibomApi/WebService/AIO6/Message"
        fun ok(data: String) = """{"status":"000","data":$data}"""
        LocalApi(mapOf("$ws/PersonalMsgRead" to ok("{}"), "$ws/ReplyPersonalMsg" to ok("{}"))).use { api ->
            val graph = testerGraph(api)
            // Builds a stored message in which only the id, subject, time and reply flag vary;
            // both messages here allow a reply.
            fun message(id: Int, subject: String, time: String, canReply: String) = UserMsgEntity(id, "N", subject,
                "Hello", "", time, "", "N", "1", "1001", canReply, "site")
            // blockingGet waits until each insert has finished, so both rows exist before the
            // screen queries them.
            graph.database.messageDao().insertUserMsg(message(5, "Bonus", "2026-12-02", "Y")).blockingGet()
            graph.database.messageDao().insertUserMsg(message(6, "Maintenance", "2026-12-01", "Y")).blockingGet()

            // a message of the list opens the detail with its id
            val host = openDestination(R.id.messageDetailFragment, bundleOf(AppExtraKey.PersonalMessageId.name to 5))
            val activity = host.requireActivity()
            val main = ViewModelProvider(activity)[MainViewModel::class.java]
            fun runUntil(done: () -> Boolean) = repeat(100) {
                if (done()) return@repeat
                Thread.sleep(30)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            // Pages are read from the end of the host's child fragments, so after navigating to
            // the reply the newest page is found.
            fun page() = host.childFragmentManager.fragments.last()
            shadowOf(Looper.getMainLooper()).idle()
            val detail = page() as MessageDetailFragment
            // Waits for both the subject to fill and the read report to go out, since the two
            // happen independently.
            runUntil { detail.viewDataBinding.tvSubject.text.isNotEmpty() && api.requests.any { it.path.startsWith("$ws/PersonalMsgRead") } }
            assertEquals("Bonus", detail.viewDataBinding.tvSubject.text.toString())
            // The read request quotes the shown message's id, 5, as a string.
            assertTrue(api.requests.single { it.path.startsWith("$ws/PersonalMsgRead") }.body.contains("\"5\""))

            // the next message shown, the reply names it
            detail.viewDataBinding.btnNext.performClick()
            // Next moves from message 5 to message 6 at once, so its subject is asserted without
            // waiting.
            assertEquals("Maintenance", detail.viewDataBinding.tvSubject.text.toString())
            detail.viewDataBinding.btnReply.performClick()
            // The reply button only posts a navigation event. The test reads that event and
            // carries it out itself through the host's nav controller, using the same id and
            // bundle.
            val target = main.navigation.value!!.peekContent() as NavigationTarget.NavigateFragment
            assertEquals(R.id.messageReplyFragment, target.naviAction.resId)
            host.navController.navigate(target.naviAction.resId, target.naviAction.bundle)
            shadowOf(Looper.getMainLooper()).idle()

            val reply = page() as MessageReplyFragment
            // The reply subject is the shown subject with the RE： prefix, full-width colon
            // included.
            assertEquals("RE：Maintenance", reply.viewDataBinding.tvSubject.text.toString())
            reply.viewDataBinding.etContent.setText("Thank you")
            reply.viewDataBinding.btnConfirm.performClick()
            // deleteState being set is the signal the test waits on before it reads the recorded
            // reply.
            runUntil { main.deleteState.value != null }
            val sent = api.requests.last { it.path.startsWith("$ws/") }
            // The last message request must be the reply, and it must be for message 6, the one
            // shown when Reply was pressed.
            assertTrue(sent.path, sent.path.startsWith("$ws/ReplyPersonalMsg") && sent.body.contains("\"id\":\"6\""))
            assertTrue(sent.body.contains("\"content\":\"Thank you\"") && sent.sid == "s1")
        }
    }
}
