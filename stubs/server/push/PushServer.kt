// Stand-in for the push server (not part of this project): a TLS web socket on this machine, reached through the lobby stand-in's port.
package server.push

import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.DefaultSSLWebSocketServerFactory
import org.java_websocket.server.WebSocketServer
import org.json.JSONObject
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * The in-app broadcasts' channel (wss://<the API's host>/pigeon/ws). Answers C2S_Login with S2C_Login
 * (status "Y") and keeps the socket under the sid it sent; [send] sends a frame (status "Y") of the
 * given operation code, S2C_BroadCast by default, with the given message data to the sockets logged in
 * with that sid. Its certificate, for 127.0.0.1, is push.p12 beside it (made with keytool -genkeypair
 * -keyalg EC -validity 36500 -dname CN=127.0.0.1 -ext SAN=ip:127.0.0.1, store password "changeit"),
 * which the test run trusts (javax.net.ssl.trustStore in pom.xml). Every request is kept in received.
 * It listens on a port of its own when made; the lobby stand-in hands it the connections that open
 * with TLS.
 */
class PushServer : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {

    val received = mutableListOf<JSONObject>()
    private val sockets = mutableMapOf<WebSocket, String>()
    private val listening = CountDownLatch(1)

    init {
        setWebSocketFactory(certified())
        start()
        listening.await(10, TimeUnit.SECONDS)
    }

    fun send(sid: String, data: JSONObject, operationCode: String = "S2C_BroadCast") = synchronized(sockets) {
        sockets.filter { it.value == sid && it.key.isOpen }.keys
            .forEach { it.send(JSONObject().put("status", "Y").put("operation_code", operationCode).put("data", data).toString()) }
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val request = JSONObject(message)
        synchronized(received) { received.add(request) }
        if (request.optString("operation_code") == "C2S_Login") {
            synchronized(sockets) { sockets[conn] = request.getJSONObject("data").getString("sid") }
            conn.send(JSONObject().put("status", "Y").put("operation_code", "S2C_Login").toString())
        }
    }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {}
    override fun onClose(conn: WebSocket, code: Int, reason: String, remote: Boolean) = synchronized(sockets) { sockets.remove(conn); Unit }
    override fun onError(conn: WebSocket?, ex: Exception) {}
    override fun onStart() = listening.countDown()
}

/** A TLS socket factory with push.p12's certificate for 127.0.0.1, for the stand-ins that speak wss. */
fun certified(): DefaultSSLWebSocketServerFactory {
    val password = "changeit".toCharArray()
    val keys = KeyStore.getInstance("PKCS12").apply { PushServer::class.java.getResourceAsStream("push.p12")!!.use { load(it, password) } }
    val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers
    return DefaultSSLWebSocketServerFactory(SSLContext.getInstance("TLS").apply { init(managers, null, null) })
}
