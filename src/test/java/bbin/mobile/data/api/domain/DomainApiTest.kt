/*
 * Checks the two DomainApi requests. The domain-list request is built from a full URL argument and
 * the cloud-domain request from its declared path, both as GET with an Ekey header of mobile. Gson
 * must read both replies. The server logs method, path, query and Ekey for each call and chooses
 * its reply by path: a bare JSON string for domainList.info, and a wrapped domain-list object for
 * any other path.
 */
package bbin.mobile.data.api.domain

import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

class DomainApiTest {

    private val seen = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            seen += "${exchange.requestMethod} ${exchange.requestURI.path}${exchange.requestURI.query?.let { "?$it" } ?: ""} Ekey=${exchange.requestHeaders.getFirst("Ekey")}"
            val body = if (exchange.requestURI.path.endsWith("domainList.info")) "\"https://a.example\""
            else """{"data":{"apiDomainList":["https://api.example"],"h5DomainList":["https://h5.example"]},"errorCode":"00","ip":"1.2.3.4","status":"000","version":"1"}"""
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"
    private val api = Retrofit.Builder().baseUrl("$base/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(DomainApi::class.java)

    @After
    fun stop() = server.stop(0)

    @Test
    fun domainRequestsCarryTheDeclaredPathQueryAndHeader() {
        // The URL passed here, built from base and DomainApi.domainListApiPath, decides what the
        // server receives; the first expected line shows the resulting path and query.
        val domains = api.getDomainList(base + DomainApi.domainListApiPath).blockingFirst()
        assertEquals(listOf("https://api.example"), domains.data.apiDomainList)
        assertEquals("https://a.example", api.getCloudDomain().blockingFirst())

        // The lines appear in call order because each blockingFirst waits for its reply before the
        // next request starts.
        assertEquals(
            listOf(
                "GET /elibomApi/WebService/AIO6/Domain/List?domainCode=@@@&isCLD=false Ekey=mobile",
                "GET /elibomApi/domainList.info Ekey=mobile"
            ),
            seen
        )
    }
}
