package bbin.mobile.extension.pomelo.protocol

import bbin.mobile.extension.pomelo.exception.PomeloException
import org.json.JSONObject
import java.io.ByteArrayOutputStream

/**
 * The Pomelo wire format. A package is a type byte, a 3-byte big-endian length and the body.
 * A data package's body is a message: a flag byte (message type << 1, plus 1 when the route is
 * given as a 2-byte code), the id as base-128 digits (low digits first) for requests and
 * responses, the route (1-byte length and text) for requests, notifies and pushes, then the body.
 */
object PomeloMessage {
    const val PACKAGE_HANDSHAKE = 1
    const val PACKAGE_HANDSHAKE_ACK = 2
    const val PACKAGE_HEARTBEAT = 3
    const val PACKAGE_DATA = 4
    const val PACKAGE_KICK = 5

    const val TYPE_REQUEST = 0
    const val TYPE_NOTIFY = 1
    const val TYPE_RESPONSE = 2
    const val TYPE_PUSH = 3

    class Package(val type: Int, val body: ByteArray)

    class Message(val id: Int, val type: Int, val route: String, val bodyJson: JSONObject)

    fun encodePackage(type: Int, body: ByteArray = ByteArray(0)): ByteArray {
        val out = ByteArray(4 + body.size)
        out[0] = type.toByte()
        out[1] = (body.size shr 16).toByte()
        out[2] = (body.size shr 8).toByte()
        out[3] = body.size.toByte()
        body.copyInto(out, 4)
        return out
    }

    /** Splits the bytes into the packages they hold. */
    fun decodePackages(bytes: ByteArray): List<Package> {
        val packages = mutableListOf<Package>()
        var offset = 0
        while (offset + 4 <= bytes.size) {
            val length = (bytes[offset + 1].toInt() and 0xff shl 16) or
                (bytes[offset + 2].toInt() and 0xff shl 8) or (bytes[offset + 3].toInt() and 0xff)
            if (offset + 4 + length > bytes.size) throw PomeloException("package truncated")
            packages += Package(bytes[offset].toInt(), bytes.copyOfRange(offset + 4, offset + 4 + length))
            offset += 4 + length
        }
        return packages
    }

    fun encodeMessage(id: Int, type: Int, route: String, body: String): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(type shl 1)
        if (type == TYPE_REQUEST || type == TYPE_RESPONSE) {
            var rest = id
            do {
                val digit = rest % 128
                rest /= 128
                out.write(if (rest != 0) digit + 128 else digit)
            } while (rest != 0)
        }
        if (type != TYPE_RESPONSE) {
            val routeBytes = route.toByteArray()
            if (routeBytes.size > 255) throw PomeloException("route too long: $route")
            out.write(routeBytes.size)
            out.write(routeBytes)
        }
        out.write(body.toByteArray())
        return out.toByteArray()
    }

    /** Reads a message; routeOf names a compressed route code (from the handshake's dictionary). */
    fun decodeMessage(bytes: ByteArray, routeOf: (Int) -> String = { "" }): Message {
        if (bytes.isEmpty()) throw PomeloException("empty message")
        val flag = bytes[0].toInt()
        val type = flag shr 1 and 0x7
        var offset = 1
        var id = 0
        if (type == TYPE_REQUEST || type == TYPE_RESPONSE) {
            var shift = 0
            do {
                val b = bytes[offset++].toInt() and 0xff
                id += (b and 0x7f) shl shift
                shift += 7
            } while (b >= 128)
        }
        var route = ""
        if (type != TYPE_RESPONSE) {
            if (flag and 1 == 1) {
                route = routeOf((bytes[offset].toInt() and 0xff shl 8) or (bytes[offset + 1].toInt() and 0xff))
                offset += 2
            } else {
                val length = bytes[offset++].toInt() and 0xff
                route = String(bytes, offset, length)
                offset += length
            }
        }
        val body = String(bytes, offset, bytes.size - offset)
        return Message(id, type, route, if (body.isBlank()) JSONObject() else JSONObject(body))
    }
}
