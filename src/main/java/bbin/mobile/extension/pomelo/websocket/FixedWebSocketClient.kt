/*
 * Adds a server hostname check to the Java-WebSocket client. connectAndVerify runs connectBlocking
 * inside withIoContext and then checks the host against the TLS session with the platform's
 * default verifier, closing the connection if they do not match. Below API 24, onSetSSLParameters
 * runs the same check during TLS setup.
 */
package bbin.mobile.extension.pomelo.websocket

import android.os.Build
import app.di.coroutines.withIoContext
import org.java_websocket.client.WebSocketClient
import timber.log.Timber
import java.net.URI
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLParameters
import javax.net.ssl.SSLSocket

abstract class FixedWebSocketClient(val serverUri: URI?) : WebSocketClient(serverUri) {
    
    suspend fun connectAndVerify() {
        // serverUri!! is read before the try, so a null URI throws to the caller instead of being
        // logged.
        val host = serverUri!!.host
        withIoContext {
            try {
                connectBlocking()
                // 驗證憑證。為了方便，與的過程中，同步直接取得其中驗證
                val defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
                // The cast assumes a TLS socket. For a plain ws connection it throws
                // ClassCastException, which the generic catch only logs.
                val session = (socket as SSLSocket).session
                if (!defaultVerifier.verify(host, session)) {
                    val peerPrincipal = session.peerPrincipal
                    Timber.e("Expected $host, found $peerPrincipal")
                    throw SSLHandshakeException("Expected $host, found $peerPrincipal")
                }
                Timber.i("connectAndVerify success!")
            } catch (e: SSLHandshakeException) {
                close()
            } catch (e: Exception) {
                Timber.e(e)
                e.printStackTrace()
            }
        }
    }
    
    /**
     * Below API 24 the default parameters are skipped, so the hostname is checked here against the
     * TLS session before the WebSocket handshake is sent.
     */
    public override fun onSetSSLParameters(sslParameters: SSLParameters?) {
        // 僅在 API 24 以上套用預設的 SSL 參數
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            super.onSetSSLParameters(sslParameters)
        } else {
            val host = serverUri!!.host
            val session = (socket as SSLSocket).session
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)) {
                throw SSLHandshakeException("Expected $host")
            }
        }
    }
}
