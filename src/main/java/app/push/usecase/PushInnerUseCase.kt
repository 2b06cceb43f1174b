/*
 * Keeps one WebSocket to a pigeon endpoint derived from the app's base URL, logs in over it with
 * the current session id, and queues broadcast messages for callers to drain. connectWebSocket
 * disposes any previous client, builds a new one whose callbacks parse incoming JSON, then calls
 * sendLogin, which retries every 300 ms while the socket is still connecting. Broadcasts are
 * appended under this object's monitor and taken oldest-first by pollMessage. The closed flag
 * tells onClose whether to reconnect.
 */
package app.push.usecase

import io.reactivex.Observable
import android.os.Handler
import app.di.AppConfig
import app.login.LoginRepository
import app.navigation.CoroutineUtils
import app.push.PushRepository
import bbin.mobile.data.api.push.PushStopRequest
import bbin.mobile.extension.pomelo.utils.TLSSocketFactory
import bbin.mobile.extension.pomelo.websocket.FixedWebSocketClient
import bbin.mobile.extension.utils.AppCtrlUtils
import org.java_websocket.enums.ReadyState
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONException
import org.json.JSONObject
import java.net.URI
import java.net.URISyntaxException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext

/**
 * 自訂推播
 */
class PushInnerUseCase(private val userRepository: LoginRepository, private val pushRepo: PushRepository) {
    /**
     * Replaced on each connectWebSocket and set to null by disconnect; the delayed login retry
     * compares against it to detect a replacement.
     */
    var webSocket: FixedWebSocketClient? = null
    private var logTag = "PushInnerUseCase "
    /**
     * Session id last logged in with; a change empties the queue so broadcasts received under an
     * earlier session are not handed out.
     */
    var sid: String = ""
    /**
     * When true, the next onClose is taken as intentional: it resets the flag and does not
     * reconnect. disconnect sets it; an accepted S2C_Login, an error or a guest session clears it,
     * so until then a close is not followed by a reconnect.
     */
    private var closed: Boolean = false
    /**
     * FIFO queue of parsed broadcasts, replaced or changed only inside synchronized blocks on this
     * use case, because socket callbacks add while callers poll.
     */
    private var messages: MutableList<PushInnerData> = mutableListOf()
    private fun sendLogin() {
        if (webSocket?.readyState == ReadyState.OPEN) {
            val userInfo = userRepository.getSessionInfoDirectly()
            // Guest sessions are not logged in: the queue is emptied and closed is cleared, so a
            // later close will reconnect.
            if (userInfo.sid == "guest") {
                closed = false
                synchronized(this) { messages = mutableListOf() }
                return
            }

            if (sid != userInfo.sid) {
                sid = userInfo.sid
                synchronized(this) { messages = mutableListOf() }
            }

            val pramsObj = JSONObject()
            try {
                pramsObj.apply {
                    put("data", JSONObject().apply {
                        put("sid", userInfo.sid)
                    })
                    put("operation_code", "C2S_Login")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            webSocket?.send(pramsObj.toString())
        } else {
            // Only a socket still NOT_YET_CONNECTED is retried, 300 ms later; a closing or closed
            // socket gets no login. Capturing the socket stops the retry once the field has been
            // swapped or cleared.
            val socket = webSocket
            if (socket != null && socket.readyState == ReadyState.NOT_YET_CONNECTED) {
                Handler().postDelayed({
                    if (webSocket === socket) sendLogin()
                }, 300L)
            }
        }
    }

    fun stopPush(request: PushStopRequest): Observable<Any> {
        return userRepository.getSessionInfo().flatMapObservable { pushRepo.stopPush(it.userID, it.sid, request) }
    }

    fun pollMessage(): PushInnerData? {
        // Removes and returns the oldest queued broadcast, or null when the queue is empty.
        return synchronized(this) { if (messages.isEmpty()) null else messages.removeAt(0) }
    }

    suspend fun connectWebSocket() {
        try {
            // Disposing the old client first sets closed, so its onClose does not start yet
            // another reconnect.
            disconnect()
            val stageUrl = AppConfig.getBaseUrl().replace("mobapi.", "")
            val url = "wss://" + stageUrl.replace("(https://)|(http://)".toRegex(), "") + "/pigeon/ws"

            webSocket = object : FixedWebSocketClient(URI(url)) { // 重連網址
                override fun onOpen(handshakedata: ServerHandshake?) {
                    println("${logTag}opened connection")
                }

                override fun onMessage(message: String?) {
                    println("$logTag$message")

                    val requestResult = JSONObject(message)
                    var status = ""
                    var opCode = ""
                    if (!requestResult.isNull("status")) {
                        status = requestResult.getString("status")
                    }

                    if (!requestResult.isNull("operation_code")) {
                        opCode = requestResult.getString("operation_code")
                    }

                    if (status == "Y" && opCode == "S2C_BroadCast") {
                        if (!requestResult.isNull("data")) {
                            val data = requestResult.getJSONObject("data")

                            val isLoop = if (!data.isNull("is_loop_can_stop")) data.getBoolean("is_loop_can_stop") else false
                            val funcCode = if (!data.isNull("func_code")) data.getString("func_code") else ""
                            val type = if (!data.isNull("message_type")) data.getString("message_type") else ""
                            val subCode = if (!data.isNull("sub_code")) data.getString("sub_code") else ""
                            val lang = AppCtrlUtils.appCtrlGetLanguage()
                            val zhCn = if (!data.isNull("zh-cn")) data.getString("zh-cn") else ""
                            val zhTw = if (!data.isNull("zh-tw")) data.getString("zh-tw") else ""
                            val en = if (!data.isNull("en")) data.getString("en") else ""

                            // Languages other than the three listed use zh-cn. An empty pick falls
                            // back to en, then zh-tw; e.g. language ja with empty zh-cn but
                            // non-empty en yields the en text.
                            var msg = when (lang) {
                                "zh-cn" -> zhCn
                                "zh-tw" -> zhTw
                                "en" -> en
                                else -> zhCn
                            }

                            if (msg.isEmpty()) {
                                msg = en

                                if (msg.isEmpty()) {
                                    msg = zhTw
                                }
                            }

                            // Locks the outer use case rather than the anonymous client, sharing
                            // the monitor used by pollMessage and sendLogin.
                            synchronized(this@PushInnerUseCase) { messages.add(PushInnerData(isLoop, funcCode, type, msg, subCode)) }
                        }
                    } else if (status == "Y" && opCode == "S2C_Login") {
                        // The server accepted the login, so a later close counts as unplanned and
                        // reconnects.
                        closed = false
                    }
                }

                override fun onClose(code: Int, reason: String?, remote: Boolean) {
                    println("${logTag}closed connection")

                    // An unplanned close starts a coroutine that runs connectWebSocket, which
                    // disposes this client and builds a fresh one.
                    if (closed) {
                        closed = false
                    } else {
                        CoroutineUtils.launch {
                            connectWebSocket()
                        }
                    }
                }

                override fun onError(ex: Exception) {
                    println("${logTag}onError")
                    ex.printStackTrace()
                    closed = false
                }
            }.apply {
                // The IPv4-preferring resolver is set only when the port has exactly five digits,
                // e.g. 10443; with no explicit port URI.getPort is -1, two characters, so the
                // default lookup stays.
                if (uri.port.toString().length == 5) {
                    this.setDnsResolver(Ipv4DnsResolver)
                }
            }

            var factory: TLSSocketFactory? = null
            try {
                val sslContext = SSLContext.getInstance("TLS")

                sslContext.init(null, null, null)
                factory = TLSSocketFactory(sslContext.socketFactory)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: KeyManagementException) {
                e.printStackTrace()
            }


            webSocket!!.setSocketFactory(factory)
            webSocket!!.connectAndVerify()

            // Sent at once; if the handshake has not finished, sendLogin reschedules itself until
            // the socket opens or leaves the connecting state.
            sendLogin()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        } catch (e: IllegalThreadStateException) {
            e.printStackTrace()
        }
    }

    fun disconnect() {
        // Set before closing so the resulting onClose skips reconnecting; it is set even when no
        // socket exists.
        closed = true
        webSocket?.run {
            close()
            webSocket = null
        }
    }
}
