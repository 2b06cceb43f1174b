/*
 * Runs a local WebSocketServer that speaks Pomelo package framing to a PomeloClient. The server
 * answers the handshake with a route dictionary mapping "onAuth" to 7. It answers each data
 * request with a response, then a push whose route is sent only as that code. Every package type
 * and request it decodes is appended to seen, and the test compares that log in full. A second
 * test checks the base-128 encoding of message ids.
 */
package bbin.mobile.extension.pomelo.websocket

import bbin.mobile.extension.pomelo.protocol.PomeloMessage
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.net.URI
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PomeloClientTest {

    /**
     * Filled from the server's thread in arrival order and compared in full at the end of the
     * first test.
     */
    private val seen = mutableListOf<String>()
    private val started = CountDownLatch(1)
    /**
     * Port 0 lets the system pick a free port, read back later via server.port. start() returns
     * before the server is listening; onStart releases started.
     */
    private val server = object : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {
        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {}
        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {}
        override fun onMessage(conn: WebSocket, message: String) {}
        override fun onError(conn: WebSocket?, ex: Exception) {}
        override fun onStart() = started.countDown()

        override fun onMessage(conn: WebSocket, bytes: ByteBuffer) {
            // Copies the frame's remaining bytes, since decodePackages takes a ByteArray.
            val data = ByteArray(bytes.remaining()).also { bytes.get(it) }
            for (pkg in PomeloMessage.decodePackages(data)) {
                seen += "package ${pkg.type}"
                when (pkg.type) {
                    // The reply reuses the handshake's package type. Its dictionary gives "onAuth"
                    // the code 7 that the push below relies on.
                    PomeloMessage.PACKAGE_HANDSHAKE -> conn.send(PomeloMessage.encodePackage(pkg.type,
                        """{"code":200,"sys":{"heartbeat":0,"dict":{"onAuth":7}}}""".toByteArray()))
                    PomeloMessage.PACKAGE_DATA -> {
                        val request = PomeloMessage.decodeMessage(pkg.body)
                        seen += "${request.route} id=${request.id} token=${request.bodyJson.getString("token")}"
                        conn.send(PomeloMessage.encodePackage(PomeloMessage.PACKAGE_DATA,
                            PomeloMessage.encodeMessage(request.id, PomeloMessage.TYPE_RESPONSE, "", """{"code":200}""")))
                        // a push whose route comes as the handshake dictionary's code
                        val push = PomeloMessage.encodeMessage(0, PomeloMessage.TYPE_PUSH, "", """{"authId":"A1"}""")
                        // The flag byte is the push type shifted left by one, with bit 0 set to
                        // mark a route sent as a code. Then come two bytes, 0 and 7, for code 7.
                        // Then the body of the plain push, minus its first two bytes (the flag and
                        // the empty route's length).
                        val compressed = byteArrayOf((PomeloMessage.TYPE_PUSH shl 1 or 1).toByte(), 0, 7) +
                            push.copyOfRange(2, push.size)
                        conn.send(PomeloMessage.encodePackage(PomeloMessage.PACKAGE_DATA, compressed))
                    }
                }
            }
        }
    }.apply { isReuseAddr = true; start() }

    /**
     * Lazy, so the client is built only after waiting up to 5 s for the server to start, and uses
     * the port it bound.
     */
    private val client by lazy {
        started.await(5, TimeUnit.SECONDS)
        PomeloClient(URI("ws://127.0.0.1:${server.port}"))
    }

    @After
    fun stop() {
        client.close()
        server.stop(1000)
    }

    @Test
    fun requestsAreAnsweredAndPushesReachTheirRoute() {
        val auth = CountDownLatch(1)
        var authJson = ""
        var answer = ""
        // as PomeloInteractorImp does once the handshake is accepted
        client.setOnHandshakeSuccessHandler { c, _ ->
            c.request("connector.entryHandler.autheeEntry", """{"token":"tok"}""") { answer = it.bodyJson.toString() }
            c.on("onAuth") { authJson = it.bodyJson.toString(); auth.countDown() }
        }
        client.connect()

        assertTrue(auth.await(5, TimeUnit.SECONDS))
        assertEquals("""{"authId":"A1"}""", authJson)
        assertEquals("""{"code":200}""", answer)
        // Expected order: handshake (1), handshake ack (2), data (4), then the decoded request
        // with the first id, 1. No heartbeat package is expected.
        assertEquals(
            listOf("package 1", "package 2", "package 4", "connector.entryHandler.autheeEntry id=1 token=tok"),
            seen
        )
    }

    @Test
    fun messageIdsUseBase128Digits() {
        // The bytes are: flag 0 for a request with a plain route, then the id 300 = 2 × 128 + 44
        // as 44 + 128 and then 2, then the route length 3 for "a.b".
        val bytes = PomeloMessage.encodeMessage(300, PomeloMessage.TYPE_REQUEST, "a.b", "{}")
        // 300 = 44 + 2 * 128: low digit first, with the continuation bit
        assertEquals(listOf(0, 44 + 128, 2, 3), bytes.take(4).map { it.toInt() and 0xff })
        val back = PomeloMessage.decodeMessage(bytes)
        assertEquals(300, back.id)
        assertEquals("a.b", back.route)
    }
}
