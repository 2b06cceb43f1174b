// Stand-in for the live-game server (not part of this project): a plain web socket server on this machine.
package server.live

import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import org.json.JSONObject
import java.net.InetSocketAddress

/**
 * Answers a "Session" request with the player's data (event 1, OnConnect) and then each table's
 * JSON (event 2, InitialTable). Every other request is kept in received.
 */
class LiveGameServer(port: Int, private val tables: List<JSONObject>) :
    WebSocketServer(InetSocketAddress("127.0.0.1", port)) {

    val received = mutableListOf<JSONObject>()

    override fun onMessage(conn: WebSocket, message: String) {
        val request = JSONObject(message)
        synchronized(received) { received.add(request) }
        if (request.optString("cmd") == "Session") {
            val user = JSONObject().put("sid", request.optString("sid")).put("nickname", "player")
            conn.send(JSONObject().put("event", 1).put("data", user).toString())
            tables.forEach { conn.send(JSONObject().put("event", 2).put("data", it).toString()) }
        }
    }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {}
    override fun onClose(conn: WebSocket, code: Int, reason: String, remote: Boolean) {}
    override fun onError(conn: WebSocket?, ex: Exception) {}
    override fun onStart() {}
}
