/*
 * Checks EmailViewModel. MailStatusFetch reads the member's mail row from a DAO proxy, and for
 * this row the address is editable and the form enabled. resendMail then sends the typed address
 * to MemberManage/Mail with the session's user id and sid.
 */
package bbin.mobile.viewmodel.member.personal

import app.LocalApi
import app.member.MailSender
import app.member.MailStatusFetch
import app.member.MemberRepositoryImpl
import app.sessionOf
import bbin.mobile.data.source.local.basic.MailEntity
import bbin.mobile.data.source.local.basic.MemberDao
import bbin.mobile.viewmodel.ViewModelRule
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import java.lang.reflect.Proxy

class EmailViewModelTest {
    @get:Rule val rule = ViewModelRule()

    @Test
    fun anUnboundAddressOpensTheFormAndTheTypedAddressIsSentToTheServer() {
        // Most fields are null; the test expects this row to open the form.
        val mail = MailEntity("u1", null, null, "100", null, null, 3, null, null)
        // The proxy answers getMailInfo alone. Any other DAO call throws
        // UnsupportedOperationException with the method name, so an unexpected read fails the
        // test.
        val dao = Proxy.newProxyInstance(MemberDao::class.java.classLoader, arrayOf(MemberDao::class.java)) { _, m, _ ->
            if (m.name == "getMailInfo") Observable.just(mail) else throw UnsupportedOperationException(m.name)
        } as MemberDao
        LocalApi(mapOf("/elibomApi/WebService/AIO6/MemberManage/Mail" to "{}")).use { server ->
            val session = sessionOf("u1", "s1")
            val members = MemberRepositoryImpl(server.api(), dao)
            val vm = EmailViewModel(MailStatusFetch(session, members), MailSender(session, members))
            assertEquals(true, vm.editable.value)
            assertEquals(true, vm.formEnabled.value)

            // what the send button does with the typed address
            vm.email = "a@b.co"
            vm.resendMail()
            // single() also proves that building the view model sent nothing to the server.
            val sent = server.requests.single()
            assertTrue(sent.path.startsWith("/elibomApi/WebService/AIO6/MemberManage/Mail"))
            assertTrue(sent.body.contains("a@b.co"))
            assertEquals("u1" to "s1", sent.userId to sent.sid)
        }
    }
}
