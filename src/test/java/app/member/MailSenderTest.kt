/*
 * Checks that `MailSender` posts an e-mail address with the session's user id and sid, returns the
 * server's status, and stores that status through `MemberDao`. The DAO is a reflection proxy that
 * records every stored `MailEntity` and throws on any other method, so the sender must use only
 * that one DAO call.
 */
package app.member

import app.LocalApi
import app.sessionOf
import bbin.mobile.data.api.member.user.MemberApi
import bbin.mobile.data.source.local.basic.MailEntity
import bbin.mobile.data.source.local.basic.MemberDao
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class MailSenderTest {
    @Test
    fun sendsTheAddressWithTheSessionAndKeepsTheStatus() {
        val kept = mutableListOf<MailEntity>()
        // The proxy answers only `insertMailInfo`, returning `Single.just(1L)`. Any other DAO
        // method throws `UnsupportedOperationException` and fails the test.
        val dao = Proxy.newProxyInstance(MemberDao::class.java.classLoader, arrayOf(MemberDao::class.java)) { _, m, args ->
            if (m.name != "insertMailInfo") throw UnsupportedOperationException(m.name)
            kept += args[0] as MailEntity
            Single.just(1L)
        } as MemberDao
        LocalApi(mapOf("/elibomApi/WebService/AIO6/MemberManage/Mail" to
                """{"data":{"emailAddress":"a@b.c","emailStatus":1}}""")).use { server ->
            val members = MemberRepositoryImpl(server.api<MemberApi>(), dao)
            val status = MailSender(sessionOf("u1", "s1"), members).sendMail("a@b.c").blockingFirst()

            assertEquals("a@b.c", status.data.emailAddress)
            assertEquals(1, status.data.emailStatus)
            val request = server.requests.single()
            // The session's user id and sid travel with the request.
            assertEquals("u1" to "s1", request.userId to request.sid)
            assertEquals(true, request.body.contains("a@b.c"))
            // the e-mail page watches the kept state
            assertEquals(listOf(Triple("u1", "a@b.c", 1)), kept.map { Triple(it.userID, it.emailAddress, it.emailStatus) })
        }
    }
}
