/*
 * Checks that PasswordEditorViewModel sends a password change through EditPasswordUseCase and
 * MemberRepositoryImpl under the session's user id and sid, and that it exposes the server's
 * status. The IO scheduler is swapped for trampoline, so the request runs on the calling thread.
 * The main looper is then idled, so results posted back to it arrive before the asserts. close()
 * resets the RxJava hooks, which keeps the swap from reaching other tests, and then closes the
 * in-memory database.
 */
package bbin.mobile.viewmodel.main

import android.os.Looper
import androidx.room.Room
import app.LocalApi
import app.home.repository.HomeInteractor
import app.member.MemberRepositoryImpl
import app.member.usecase.EditPasswordUseCase
import app.member.usecase.IgnorePasswordChangeUseCase
import app.sessionOf
import app.unused
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PasswordEditorViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() {
        // The reset comes first, so the scheduler override is dropped even if closing the database
        // throws.
        RxJavaPlugins.reset()
        db.close()
    }

    @Test
    fun passwordChangeIsSentUnderTheSessionAndItsAnswerShown() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/MemberManage/Password" to """{"status":"true"}""",
    )).use { server ->
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val members = MemberRepositoryImpl(server.api(), db.memberDao())
        val viewModel = PasswordEditorViewModel(
            EditPasswordUseCase(sessionOf("u1", "s1"), members),
            IgnorePasswordChangeUseCase(unused<HomeInteractor>()),
            SharedPreferenceDataSource(app.getSharedPreferences("test", 0)),
        )

        viewModel.submitPasswordChange("old1", "new1A2", "new1A2")
        // This runs whatever is queued on the main looper. Without it, editResult may still be
        // empty at the assert.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("true", viewModel.editResult.value?.status)
        val request = server.requests.single()
        // The three fields must sit next to each other in this order: newPwd, then confirmPwd,
        // then pwd holding the old password.
        assertTrue(request.body.contains("\"newPwd\":\"new1A2\",\"confirmPwd\":\"new1A2\",\"pwd\":\"old1\""))
        assertEquals("u1" to "s1", request.userId to request.sid)
    }
}
