/*
 * Drives the message screen's edit mode through its binding and a real MessageViewModel. The view
 * model sits on a MessageRepositoryImpl that reads a LocalApi serving a two-message list and a
 * delete answer, and that writes to an in-memory Room database. The Rx io and main schedulers are
 * made trampolines and Room's query executor runs inline, so every load finishes on the test
 * thread. settle() then drains the main looper and applies pending bindings before each check. The
 * steps run in order: the badge click enters edit mode, the check click selects all, and the
 * second button deletes, which must reach the server and leave edit mode.
 */
package app.ui.binding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.room.Room
import app.LocalApi
import app.message.MessageRepositoryImpl
import app.message2.MessageDelete
import app.message2.MessageIdList
import app.message2.UserMessageList
import app.sessionOf
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.viewmodel.member.message.MessageViewModel
import com.game6.`in`.r1.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageFragmentBindingTest {

    /**
     * allowMainThreadQueries permits queries on the test thread. The inline executor makes Room's
     * background queries finish before the call returns.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().setQueryExecutor { it.run() }.build()

    @After
    fun reset() {
        db.close()
        // The scheduler handlers are global, so they are reset here to keep them from reaching
        // other tests.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun editModeSelectAllAndRemoveGoThroughTheViewModel() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/Message/UserMsg" to """[{"msg_id":5,"msgType":"1","title":"Welcome","content":"Hi","date_from":"2026-12-01 10:00:00","is_read":"N","can_reply":"Y","data_source":"sys"},
            {"msg_id":6,"msgType":"2","title":"Bonus","content":"Got it","date_from":"2026-12-02 09:00:00","is_read":"Y","can_reply":"N","data_source":"act"}]""",
        "/elibomApi/WebService/AIO6/Message/UserMsgDelete" to """{"status":"Y"}""",
    )).use { server ->
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        val session = sessionOf("u1", "s1")
        val repository = MessageRepositoryImpl(server.api(), db.messageDao())
        val viewModel = MessageViewModel(UserMessageList(session, repository), MessageIdList(session, repository), MessageDelete(session, repository))
        // An empty observer keeps messagesState active. LiveData that derives its value from other
        // sources updates only while something observes it.
        viewModel.messagesState.observeForever { }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val binding = MessageFragmentBinding(null, LayoutInflater.from(activity).inflate(R.layout.fragment_message, null, false))
        // With a lifecycle owner, the binding observes the view model's LiveData fields and
        // rebinds when they change.
        binding.lifecycleOwner = activity
        binding.setMessageViewModel(viewModel)
        // Idling the main looper runs posted work such as LiveData posts. Executing the bindings
        // then moves the new values onto the views.
        fun settle() { shadowOf(Looper.getMainLooper()).idle(); binding.executePendingBindings() }

        viewModel.loadUserMsgs()
        settle()
        // not in edit mode: only the edit badge shows; two messages listed, so no empty view
        assertEquals(View.VISIBLE, binding.imageBadge.visibility)
        assertEquals(View.GONE, binding.layoutActions.visibility)
        assertEquals(View.GONE, binding.imageAvatar.visibility)

        binding.imageBadge.performClick()
        settle()
        assertEquals(View.VISIBLE, binding.layoutActions.visibility)
        assertEquals(View.GONE, binding.imageBadge.visibility)

        binding.checkRead.performClick()
        settle()
        // Two messages were served, so selecting all gives the count 2 in the button's text.
        assertEquals("Remove (2)", binding.buttonSecond.text.toString())

        binding.buttonSecond.performClick()
        settle()
        // The check matches by prefix, so a path that carries a query string still counts.
        assertTrue(server.requests.any { it.path.startsWith("/elibomApi/WebService/AIO6/Message/UserMsgDelete") })
        // deleting leaves edit mode
        assertEquals(View.GONE, binding.layoutActions.visibility)
    }
}
