/*
 * Wraps another SSLSocketFactory. Each createSocket overload hands its arguments to the delegate
 * unchanged and passes the new socket through enableTls. The cipher-suite queries answer with the
 * delegate's own lists.
 */
package bbin.mobile.extension.pomelo.utils

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/** Makes sockets of the given factory with every TLS version the platform supports turned on. */
class TLSSocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        enableTls(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket = enableTls(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        enableTls(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket = enableTls(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        enableTls(delegate.createSocket(address, port, localAddress, localPort))

    /**
     * An unconnected socket gets the same protocol set, so a caller that connects it later still
     * has every TLS version on.
     */
    override fun createSocket(): Socket = enableTls(delegate.createSocket())

    private fun enableTls(socket: Socket): Socket {
        if (socket is SSLSocket) {
            // Every supported protocol whose name starts with "TLS" becomes the enabled set. For
            // example, supported {SSLv3, TLSv1, TLSv1.1, TLSv1.2} leaves SSLv3 off and enables the
            // other three. A socket that is not an SSLSocket is returned untouched.
            socket.enabledProtocols = socket.supportedProtocols.filter { it.startsWith("TLS") }.toTypedArray()
        }
        return socket
    }
}
