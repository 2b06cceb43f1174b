/*
 * Checks that DepositApi.appPayVendor sends a GET to the vendor path with the currency, applyID
 * and lang values and the current AppConfig.payUrl as the domain query, along with sid and
 * ReadTimeout headers. It also checks that the JSON array reply parses into PayBank objects. A
 * loopback HttpServer records one summary line per request in seen and gives every path the same
 * one-bank reply.
 */
package bbin.mobile.data.api.deposit

import app.di.AppConfig
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

class DepositApiTest {

    private val seen = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port, which is read back through server.address.port to
     * build base.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val h = exchange.requestHeaders
            seen += "${exchange.requestURI.path} ${exchange.requestURI.query} sid=${h.getFirst("sid")} read=${h.getFirst("ReadTimeout")}"
            val body = """[{"id":"7","name":"Bank A","code":"a"}]""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}/"
    /**
     * AppConfig.payUrl is global state, so it is saved at construction and restored in stop;
     * otherwise later tests would see this test's URL.
     */
    private val savedPayUrl = AppConfig.payUrl

    @After
    fun stop() {
        AppConfig.payUrl = savedPayUrl
        server.stop(0)
    }

    @Test
    fun payDomainComesFromTheSettings() {
        // The expected domain query equals base, so payUrl must be set before the request is made.
        AppConfig.payUrl = base
        val api = Retrofit.Builder().baseUrl(base)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(DepositApi::class.java)

        val banks = api.appPayVendor("u1", "s1", "RMB", lang = "en").blockingFirst()
        assertEquals(listOf(PayBank("7", "Bank A", "a")), banks)
        assertEquals(
            listOf("/elibomApi/WebService/AIO6/DepositManage/UserManage/PaymentVendor " +
                "currency=RMB&applyID=com.game6.in.r1&lang=en&domain=$base sid=s1 read=120000"),
            seen
        )
    }
}
