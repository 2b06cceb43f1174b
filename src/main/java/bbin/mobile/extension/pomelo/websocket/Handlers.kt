package bbin.mobile.extension.pomelo.websocket

import bbin.mobile.extension.pomelo.protocol.PomeloMessage
import org.json.JSONObject

/** Receives the answer to a request, or a message the server pushes on a route. */
fun interface OnDataHandler {
    fun onData(message: PomeloMessage.Message)
}

/** Called once the Pomelo handshake has been accepted, with the server's handshake answer. */
fun interface OnHandshakeSuccessHandler {
    fun onSuccess(client: PomeloClient, jsonObject: JSONObject)
}

/** Called when the connection fails. */
fun interface OnErrorHandler {
    fun onError(error: Exception)
}

/** Called when the connection closes. */
fun interface OnCloseHandler {
    fun onClose(code: Int, reason: String?, remote: Boolean)
}
