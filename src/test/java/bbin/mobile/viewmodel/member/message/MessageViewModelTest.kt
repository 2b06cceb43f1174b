/*
 * Checks MessageViewModel's load, select-all and delete flow against LocalApi answers and a DAO
 * faked over a MutableLiveData. Loading calls UserMsg and the list comes back through
 * getUserMsgByUserId. Deleting with nothing selected sends nothing. Deleting after select-all
 * sends the selected msg_ids under the session and leaves an empty list, no selection and edit
 * mode off.
 */
package bbin.mobile.viewmodel.member.message

import androidx.lifecycle.MutableLiveData
import app.LocalApi
import app.login.LoginRepository
import app.message.MessageRepositoryImpl
import app.message2.MessageDelete
import app.message2.MessageIdList
import app.message2.UserMessageList
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.data.source.local.message.UserMsgEntity
import bbin.mobile.data.source.local.message.UserNewsAndMessageDao
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class MessageViewModelTest {
    @get:Rule val rule = ViewModelRule()

    /**
     * The session gives user u1 and sid s1, which the delete request must carry.
     */
    private val user: LoginRepository = fake(
        "getSessionInfo" to Single.just(SessionInfo("u1", "s1", "6")),
        "getUserId" to "u1",
    )

    /** The stored messages, kept as the Room table would keep them (Room hands out array lists). */
    private val stored = MutableLiveData<List<UserMsgEntity>>(arrayListOf())
    /**
     * Every write replaces stored's value with a new ArrayList, so each change hands observers a
     * fresh list object.
     */
    private val dao: UserNewsAndMessageDao = fake(
        "getUserMsgByUserId" to { _: Any? -> stored },
        "insertUserMsg" to { m: Any? -> stored.value = ArrayList(stored.value!! + (m as UserMsgEntity)); Single.just(1L) },
        "deleteByMsgId" to { id: Any? -> stored.value = ArrayList(stored.value!!.filter { it.msgId != id }) },
        "deleteMsgAll" to { stored.value = arrayListOf() },
    )

    /**
     * msg builds one unread, non-replyable message whose id and title follow the given number.
     */
    private fun msg(id: Int) = """{"msg_id":$id,"msgType":"1","title":"t$id","content":"c","is_read":"N","can_reply":"N"}"""

    @Test
    fun messagesAreFetchedListedAndTheSelectedOnesDeletedOnTheServer() {
        val answers = mutableMapOf(
            "/elibomApi/WebService/AIO6/Message/UserMsg" to "[${msg(1)},${msg(2)},${msg(3)}]",
            "/elibomApi/WebService/AIO6/Message/UserMsgDelete" to """{"status":"Y"}""")
        LocalApi(answers).use { server ->
            val repo = MessageRepositoryImpl(server.api(), dao)
            val vm = MessageViewModel(UserMessageList(user, repo), MessageIdList(user, repo), MessageDelete(user, repo))
            // The empty observer keeps messagesState active so it follows the store.
            vm.messagesState.observeForever { }
            vm.loadUserMsgs()
            assertEquals(listOf(1, 2, 3), vm.messagesState.value!!.map { it.msgId })
            assertEquals(3, vm.totalCount.value)

            vm.deleteSelected()  // nothing selected: no request
            // The single request so far is the UserMsg load.
            assertEquals(1, server.requests.size)

            vm.setEditMode(true)
            // Edit mode is switched on first, as the screen does, and then all three messages are
            // selected.
            vm.enableSelectAll()
            assertEquals(3, vm.selectedCountState.value)
            assertTrue(vm.messagesState.value!!.all { it.isSelected })

            answers["/elibomApi/WebService/AIO6/Message/UserMsg"] = "[]"  // the server keeps none
            vm.deleteSelected()
            val delete = server.requests.single { it.path.startsWith("/elibomApi/WebService/AIO6/Message/UserMsgDelete") }
            // The body must name ids 1 and 3, the ends of the three selected.
            assertTrue(delete.body.contains("\"msg_id\":1") && delete.body.contains("\"msg_id\":3"))
            assertEquals("u1" to "s1", delete.userId to delete.sid)
            assertEquals(emptyList<UserMsgEntity>(), vm.messagesState.value)
            assertEquals(0, vm.selectedCountState.value)
            // After the delete, selection is cleared and edit mode turns off.
            assertEquals(false, vm.editModeState.value)
        }
    }
}
