package app.navigation.otp

import java.nio.ByteBuffer
import java.util.Date
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Time-based one-time codes (RFC 6238: HMAC-SHA1 over 30-second steps, 6 digits). */
class OtpGenerator {

    fun generate(secret: String, date: Date): String {
        val step = date.time / 1000 / 30
        // HMAC pads its key with zero bytes, so one zero byte stands for the empty secret that
        // SecretKeySpec refuses.
        val key = secret.toByteArray().takeIf { it.isNotEmpty() } ?: ByteArray(1)
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }
        val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array())
        val offset = hash[hash.size - 1].toInt() and 0x0f
        val code = ((hash[offset].toInt() and 0x7f) shl 24) or ((hash[offset + 1].toInt() and 0xff) shl 16) or
            ((hash[offset + 2].toInt() and 0xff) shl 8) or (hash[offset + 3].toInt() and 0xff)
        return "%06d".format(code % 1_000_000)
    }
}
