// Stand-in for the lobby's API server and the live platform's log-in (not part of this project): a plain HTTP server on this machine.
package server.lobby

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetSocketAddress
import java.util.concurrent.Executors

/**
 * Answers each path with its JSON in lobby.json beside it ("{host}" in it reads as this server's
 * host and port), or with 404 when it has none; a picture (.png) with the one placeholder picture
 * beside it. The log-in (Mobile/Account/Login) is answered for the member's account and password
 * only; any other gets the API's error status. Answers in [answers] (by path, read at each request)
 * take the place of the file's. Every request is kept in received.
 */
class LobbyServer(port: Int = 0, private val answers: Map<String, String> = emptyMap()) : AutoCloseable {

    /** The path with its query, the body and the session headers of a request. */
    data class Request(val path: String, val body: String, val userId: String?, val sid: String?)

    val received = mutableListOf<Request>()
    private val data = JSONObject(LobbyServer::class.java.getResource("lobby.json")!!.readText())
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val headers = exchange.requestHeaders
            synchronized(received) { received += Request("$path?${exchange.requestURI.query}", body, headers.getFirst("userid"), headers.getFirst("sid")) }
            if (path.endsWith(".png") && path !in answers) return@createContext exchange.picture()
            val answer = answers[path] ?: if (path.endsWith(LOG_IN) && !isMember(body)) data.getJSONObject("wrongPassword").toString()
                else data.getJSONObject("answers").optJSONObject(path)?.toString()?.replace("{host}", url.removePrefix("http://"))
            if (answer == null) println("Lobby stand-in: no answer for $path")
            val bytes = (answer ?: "{}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.executor = Executors.newCachedThreadPool()
        server.start()
    }

    /** The site's pictures (banners, game icons) are all the one plain picture beside this file. */
    private fun com.sun.net.httpserver.HttpExchange.picture() {
        val bytes = LobbyServer::class.java.getResource("picture.png")!!.readBytes()
        responseHeaders.add("Content-Type", "image/png")
        sendResponseHeaders(200, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    private fun isMember(body: String): Boolean {
        val member = data.getJSONObject("member")
        val request = JSONObject(body.ifEmpty { "{}" })
        return request.optString("userName") == member.getString("userName") && request.optString("password") == member.getString("password")
    }

    override fun close() = server.stop(0)

    private companion object {
        const val LOG_IN = "/Mobile/Account/Login"
    }
}
