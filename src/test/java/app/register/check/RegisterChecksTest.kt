/*
 * Runs the registration checks and the register call against a local API through one
 * RegisterRepositoryImpl. Requests are indexed in send order, starting with account, nickname,
 * data and then CGPay; the register call is the last one. The registration body carries an opcode
 * that must equal OtpGenerator's output for the server's GMT time. The test rebuilds that code
 * from the same time text with the same generator arguments.
 */
package app.register.check

import app.LocalApi
import app.navigation.otp.OtpGenerator
import app.register.RegisterRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RegisterChecksTest {

    /**
     * Server time in RFC 1123 form; the same text is parsed below with a US-locale pattern to
     * rebuild the expected code.
     */
    private val serverTime = "Tue, 15 Dec 2026 03:00:00 GMT"

    @Test
    fun fieldsAreCheckedAndTheRegistrationIsStamped() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/Register/CheckAccount" to """{"result":"ok"}""",
        "/elibomApi/WebService/AIO6/Register/CheckNickName" to """{"result":"used","msg":"taken"}""",
        "/elibomApi/WebService/AIO6/Register/CheckData" to """{"unique":false}""",
        "/elibomApi/WebService/AIO6/Register/CheckCGPay" to """[{"type":"Email","result":"Y"},{"type":"Tel","result":"N","error":"2"}]""",
        "/elibomApi/WebService/AIO6/AIOApp/ServerTimeGMT" to """{"serverTimeGMT":"$serverTime"}""",
        "/elibomApi/WebService/AIO6/Register/Register" to """{"confirm_type":"2"}""",
    )).use { server ->
        val register = RegisterRepositoryImpl(RuntimeEnvironment.getApplication(), server.api(), NoRegisterDao, server.api())

        assertEquals("ok", AccountCheck(register).checkAccount("player1", "k1").blockingFirst().result)
        // The account check sends username and k as query parameters.
        assertTrue(server.requests[0].path.contains("username=player1") && server.requests[0].path.contains("k=k1"))
        assertEquals("taken", NicknameCheck(register).checkNickname("Nick").blockingFirst().msg)

        // only the checked field is sent, and the answer is tagged with it
        val phone = RegisterDataCheck(register).checkRegisterData(RegisterField.PHONE, "0912").blockingFirst()
        assertEquals(RegisterField.PHONE, phone.field)
        assertFalse(phone.isUnique)
        // Request 2 is the data check, and its body holds only telNo.
        assertTrue(server.requests[2].body.contains("\"telNo\":\"0912\"") && !server.requests[2].body.contains("mailAddress"))

        val cgPay = CgPayCheck(register).checkCgPay("a@b.c", "123", "k1", "RMB").blockingGet()
        // Results keep the server's order.
        assertEquals(listOf("Y", "N"), cgPay.map { it.result })

        // Most arguments are null; the body checks below look only for idOpt, tel and cid.
        val answer = UserRegister(register).registerUser("intro1", "player1", "pw", "RMB", null, "Real", null, null, null,
            null, "1", "A123", "0912", "a@b.c", null, null, null, "k1", "php1", null, null, null, null, null, null, null,
            null, null, null, null, "N", null, null).blockingFirst()
        assertEquals("2", answer.confirm_type)
        // the registration is stamped with a one-time code of the server's time
        val date = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(serverTime)!!
        val sent = server.requests.last().body
        assertTrue(sent.contains("\"opcode\":\"${OtpGenerator().generate("", date)}\""))
        assertTrue(sent.contains("\"idOpt\":\"1\",") && sent.contains("\"tel\":\"0912\"") && sent.contains("\"cid\":\"php1\""))
    }

    /**
     * Every member throws, so the test passes only if the register DAO goes unused on these paths.
     */
    private object NoRegisterDao : bbin.mobile.data.source.local.register.RegisterDao {
        override fun insertRegisterInfo(registerEntity: bbin.mobile.data.source.local.register.RegisterEntity) = throw UnsupportedOperationException()
        override fun getRegisterInfo(domainCode: String) = throw UnsupportedOperationException()
    }
}
