package app.member

import app.LocalApi
import app.sessionOf
import app.unused
import bbin.mobile.data.api.member.user.MemberApi
import org.junit.Assert.assertEquals
import org.junit.Test

class MailSenderTest {
    @Test
    fun sendsTheAddressWithTheSessionAndReadsTheStatus() {
        LocalApi(mapOf("/elibomApi/WebService/AIO6/MemberManage/Mail" to
                """{"data":{"emailAddress":"a@b.c","emailStatus":1}}""")).use { server ->
            val members = MemberRepositoryImpl(server.api<MemberApi>(), unused())
            val status = MailSender(sessionOf("u1", "s1"), members).sendMail2("a@b.c").blockingFirst()

            assertEquals("a@b.c", status.data.emailAddress)
            assertEquals(1, status.data.emailStatus)
            val request = server.requests.single()
            assertEquals("u1" to "s1", request.userId to request.sid)
            assertEquals(true, request.body.contains("a@b.c"))
        }
    }
}
