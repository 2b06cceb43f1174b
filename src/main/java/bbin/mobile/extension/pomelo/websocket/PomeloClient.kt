/*
 * Speaks Pomelo over a binary web socket. onOpen sends the handshake, and each binary frame is
 * split into packages that onPackage handles by type. The handshake answer fills the route
 * dictionary and starts the heartbeat timer, which onClose cancels. request gives each call a
 * fresh id and files its handler under it until the matching response arrives, while on files a
 * handler under a route for pushed messages. A decoding or handshake failure inside a frame goes
 * to the error handler instead of out of onMessage.
 */
package bbin.mobile.extension.pomelo.websocket

import bbin.mobile.extension.pomelo.exception.PomeloException
import bbin.mobile.extension.pomelo.protocol.PomeloMessage
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject
import timber.log.Timber
import java.net.URI
import java.nio.ByteBuffer
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.fixedRateTimer

/**
 * A Pomelo client over a web socket: it shakes hands when the socket opens, then keeps the
 * connection alive with heartbeats at the rate the server asks, answers requests through their
 * handlers and passes pushed messages to the handlers of their routes.
 */
class PomeloClient(serverUri: URI?) : FixedWebSocketClient(serverUri) {

    private var onHandshakeSuccessHandler: OnHandshakeSuccessHandler? = null
    private var onErrorHandler: OnErrorHandler? = null
    private var onCloseHandler: OnCloseHandler? = null
    /**
     * Keyed by request id. An entry is removed as its response is handled, so each handler runs at
     * most once.
     */
    private val responseHandlers = ConcurrentHashMap<Int, OnDataHandler>()
    private val routeHandlers = ConcurrentHashMap<String, OnDataHandler>()
    /**
     * Maps route code to route name, from the handshake's dict. It names the compressed routes of
     * incoming messages.
     */
    private val routeNames = ConcurrentHashMap<Int, String>()
    private var lastId = 0
    private var heartbeat: Timer? = null

    fun setOnHandshakeSuccessHandler(handler: OnHandshakeSuccessHandler) {
        onHandshakeSuccessHandler = handler
    }

    fun setOnErrorHandler(handler: OnErrorHandler) {
        onErrorHandler = handler
    }

    fun setOnCloseHandler(handler: OnCloseHandler) {
        onCloseHandler = handler
    }

    /** Sends a request on the route; the handler gets its answer. */
    @Synchronized
    fun request(route: String, body: String, handler: OnDataHandler) {
        if (!isOpen) throw PomeloException("not connected")
        // Ids start at 1 and rise by one per request. The method lock keeps two callers from
        // taking the same id.
        val id = ++lastId
        responseHandlers[id] = handler
        send(PomeloMessage.encodePackage(PomeloMessage.PACKAGE_DATA,
            PomeloMessage.encodeMessage(id, PomeloMessage.TYPE_REQUEST, route, body)))
    }

    /** The handler gets every message the server pushes on the route. */
    fun on(route: String, handler: OnDataHandler) {
        routeHandlers[route] = handler
    }

    override fun onOpen(handshakedata: ServerHandshake?) {
        val hello = JSONObject().put("sys", JSONObject().put("type", "android").put("version", "0.1"))
            .put("user", JSONObject())
        send(PomeloMessage.encodePackage(PomeloMessage.PACKAGE_HANDSHAKE, hello.toString().toByteArray()))
    }

    override fun onMessage(message: String?) {
        Timber.w("Pomelo text frame ignored: $message")
    }

    override fun onMessage(bytes: ByteBuffer) {
        val data = ByteArray(bytes.remaining()).also { bytes.get(it) }
        try {
            PomeloMessage.decodePackages(data).forEach(::onPackage)
        } catch (e: Exception) {
            onErrorHandler?.onError(e)
        }
    }

    private fun onPackage(pkg: PomeloMessage.Package) {
        // Package types with no branch here, such as heartbeats from the server, are ignored.
        when (pkg.type) {
            PomeloMessage.PACKAGE_HANDSHAKE -> {
                val answer = JSONObject(String(pkg.body))
                // An answer without code 200 throws, and onMessage hands the error on. No
                // heartbeat starts and no ack is sent.
                if (answer.optInt("code") != 200) throw PomeloException("handshake refused: $answer")
                val sys = answer.optJSONObject("sys")
                // The dict maps route name to number. It is stored the other way round so a code
                // read from a message finds its name.
                sys?.optJSONObject("dict")?.let { dict ->
                    dict.keys().forEach { route -> routeNames[dict.getInt(route)] = route }
                }
                // A missing heartbeat field gives 0 and no timer. A value of 25 gives a daemon
                // timer whose first beat and every later one come 25000 ms apart.
                val seconds = sys?.optInt("heartbeat") ?: 0
                if (seconds > 0) {
                    heartbeat = fixedRateTimer("pomelo-heartbeat", true, seconds * 1000L, seconds * 1000L) {
                        if (isOpen) send(PomeloMessage.encodePackage(PomeloMessage.PACKAGE_HEARTBEAT))
                    }
                }
                // The ack is sent before the success handler runs, so a request the handler sends
                // goes out after it.
                send(PomeloMessage.encodePackage(PomeloMessage.PACKAGE_HANDSHAKE_ACK))
                onHandshakeSuccessHandler?.onSuccess(this, answer)
            }
            PomeloMessage.PACKAGE_DATA -> {
                // A route code missing from the dictionary decodes to an empty route name.
                val message = PomeloMessage.decodeMessage(pkg.body) { code -> routeNames[code].orEmpty() }
                if (message.type == PomeloMessage.TYPE_RESPONSE) {
                    // A response whose handler is not filed, or was already used, is dropped.
                    responseHandlers.remove(message.id)?.onData(message)
                } else {
                    routeHandlers[message.route]?.onData(message)
                }
            }
            PomeloMessage.PACKAGE_KICK -> close()
        }
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        // The timer is cancelled here so no beats go on after the socket has closed.
        heartbeat?.cancel()
        heartbeat = null
        onCloseHandler?.onClose(code, reason, remote)
    }

    override fun onError(ex: Exception) {
        onErrorHandler?.onError(ex)
    }
}
