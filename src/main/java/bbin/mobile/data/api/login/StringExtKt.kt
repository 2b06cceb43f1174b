/*
 * String extension helpers: splitting QR-code login text into username and token, AES-encrypting
 * to single-line Base64, reading a URL query value, lenient number parsing, parsing server time
 * text and width-limited truncation. Each is a standalone top-level function, and the JvmName
 * annotation fixes the Java class name to StringExtKt.
 */
@file:JvmName("StringExtKt")

package bbin.mobile.data.api.login

import android.net.UrlQuerySanitizer
import sdk.core.crypto.util.EncryptUtil
import bbin.mobile.data.api.login.qrcode.QrCodeData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Input length must be a multiple of 10, or a substring call throws; empty input yields two empty
 * strings. For a 20-character input the halves are swapped, then block 0 gives 8 username and 2
 * token characters and block 10 gives 8 more of each, 16 and 4 in total.
 */
fun String.decodeQrCodeLoginData(): QrCodeData {
    val dateStr = this
    val l = dateStr.length
    val faString = dateStr.substring(0, l / 2)
    val saString = dateStr.substring(l / 2, l)
    val tdStr = saString + faString
    var usernameStr = ""
    var loginTokenStr = ""
    var i = 0
    // Each 10-character block: 8 characters of the username, then 2 of the login token
    while (i <= l) {
        if (i != l) {
            usernameStr += tdStr.substring(i, i + 8)
            loginTokenStr += tdStr.substring(i + 8, i + 10)
        }
        i += 10
    }
    return QrCodeData(usernameStr, loginTokenStr);
}

/**
 * The key's first 16 characters double as the IV, so a shorter key throws, and the key's UTF-8
 * bytes must be 16, 24 or 32 long for AES; line breaks are stripped so the Base64 result is one
 * line.
 */
fun String.encryptByAES(key: String): String {
    val healthKeyAES = key
    val value = this
    val iv = healthKeyAES.substring(0, 16)
    return String(
            EncryptUtil.encryptAndBase64(
                    value.toByteArray(),
                    healthKeyAES.toByteArray(),
                    iv.toByteArray(),
                    "AES/CBC/PKCS7Padding"
            )
    )
            .replace("\r\n", "")
            .replace("\r", "")
            .replace("\n", "")
}

/**
 * Returns null when the URL has no query parameter with that key.
 */
fun String.getQueryBy(key: String): String? {
    val url = this
    return UrlQuerySanitizer(url).getValue(key)
}

fun String.toDoubleOrZero(): Double {
    return this.toDoubleOrNull() ?: 0.0
}

/**
 * Locale.US lets English day and month names parse on any device locale; text that does not match
 * the pattern throws ParseException.
 */
fun String.convertServerTimetoDate(): Date {
        val format =
                SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
        return format.parse(this)
}

/**
 * With len 2 on abcdef the count runs 0.5, 1, 1.5, 2, then 2.5 at index 4, so the result is
 * abcd...; text that never exceeds len is returned unchanged, and the added dots are not counted.
 */
fun String.getEllipsisForLongWords(len: Int): String {
        var displayName = this

        // CJK characters count as 1, everything else as 0.5
        val reg = "[\\u4e00-\\u9fa5]"
        val pattern = Regex(reg)
        var count = 0.0
        var deleteIndex: Int = -1
        for (index in displayName.indices) {
            val nameStr: String = displayName.substring(index, index + 1)
            if (pattern.containsMatchIn(nameStr)) {
                count += 1.0
            } else {
                count += 0.5
            }
            if (count > len) {
                    deleteIndex = index
                    break
            }
        }

        if (deleteIndex!=-1) {
                displayName = displayName.substring(0, deleteIndex) + "..."
        }

        return displayName
}
