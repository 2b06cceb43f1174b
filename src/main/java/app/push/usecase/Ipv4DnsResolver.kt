package app.push.usecase

import org.java_websocket.client.DnsResolver
import java.net.Inet4Address
import java.net.InetAddress
import java.net.URI

// Prefers an IPv4 address of the host, falling back to the default lookup
internal object Ipv4DnsResolver : DnsResolver {
    override fun resolve(uri: URI): InetAddress {
        // The first IPv4 address from the full lookup wins. With none, the default single-address
        // lookup decides, which may be IPv6.
        val ipv4Addr = InetAddress.getAllByName(uri.host).firstOrNull { it is Inet4Address }

        return ipv4Addr ?: InetAddress.getByName(uri.host)
    }
}
