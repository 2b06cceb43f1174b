// Stand-in for the two-step sign-in (RalleTo) approval service (not part of this project): a TLS web socket on this machine speaking Pomelo.
package server.ralleto

import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import org.json.JSONObject
import server.push.certified
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Where a log-in waits for the member's approval (the log-in answer's wsURL, wss://127.0.0.1:<port>). It speaks Pomelo
 * in binary frames (a package: type, 3-byte length, body; a message: flag, base-128 id, route, JSON body): it answers
 * the handshake (code 200, no heartbeat) and a heartbeat, and answers connector.entryHandler.autheeEntry (code 200),
 * keeping the socket as the log-in waiting under the request's uid. [approve] pushes onAuth with a new token, which it
 * keeps in [tokens] (the lobby stand-in's two-step log-in takes them), and [reject] pushes onReject, to the log-ins
 * waiting under that uid. Its certificate is the push stand-in's (push.p12, for 127.0.0.1). Every entry's body is kept
 * in received.
 */
class ApprovalServer : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {

    val tokens = mutableSetOf<String>()
    val received = mutableListOf<JSONObject>()
    private val waiting = mutableMapOf<WebSocket, String>()
    private val listening = CountDownLatch(1)

    init {
        setWebSocketFactory(certified())
        start()
        listening.await(10, TimeUnit.SECONDS)
    }

    fun isWaiting(uid: String) = synchronized(waiting) { uid in waiting.values }

    fun approve(uid: String) = push(uid, "onAuth", JSONObject().put("token", UUID.randomUUID().toString().also { synchronized(tokens) { tokens += it } }))

    fun reject(uid: String) = push(uid, "onReject", JSONObject().put("uid", uid))

    private fun push(uid: String, route: String, body: JSONObject) = synchronized(waiting) {
        waiting.filter { it.value == uid && it.key.isOpen }.keys
            .forEach { it.send(pack(DATA, byteArrayOf((PUSH shl 1).toByte(), route.length.toByte()) + route.toByteArray() + body.toString().toByteArray())) }
    }

    override fun onMessage(conn: WebSocket, bytes: ByteBuffer) {
        val data = ByteArray(bytes.remaining()).also { bytes.get(it) }
        var at = 0
        while (at + 4 <= data.size) {
            val length = (data[at + 1].toInt() and 0xff shl 16) or (data[at + 2].toInt() and 0xff shl 8) or (data[at + 3].toInt() and 0xff)
            val body = data.copyOfRange(at + 4, at + 4 + length)
            when (data[at].toInt()) {
                HANDSHAKE -> conn.send(pack(HANDSHAKE, """{"code":200,"sys":{"heartbeat":0}}""".toByteArray()))
                HEARTBEAT -> conn.send(pack(HEARTBEAT, ByteArray(0)))
                DATA -> request(conn, body)
            }
            at += 4 + length
        }
    }

    /** A request's id and route; the log-in's entry is kept as waiting under its uid and answered. */
    private fun request(conn: WebSocket, message: ByteArray) {
        var at = 1
        var id = 0
        var shift = 0
        do {
            val digit = message[at++].toInt() and 0xff
            id += (digit and 0x7f) shl shift
            shift += 7
        } while (digit >= 128)
        val route = String(message, at + 1, message[at].toInt() and 0xff)
        at += 1 + route.length
        val body = JSONObject(String(message, at, message.size - at))
        if (route != "connector.entryHandler.autheeEntry") return
        synchronized(received) { received += body }
        synchronized(waiting) { waiting[conn] = body.getString("uid") }
        val answer = ByteArrayOutputStream().apply {
            write(RESPONSE shl 1)
            var rest = id
            do { write(if (rest >= 128) rest % 128 + 128 else rest); rest /= 128 } while (rest > 0)
            write("""{"code":200}""".toByteArray())
        }
        conn.send(pack(DATA, answer.toByteArray()))
    }

    private fun pack(type: Int, body: ByteArray) = byteArrayOf(type.toByte(), (body.size shr 16).toByte(), (body.size shr 8).toByte(), body.size.toByte()) + body

    override fun onMessage(conn: WebSocket, message: String) {}
    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {}
    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) = synchronized(waiting) { waiting.remove(conn); Unit }
    override fun onError(conn: WebSocket?, ex: Exception) {}
    override fun onStart() = listening.countDown()

    private companion object {
        const val HANDSHAKE = 1
        const val HEARTBEAT = 3
        const val DATA = 4
        const val RESPONSE = 2
        const val PUSH = 3
    }
}
