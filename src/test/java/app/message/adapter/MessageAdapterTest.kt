/*
 * Checks the message list end to end. `MessageViewModel` loads unread messages through
 * `MessageRepositoryImpl` from `LocalApi`, and each message is bound to a `MessageViewHolder`. The
 * test then asserts each row's text, bold style and marker, that the checkbox changes the selected
 * count, and that tapping a row opens its message id.
 */
package app.message.adapter

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.room.Room
import app.LocalApi
import app.message.MessageRepositoryImpl
import app.message2.MessageDelete
import app.message2.MessageIdList
import app.message2.UserMessageList
import app.sessionOf
import app.ui.binding.MessageItemBinding
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.message.UserMsgEntity
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.member.message.MessageViewModel
import com.game6.`in`.r1.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageAdapterTest {
    @get:Rule val rule = ViewModelRule()
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    // The binder mapper is not in the build yet, so the row binding is made from the inflated layout.
    private fun row() = MessageAdapter.MessageViewHolder(
        MessageItemBinding(null, LayoutInflater.from(context).inflate(R.layout.item_personal_msg, null)))

    @Test
    fun fetchedMessagesAreListedWithDateTitleContentAndReadStateAndCanBePickedOrOpened() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/Message/UserMsg" to """[
            {"msg_id":8,"msgType":"1","title":"Notice","content":"Hello","date_from":"2024-04-30 09:00:00","is_read":"Y"},
            {"msg_id":7,"msgType":"1","title":"Bonus","content":"<b>You won</b>","date_from":"2024-05-01 10:00:00","is_read":"N"}]""",
    )).use { server ->
        val session = sessionOf("u1", "s1")
        val repo = MessageRepositoryImpl(server.api(), db.messageDao())
        // The three use cases share one session and repository.
        val vm = MessageViewModel(UserMessageList(session, repo), MessageIdList(session, repo), MessageDelete(session, repo))
        var listed = emptyList<UserMsgEntity>()
        // The observer keeps the latest list emitted by `loadUserMsgs`.
        vm.messagesState.observeForever { listed = it }
        vm.loadUserMsgs()
        // Only unread messages are requested, as `isRead=false` in the query.
        assertEquals("/elibomApi/WebService/AIO6/Message/UserMsg?isRead=false", server.requests.single().path)

        val opened = mutableListOf<Bundle>()
        // Each row is bound with the view model and a callback that collects the bundle the row
        // opens with.
        val rows = listed.map { m -> row().apply { bind(m, vm) { opened += it } } }
        // newest first; only the day of the start time is shown, the content's markup is rendered
        assertEquals(listOf("2024-05-01", "2024-04-30"), rows.map { it.binding.titleText.text.toString() })
        // The view named `titleText` shows the date and `timeText` shows the title.
        assertEquals(listOf("Bonus", "Notice"), rows.map { it.binding.timeText.text.toString() })
        assertEquals(listOf("You won", "Hello"), rows.map { it.binding.contentText.text.toString() })
        // an unread message is bold and marked
        assertEquals(listOf(Typeface.BOLD, Typeface.NORMAL), rows.map { it.binding.timeText.typeface?.style ?: Typeface.NORMAL })
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.binding.statusImage.visibility })

        // The checkbox toggles: one click selects the row and a second click clears it, taking the
        // count from 1 back to 0.
        rows[0].binding.checkBox.performClick()
        assertEquals(1, vm.selectedCountState.value)
        rows[0].binding.checkBox.performClick()
        assertEquals(0, vm.selectedCountState.value)
        rows[1].binding.contentLayout.performClick()
        // The second row is message 8, so opening it passes 8 as `PersonalMessageId`.
        assertEquals(8, opened.single().getInt("PersonalMessageId"))
    }
}
