/*
 * Extension helpers for text. They strip thousands commas, trim one character off either end,
 * adjust English letter case, produce SHA-512 hex and format millisecond timestamps. Every casing
 * helper returns the text unchanged unless SessionRepository's nameText is "en". toUpperEachWord
 * builds its result by running searchFirstEnWordToUpper on each piece. toSHA512 delegates to the
 * private hashWithDigest for hex padding. TextUtils2 then exposes most of these as plain functions
 * that take the text as an argument.
 */
package app.animation

import android.annotation.SuppressLint
import app.table.SessionRepository
import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.parseThousandthCommaStringToInt(): Int {
    // Only commas are removed, so "1,234" gives 1234. "1,234.5", an empty string or a value beyond
    // Int range throws NumberFormatException.
    return this.replace(",", "").toInt()
}

/**
 * 將含有「千位分隔符逗號」(,) 的數字字串轉為原始字串形式。
 * 常用於從使用者輸入或顯示格式化後的數字中還原原始數值。
 *
 * @return 去除逗號後的字串。例如："1,234,567" → "1234567"
 */
fun String.parseThousandthCommaStringToString(): String {
    return this.replace(",", "").toString()
}

fun String.removeFirstChar(): String {
    // Both an empty string and a one-character string give "".
    return if (this.isNotEmpty() && this.length != 1) {
        substring(1, length)
    } else {
        ""
    }
}

/**
 * 移除最後一個字元
 * @receiver String
 * @return String 去除最後一個字元後的字串
 */
fun String.removeLastChar(): String {
    return if (this.isNotEmpty()) {
        substring(0, length - 1)
    } else {
        ""
    }
}

/**
 * 英文時找到第一個英文字母的位置，將其轉大寫，之後的字元轉小寫，之前的保持不變
 */
fun String.searchFirstEnWordToUpper(): String {
    if (!(SessionRepository.getInstance().nameText == "en")) {
        return this
    } else {
        var index = 0
        // The scan looks for the first ASCII letter, A–Z being codes 65–90 and a–z being 97–122.
        // If none is found, index stays 0 and the first character is treated as the one to
        // uppercase.
        for (i in 0 until length) {
            val c = get(i)
            //如果是英文字母
            if ((c.code in 65..90) || (c.code in 97..122)) {
                index = i
                break
            }
        }

        // For example, "12abC" finds index 2 and yields "12" + "A" + "bc" = "12Abc". "123" yields
        // "123" unchanged, and the isNotEmpty guards keep "" from failing.
        val first = if (this.isNotEmpty()) substring(0, index) else ""
        val middle = if (this.isNotEmpty()) substring(index, index + 1) else ""
        val last = if (this.isNotEmpty()) substring(index + 1, length) else ""

        return first + middle.uppercase(Locale.getDefault()) + last.lowercase(Locale.getDefault())
    }
}

/**
 * 將標題套用在不同的版型，如果有 / 的話，/ 兩邊都套用
 * 如果沒有 / 則整個字串切割為空格來套用格式
 */
fun String.toUpperEachWord(): String {
    if (!(SessionRepository.getInstance().nameText == "en")) {
        return this
    } else {
        var newStr = ""
        var currentStr = 0
        // Any slash switches to slash mode, and the pieces are not split again on spaces. So
        // "HOME/away team" becomes "Home/Away team". The counter adds the separator back between
        // pieces but not after the last one.
        if (split("/").size >= 2) {
            for (word in split("/")) {
                newStr += word.searchFirstEnWordToUpper() +
                        (if (++currentStr != split("/").size) "/" else "")
            }
        } else {
            for (word in split(" ")) {
                newStr += word.searchFirstEnWordToUpper() +
                        (if (++currentStr != split(" ").size) " " else "")
            }
        }
        return newStr
    }
}

fun String.toUpperAllWord(): String {
    if (!(SessionRepository.getInstance().nameText == "en")) {
        return this
    } else {
        return this.uppercase(Locale.getDefault())
    }
}

/**
 * 英文時將第一個字元轉大寫，其餘字元轉小寫
 */
@SuppressLint("DefaultLocale")
fun String.toUpperFirstWord(): String {
    if (!(SessionRepository.getInstance().nameText == "en")) {
        return this
    } else {
        // A one-character string is uppercased as a whole, and an empty string passes through as
        // "".
        val first = if (this.length > 1) substring(0, 1) else this
        val end = if (this.length > 1) substring(1, length) else ""
        return "${first.uppercase(Locale.getDefault())}${end.lowercase(Locale.getDefault())}"
    }
}

/**
 * 將字串加上 Sha512
 */
fun String.toSHA512(): String {
    val digest = MessageDigest.getInstance("SHA-512")
    return hashWithDigest(digest)
}

/**
 * 將毫秒時間字串格式化為 yyyy/MM/dd HH:mm:ss，失敗時回傳例外內容
 */
@SuppressLint("SimpleDateFormat")
fun String.toDateForMaintain(): String {
    return try {
        val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        // The text must be epoch milliseconds. The date is rendered in the device's default time
        // zone, and non-numeric text throws, which is caught below.
        val date = formatter.format(Date(this.toLong()))
        date.toString()
    } catch (e: Exception) {
        // On failure the caller gets the exception's toString in place of a date.
        e.toString()
    }
}

private fun String.hashWithDigest(digest: MessageDigest): String {
    val bytes = this.toByteArray()
    val hashBytes = digest.digest(bytes)
    // BigInteger drops leading zero bytes, so the hex string can be shorter than digestLength × 2
    // (128 characters for SHA-512).
    val hashString = BigInteger(1, hashBytes).toString(16)
    val totalZeros = digest.digestLength * 2 - hashString.length

    var tmpHash = hashString
    // This left-pads with zeros to the full length. For example, a digest beginning with byte 0x0a
    // would otherwise start with "a" and lose one zero.
    for (i in 0 until totalZeros) {
        tmpHash = "0$tmpHash"
    }
    return tmpHash
}

/** The text helpers above, called with the text as argument. */
object TextUtils2 {
    fun toSha512(text: String) = text.toSHA512()
    fun removeLastChar(text: String) = text.removeLastChar()
    fun toUpperFirstWord(text: String) = text.toUpperFirstWord()
    fun toUpperEachWord(text: String) = text.toUpperEachWord()
    fun toUpperAllWord(text: String) = text.toUpperAllWord()
    fun searchFirstEnWordToUpper(text: String) = text.searchFirstEnWordToUpper()
    fun parseThousandsToInt(text: String) = text.parseThousandthCommaStringToInt()
    fun parseThousandsToString(text: String) = text.parseThousandthCommaStringToString()
}
