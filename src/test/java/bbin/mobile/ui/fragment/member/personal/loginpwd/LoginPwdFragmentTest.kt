/*
 * Checks the login password change screen. It shows the last change time from the server and sends
 * the old and new passwords typed in the form. It then reports success through MainViewModel's
 * warning data and clears the form. Requests go to a LocalApi that records each one, and the test
 * polls the paused main looper until each step's effect shows.
 */
package bbin.mobile.ui.fragment.member.personal.loginpwd

import bbin.mobile.openDestination
import bbin.mobile.testerGraph
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.LocalApi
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
class LoginPwdFragmentTest {

    @Test
    fun theOldAndNewPasswordsAreSentAndTheChangeIsConfirmed() {
        val ws = "/elibomApi/WebService/AIO6"
        fun ok(data: String) = """{"status":"000","data":$data}"""
        LocalApi(mapOf(
            "$ws/UserManage/GetPwdModifiedTime" to ok("""{"pwdModifiedTime":"2026-11-30T12:00:00+0000"}"""),
            "$ws/MemberManage/Password" to ok("""{"status":"true"}"""),
        )).use { api ->
            testerGraph(api)

            // the member's personal page opens this destination
            val host = openDestination(R.id.loginPwdFragment)
            val activity = host.requireActivity()
            // This is the instance held at activity scope, which is where the screen's success
            // message must appear.
            val main = ViewModelProvider(activity)[MainViewModel::class.java]
            // Each round checks the condition first; while it is false, it sleeps 30 ms and runs
            // 50 ms of main-looper time, for at most 100 rounds.
            fun runUntil(done: () -> Boolean) = repeat(100) {
                if (done()) return@repeat
                Thread.sleep(30)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            shadowOf(Looper.getMainLooper()).idle()
            val page = host.childFragmentManager.fragments.last() as LoginPwdFragment
            val form = page.viewDataBinding
            // The server's time string is shown as its date part, with slashes, after the screen's
            // label.
            runUntil { form.tvPwdModified.text.isNotEmpty() }
            assertEquals("Last changed: 2026/11/30", form.tvPwdModified.text.toString())

            form.etOldPwd.setText("Old1234a")
            form.etNewPwd.setText("NewPass12")
            // The new password is typed twice and both match, so the form can pass its confirm
            // check.
            form.etConfirmPwd.setText("NewPass12")
            form.btnSubmit.performClick()
            // warningData is set once the change has been handled; its content entry is then
            // compared with the success string.
            runUntil { main.warningData.value != null }

            val sent = api.requests.last { it.path.startsWith("$ws/MemberManage") }
            assertTrue(sent.path, sent.path.startsWith("$ws/MemberManage/Password"))
            // The old password goes under pwd and the new one under newPwd.
            assertTrue(sent.body, sent.body.contains("\"newPwd\":\"NewPass12\"") && sent.body.contains("\"pwd\":\"Old1234a\""))
            assertEquals("1001" to "s1", sent.userId to sent.sid)
            // warningData is a map, and the shown text sits under its content key.
            assertEquals(activity.getString(R.string.editor_submit_success), main.warningData.value!!["content"])
            // the form is cleared for another change
            assertEquals("", form.etOldPwd.text.toString())
        }
    }
}
