/*
 * Checks three LoginApi calls against a loopback HttpServer. They are a GET for the password
 * modified time carrying a userid header, a GET for backend switches with platform and version in
 * the query, and a POST login carrying a login header and a JSON body. For each request the server
 * logs the method, last path segment, query, several headers and the start of the body, then
 * replies with JSON chosen by that segment.
 */
package bbin.mobile.data.api.login

import bbin.mobile.data.api.login.password.LoginRequest
import bbin.mobile.data.model.Captcha
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

class LoginApiTest {

    private val seen = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val h = exchange.requestHeaders
            // Only the last path segment is logged, so the expected lines do not depend on the
            // declared path prefix; absent headers print as null.
            seen += "${exchange.requestMethod} ${exchange.requestURI.path.substringAfterLast('/')}" +
                "${exchange.requestURI.query?.let { "?$it" } ?: ""} Ekey=${h.getFirst("Ekey")}" +
                " userid=${h.getFirst("userid")} login=${h.getFirst("login")} type=${h.getFirst("Content-Type")}" +
                exchange.requestBody.reader().readText().take(21).let { if (it.isEmpty()) "" else " $it" }
            val body = when (exchange.requestURI.path.substringAfterLast('/')) {
                "GetPwdModifiedTime" -> """{"pwdModifiedTime":"2020-01-01"}"""
                "BackendSetSwitch" -> """[{"type":"deposit_native","switch":true}]"""
                else -> """{"levelId":3}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(LoginApi::class.java)

    @After
    fun stop() = server.stop(0)

    @Test
    fun loginRequestsCarryTheDeclaredPathQueryAndHeaders() {
        assertEquals("2020-01-01", api.pwdModTime("u1", "member1").blockingFirst().pwdModifiedTime)
        // single() also asserts that the switch array holds exactly one entry.
        assertEquals(true, api.fetchBackendSetSwitch(version = "2.0").blockingFirst().single().switch)
        assertEquals(3, api.login("Y", LoginRequest("member1", "pw", "aio6", Captcha())).blockingFirst().levelId)

        assertEquals(
            listOf(
                "GET GetPwdModifiedTime?username=member1 Ekey=mobile userid=u1 login=null type=null",
                "GET BackendSetSwitch?platform=Android&appVersion=2.0 Ekey=mobile userid=null login=null type=null",
                """POST Login Ekey=mobile userid=null login=Y type=application/json {"userName":"member1""""
            ),
            seen
        )
    }
}
