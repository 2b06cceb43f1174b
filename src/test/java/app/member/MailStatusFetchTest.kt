/*
 * Checks that `MailStatusFetch` reads the stored mail state for the session's member through
 * `MemberDao` alone, without the network.
 */
package app.member

import app.sessionOf
import app.unused
import bbin.mobile.data.source.local.basic.MailEntity
import bbin.mobile.data.source.local.basic.MemberDao
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class MailStatusFetchTest {
    @Test
    fun readsTheStoredMailStateOfTheSessionsMember() {
        val asked = mutableListOf<Any?>()
        val dao = Proxy.newProxyInstance(MemberDao::class.java.classLoader, arrayOf(MemberDao::class.java)) { _, m, args ->
            if (m.name != "getMailInfo") throw UnsupportedOperationException(m.name)
            asked += args[0]
            Observable.just(MailEntity(args[0] as String, null, null, null, null, "a@b.c", 2, null, null))
        } as MemberDao

        // The API is `unused()`, so the status must come from the DAO.
        val status = MailStatusFetch(sessionOf("u1", "s1"), MemberRepositoryImpl(unused(), dao)).getMailStatus().blockingFirst()

        assertEquals(listOf<Any?>("u1"), asked)
        assertEquals("a@b.c" to 2, status.data.emailAddress to status.data.emailStatus)
    }
}
