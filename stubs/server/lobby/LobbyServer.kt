// Stand-in for the lobby's API server and the live platform's log-in (not part of this project): a plain HTTP server on this machine.
package server.lobby

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import server.live.LiveGameServer
import server.push.PushServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.Executors
import kotlin.concurrent.thread

/**
 * Answers each path with its JSON in lobby.json beside it ("{host}" in it reads as this server's
 * host and port), or with 404 when it has none; a picture (.png) with the one placeholder picture
 * beside it. The log-in (Mobile/Account/Login) is answered for the member's account and password
 * only; any other gets the API's error status. Answers in [answers] (by path, read at each request)
 * take the place of the file's. Every request is kept in received. Its port is also the push
 * stand-in's ([push]): a connection that opens with a TLS handshake (first byte 0x16) goes to it, any
 * other to the HTTP server. LastAutoBet (the live platform's) is answered with the summary of the
 * auto bet that the live-game stand-in joined as [live] last ended (an empty one without it), and a
 * records page (.html) with a plain page naming the records and that auto bet.
 */
class LobbyServer(port: Int = 0, private val answers: Map<String, String> = emptyMap()) : AutoCloseable {

    /** The path with its query, the body and the session headers of a request. */
    data class Request(val path: String, val body: String, val userId: String?, val sid: String?)

    val received = mutableListOf<Request>()
    /** The live-game stand-in whose auto bets LastAutoBet and the records page tell of. */
    var live: LiveGameServer? = null
    private val data = JSONObject(LobbyServer::class.java.getResource("lobby.json")!!.readText())
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val push = PushServer()
    private val front = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
    val url = "http://127.0.0.1:${front.localPort}"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val headers = exchange.requestHeaders
            synchronized(received) { received += Request("$path?${exchange.requestURI.query}", body, headers.getFirst("userid"), headers.getFirst("sid")) }
            if (path.endsWith(".png") && path !in answers) return@createContext exchange.picture()
            if (path.endsWith(".html") && path !in answers) return@createContext exchange.page()
            val answer = answers[path] ?: if (path.endsWith(LOG_IN) && !isMember(body)) data.getJSONObject("wrongPassword").toString()
                else if (path.endsWith(LAST_AUTO_BET)) JSONObject().put("data", live?.lastAutoBet ?: JSONObject()).toString()
                else data.getJSONObject("answers").optJSONObject(path)?.toString()?.replace("{host}", url.removePrefix("http://"))
            if (answer == null) println("Lobby stand-in: no answer for $path")
            val bytes = (answer ?: "{}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.executor = Executors.newCachedThreadPool()
        server.start()
        thread(isDaemon = true) { while (true) front.runCatching { accept() }.getOrNull()?.let { split(it) } ?: break }
    }

    /** Joins [client] to the push stand-in if it opens with TLS, else to the HTTP server, byte for byte both ways. */
    private fun split(client: Socket) = thread(isDaemon = true) {
        val first = client.getInputStream().read()
        val target = Socket("127.0.0.1", if (first == 0x16) push.port else server.address.port)
        target.getOutputStream().write(first)
        thread(isDaemon = true) { runCatching { client.getInputStream().transferTo(target.getOutputStream()) }; runCatching { target.shutdownOutput() } }
        runCatching { target.getInputStream().transferTo(client.getOutputStream()) }
        client.close()
        target.close()
    }

    /** The site's pictures (banners, game icons) are all the one plain picture beside this file. */
    private fun com.sun.net.httpserver.HttpExchange.picture() {
        val bytes = LobbyServer::class.java.getResource("picture.png")!!.readBytes()
        responseHeaders.add("Content-Type", "image/png")
        sendResponseHeaders(200, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    /** A records page: its title (the query's type) and the last auto bet that ended, if any. */
    private fun com.sun.net.httpserver.HttpExchange.page() {
        val type = requestURI.query?.split("&")?.firstOrNull { it.startsWith("type=") }?.substringAfter("=") ?: ""
        val bytes = "<html><body><h1>Records: $type</h1><p>${live?.lastAutoBet ?: "No auto bet"}</p></body></html>".toByteArray()
        responseHeaders.add("Content-Type", "text/html")
        sendResponseHeaders(200, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    private fun isMember(body: String): Boolean {
        val member = data.getJSONObject("member")
        val request = JSONObject(body.ifEmpty { "{}" })
        return request.optString("userName") == member.getString("userName") && request.optString("password") == member.getString("password")
    }

    override fun close() {
        front.close()
        server.stop(0)
        push.stop(1000)
    }

    private companion object {
        const val LOG_IN = "/Mobile/Account/Login"
        const val LAST_AUTO_BET = "/User/LastAutoBet"
    }
}
