/*
 * Tests the withdrawal-password view model against a local server that answers each path with a
 * canned body. Building the view model already queries Existence, so existenceLive holds true
 * before any other call. changePassword sends both passwords together with the session's user ID
 * and sid. Once the password path has no answer, the same call still produces a result, one whose
 * status is empty.
 */
package bbin.mobile.viewmodel.member.personal

import app.LocalApi
import app.member.MemberRepositoryImpl
import app.member.usecase.ExistenceUseCase
import app.member.usecase.ModifyPasswordUseCase
import app.sessionOf
import app.unused
import bbin.mobile.viewmodel.ViewModelRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class WithdrawalPwdViewModelTest {
    @get:Rule val rule = ViewModelRule()

    @Test
    fun theScreenLearnsWhetherAPasswordExistsAndAFailedCallCountsAsAFailedChange() {
        val answers = mutableMapOf(
            "/elibomApi/WebService/AIO6/MemberManage/Existence" to """{"status":"Y"}""",
            "/elibomApi/WebService/AIO6/MemberManage/WithdrawalPassword" to """{"status":"Y","message":"Changed"}""")
        LocalApi(answers).use { server ->
            val session = sessionOf("u1", "s1")
            // Both use cases share this repository and the session built by sessionOf for user u1
            // and sid s1.
            val members = MemberRepositoryImpl(server.api(), unused())
            val vm = WithdrawalPwdViewModel(ModifyPasswordUseCase(session, members), ExistenceUseCase(session, members))
            assertEquals(true, vm.existenceLive.value!!.peekContent())

            vm.changePassword("1234", "5678")
            assertEquals("Changed", vm.modifyResultLive.value!!.message)
            val change = server.requests.last()
            assertTrue(change.body.contains("1234") && change.body.contains("5678"))
            assertEquals("u1" to "s1", change.userId to change.sid)

            answers.remove("/elibomApi/WebService/AIO6/MemberManage/WithdrawalPassword")  // the server answers 404
            vm.changePassword("1234", "5678")
            // The failed call becomes a result with an empty status rather than an error.
            assertEquals("", vm.modifyResultLive.value!!.status)
        }
    }
}
