/*
 * Checks the member use cases over `MemberRepositoryImpl`, with `LocalApi` serving canned
 * responses and an in-memory Room database for the member DAO. The first test runs four calls in
 * order, so request indexes match call order. It checks that each call carries the session and
 * that common info is stored. The other tests check seeding of member-centre links and storage of
 * links fetched from the server.
 */
package app.member.usecase

import androidx.room.Room
import app.LocalApi
import app.member.MemberRepositoryImpl
import app.sessionOf
import bbin.mobile.data.source.local.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MemberUseCasesTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun memberCallsCarryTheSessionAndSettingsAreKept() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/MemberManage/CommonInfo" to """{"site":{"offer":"Y"},"upLoadImgApiUrl":"https://upload.example/img"}""",
        "/elibomApi/WebService/AIO6/MemberManage/Password" to """{"status":"true"}""",
        "/elibomApi/WebService/AIO6/MemberManage/CheckBankSet" to """{"checkBankData":"Y"}""",
        "/elibomApi/WebService/AIO6/MemberManage/Device" to """[{"appId":"b","os":"Android"},{"appId":"a","os":"iOS"}]""",
    )).use { server ->
        val session = sessionOf("u1", "s1")
        // One repository serves all four use cases below, so every request is recorded in the same
        // `server.requests` list.
        val members = MemberRepositoryImpl(server.api(), db.memberDao())

        assertEquals("Y", CommonInfoUseCase(session, members).getCommonInfo().blockingGet().site.offer)
        // the settings fetched are kept for the member and read back from the device
        assertEquals("https://upload.example/img", members.getCommonInfoSingle("u1").blockingGet().dataCommonInfo.upLoadImgApiUrl)

        assertEquals("true", EditPasswordUseCase(session, members).editPassword("new1", "new1", "old1").blockingFirst().status)
        // Request 0 is common info, so index 1 is the password change. The arguments (new,
        // confirm, old) map to `newPwd`, `confirmPwd` and `pwd` in that order.
        assertTrue(server.requests[1].body.contains("\"newPwd\":\"new1\",\"confirmPwd\":\"new1\",\"pwd\":\"old1\""))
        assertEquals("Y", CheckBankSetUseCase(session, members).checkBankSet().blockingFirst().checkBankData)
        // The devices keep the server's order, b before a, not sorted by id.
        assertEquals(listOf("b", "a"), UserDeviceUseCase(session, members).getUserDevice().blockingFirst().map { it.appId })
        assertTrue(server.requests.all { it.userId == "u1" && it.sid == "s1" })
    }

    @Test
    fun memberCentreAddressesAreSeededOnce() {
        // The API comes from a `LocalApi` that is already closed and has no routes, so seeding has
        // to work without a request.
        val members = MemberRepositoryImpl(LocalApi(emptyMap()).use { it.api() }, db.memberDao())
        val urls = MemberUrlUseCase(members)

        // The first load returns 0 and stores the default links, readable at once under "Deposit".
        // A second load returns 19 instead of seeding again.
        assertEquals(0L, urls.loadMemberUrls().blockingFirst())
        assertEquals("/infe/mcenter/#/webview/deposit", members.getMemberUrlInfo("Deposit").blockingFirst().url)
        assertEquals(19L, urls.loadMemberUrls().blockingFirst())
    }

    @Test
    fun theServersMemberLinksAreKeptUnderTheirWebKeys() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/MemberManage/MemberUrl" to """{"data":[{"webkey":"CGPayIntro","url":"http://x/cgpay"}]}""",
    )).use { server ->
        val members = MemberRepositoryImpl(server.api(), db.memberDao())
        // The fetched link is stored under its `webkey`, "CGPayIntro".
        MemberUrlUseCase(members).getMemberUrlInfo().blockingFirst()
        assertEquals("http://x/cgpay", members.getMemberUrlInfo("CGPayIntro").blockingFirst().url)
    }
}
