/*
 * Derives a token string from the Android ID supplied by DeviceIdProvider, in one of eighteen
 * variants selected by a code letter through tokenForCode. Each variant hashes the ID, either
 * alone or wrapped in fixed prefix and suffix strings, with MD5 or SHA-2 digests from
 * EncryptUtils. It then cuts fixed fragments out of the hex digests, or filters them down to
 * letters or digits, joins those fragments with the raw ID, and Base64-encodes the joined text. No
 * state is kept between calls, so a variant repeats its token only while getAndroidId returns the
 * same value on each of its several calls.
 */
package app.register.check

import app.common.DeviceIdProvider
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import timber.log.Timber

/**
 * uidHandler is only read, through getAndroidId, and each builder calls it several times instead
 * of caching the value once.
 */
class TokenGenerator(val uidHandler: DeviceIdProvider) {

    fun buildTokenA(): String {
        val androidIdMd5 = EncryptUtils.encryptMD5ToString(uidHandler.getAndroidId())
        val androidIdBase64 = String(EncodeUtils.base64Encode(uidHandler.getAndroidId()))
        // take(3) never throws, so if the Base64 text of the ID holds fewer than three digits, the
        // prefix is simply shorter.
        val onlyNumbers = keepDigits(androidIdBase64).take(3)
        // An MD5 hex digest has 32 characters whose only letters are a to f; slice(0..4) needs at
        // least five of them and throws IndexOutOfBoundsException when fewer remain.
        val onlyLetters = keepLetters(androidIdMd5).slice(0..4).lowercase()
        // Layout is up to three digits, '@', the raw ID, '*', then five lowercase letters, and
        // this whole text is Base64-encoded.
        val central = "$onlyNumbers@${uidHandler.getAndroidId()}*$onlyLetters"
        val base64Result = String(EncodeUtils.base64Encode(central))
        Timber.d("base64Result :  $base64Result")
        return base64Result
    }


    fun buildTokenB(): String {
        val md5 = EncryptUtils.encryptMD5ToString(uidHandler.getAndroidId())
        val sha256 = EncryptUtils.encryptSHA256ToString(uidHandler.getAndroidId())
        // Letters come from the MD5 digest and digits from the SHA-256 digest; both slice(0..4)
        // calls below throw if fewer than five remain.
        val letters = keepLetters(md5)
        val digits = keepDigits(sha256).trim()
        // Layout is five letters, '#', the raw ID, '*', five digits.
        val base = "${letters.slice(0..4).lowercase()}#${uidHandler.getAndroidId()}*${digits.slice(0..4).lowercase()}"
        val result = String(EncodeUtils.base64Encode(base))
        Timber.d("result :  $result")
        return result
    }

    fun buildTokenC(): String {
        val sha256 = EncryptUtils.encryptSHA256ToString(uidHandler.getAndroidId())
        val md5 = EncryptUtils.encryptMD5ToString(uidHandler.getAndroidId())
        val letters = keepLetters(sha256).trim()
        val digits = keepDigits(md5)
        // Seven SHA-256 letters, a hyphen, four MD5 digits, then the ID with no separator; slice
        // throws if either filtered string is too short.
        val base = "${letters.slice(0..6).lowercase()}-${digits.slice(0..3)}${uidHandler.getAndroidId()}"
        val result = String(EncodeUtils.base64Encode(base))
        Timber.d("result :  $result")
        return result
    }

    fun buildTokenD(): String {
        val sha256 = EncryptUtils.encryptSHA256ToString(uidHandler.getAndroidId())
        val md5 = EncryptUtils.encryptMD5ToString(uidHandler.getAndroidId())
        val letters = keepLetters(md5).trim()
        val digits = keepDigits(sha256)
        val base =
            "${uidHandler.getAndroidId()}+${letters.slice(0..3).lowercase()}${digits.slice(0..2)}"
        val result = String(EncodeUtils.base64Encode(base))
        Timber.d("result :  $result")
        return result
    }

    fun buildTokenE(): String {
        val sha256 = EncryptUtils.encryptSHA256ToString(uidHandler.getAndroidId())
        val digits = keepDigits(sha256)
        // Letters are taken from the raw ID itself rather than a digest; take(2) tolerates an ID
        // with fewer letters, but digits.slice(0..1) needs two SHA-256 digits.
        val letters = keepLetters(uidHandler.getAndroidId())
        val base = "${letters.take(2)}%${digits.slice(0..1)}${uidHandler.getAndroidId()}"
        val result = String(EncodeUtils.base64Encode(base))
        Timber.d("result :  $result")
        return result
    }

    fun buildTokenF(): String {
        val base1 = "8f0${uidHandler.getAndroidId()}b7a"
        val base2 = "f16s${uidHandler.getAndroidId()}d"
        val sha256First = EncryptUtils.encryptSHA256ToString(base1)
        val md5Second = EncryptUtils.encryptMD5ToString(base2)
        // Dropping seven characters and then slicing 0..7 takes digest characters 7 to 14, eight
        // in all. The MD5 part below takes characters 5 to 12, so the text is 8 hex, ID, 8 hex.
        val area1 = sha256First.trim().slice(7..<sha256First.trim().length)
        val area2 = md5Second.slice(5..<md5Second.length)
        val base = "${area1.slice(0..7).lowercase()}${uidHandler.getAndroidId()}${
            area2.slice(0..7).lowercase()
        }"
        val result = String(EncodeUtils.base64Encode(base))
        Timber.d("result :  $result")
        return result
    }

    fun buildTokenG(): String {
        val base1 = "9a1${uidHandler.getAndroidId()}q1"
        val base2 = "e5cv${uidHandler.getAndroidId()}v1"
        val sha224First = EncryptUtils.encryptSHA224ToString(base1)
        val md5Second = EncryptUtils.encryptMD5ToString(base2)
        // MD5 characters 7 to 14 (8) and SHA-224 characters 10 to 18 (9); the SHA-224 part comes
        // first, then MD5, then the ID.
        val area1 = md5Second.trim().slice(7..<md5Second.trim().length)
        val area2 = sha224First.slice(10..<sha224First.length)
        val base = "${area2.slice(0..8).lowercase()}${area1.slice(0..7).lowercase()}${uidHandler.getAndroidId()}"
        val result = String(EncodeUtils.base64Encode(base))
        Timber.d("result :  $result")
        return result
    }

    fun buildTokenH(): String {
        val base1 = "eds${uidHandler.getAndroidId()}874"
        val base2 = "t3b${uidHandler.getAndroidId()}fe4"
        val md5First = EncryptUtils.encryptMD5ToString(base1)
        val sha384Second = EncryptUtils.encryptSHA384ToString(base2)
        // MD5 characters 4 to 10 (7), then the ID, then SHA-384 characters 6 to 13 (8).
        val area1 = md5First.trim().slice(4..<md5First.trim().length)
        val area2 = sha384Second.slice(6..<sha384Second.length)
        val base =
            "${area1.slice(0..6).lowercase()}${uidHandler.getAndroidId()}${area2.slice(0..7).lowercase()}"
        val result = String(EncodeUtils.base64Encode(base))
        Timber.d("result :  $result")
        return result
    }

    fun buildTokenI(): String {
        val base1 = "11a${uidHandler.getAndroidId()}q1aa"
        val base2 = "r124${uidHandler.getAndroidId()}v"
        val sha224First = EncryptUtils.encryptSHA224ToString(base1)
        val md5Second = EncryptUtils.encryptMD5ToString(base2)
        // SHA-224 characters 12 to 26 (15) fit inside its 56 hex characters; MD5 characters 8 to
        // 14 (7) follow the ID.
        val area1 = sha224First.trim().slice(12..<sha224First.trim().length)
        val area2 = md5Second.trim().slice(8..<md5Second.trim().length)
        val base =
            "${area1.slice(0..14).lowercase()}${uidHandler.getAndroidId()}${area2.slice(0..6).lowercase()}"
        val result = String(EncodeUtils.base64Encode(base))
        Timber.d("result :  $result")
        return result
    }

    fun buildTokenJ(): String {
        val base1 = "e5da${uidHandler.getAndroidId()}q"
        val base2 = "d31${uidHandler.getAndroidId()}l78"
        val sha384First = EncryptUtils.encryptSHA384ToString(base1)
        val sha512Second = EncryptUtils.encryptSHA512ToString(base2)
        // The ID first, then SHA-384 characters 13 to 17 (5) and SHA-512 characters 10 to 18 (9).
        val area1 = sha384First.trim().slice(13..<sha384First.trim().length)
        val area2 = sha512Second.trim().slice(10..<sha512Second.trim().length)
        val base = "${uidHandler.getAndroidId()}${area1.slice(0..4).lowercase()}${
            area2.slice(0..8).lowercase()
        }"
        val result = String(EncodeUtils.base64Encode(base))
        Timber.d("result :  $result")
        return result
    }

    fun buildTokenK(): String {
        val base1 = "p3sa${uidHandler.getAndroidId()}ps5"
        val base2 = "vbne${uidHandler.getAndroidId()}834"
        val md5First = EncryptUtils.encryptMD5ToString(base1)
        val sha224Second = EncryptUtils.encryptSHA224ToString(base2)
        // MD5 characters 8 to 14 (7), SHA-224 characters 15 to 24 (10), then the ID; note that
        // area1 here comes from the second digest.
        val area1 = sha224Second.trim().slice(15..<sha224Second.trim().length)
        val area2 = md5First.trim().slice(8..<md5First.trim().length)
        val base =
            "${area2.slice(0..6).lowercase()}${area1.slice(0..9).lowercase()}${uidHandler.getAndroidId()}"
        val result = String(EncodeUtils.base64Encode(base))
        Timber.d("result :  $result")
        return result
    }

    fun buildTokenL(): String {
        val base1 = "idmn${uidHandler.getAndroidId()}78g"
        val base2 = "d84${uidHandler.getAndroidId()}rtd"
        val sha512First = EncryptUtils.encryptSHA512ToString(base1)
        val md5Second = EncryptUtils.encryptMD5ToString(base2)
        // The ID, then SHA-512 characters 4 to 9 (6) and MD5 characters 12 to 16 (5).
        val area1 = sha512First.trim().slice(4..<sha512First.trim().length)
        val area2 = md5Second.trim().slice(12..<md5Second.trim().length)
        val base =
            "${uidHandler.getAndroidId()}${area1.slice(0..5).lowercase()}${area2.slice(0..4).lowercase()}"
        val result = String(EncodeUtils.base64Encode(base))
        Timber.d("result :  $result")
        return result
    }

    fun buildTokenM(): String {
        val base1 = "dfs${uidHandler.getAndroidId()}e1y"
        val base2 = "bvs4${uidHandler.getAndroidId()}12s"
        val sha224First = EncryptUtils.encryptSHA224ToString(base1)
        val sha512Second = EncryptUtils.encryptSHA512ToString(base2)
        // SHA-224 characters 10 to 18 (9), SHA-512 characters 15 to 21 (7), then the ID.
        val area1 = sha224First.trim().slice(10..<sha224First.trim().length)
        val area2 = sha512Second.trim().slice(15..<sha512Second.trim().length)
        val base =
            "${area1.slice(0..8).lowercase()}${area2.slice(0..6).lowercase()}${uidHandler.getAndroidId()}"
        val result = String(EncodeUtils.base64Encode(base))
        Timber.d("result :  $result")
        return result
    }

    fun buildTokenN(): String {
        val base1 = "ad4f${uidHandler.getAndroidId()}qz"
        val base2 = "nqu${uidHandler.getAndroidId()}7dbn"
        val sha384First = EncryptUtils.encryptSHA384ToString(base1)
        val sha512Second = EncryptUtils.encryptSHA512ToString(base2)
        // The ID, SHA-384 characters 4 to 9 (6), then SHA-512 characters 30 to 41 (12), well
        // inside its 128 hex characters.
        val area1 = sha384First.trim().slice(4..<sha384First.trim().length)
        val area2 = sha512Second.trim().slice(30..<sha512Second.trim().length)
        val base =
            "${uidHandler.getAndroidId()}${area1.slice(0..5).lowercase()}${area2.slice(0..11).lowercase()}"
        val result = String(EncodeUtils.base64Encode(base))
        Timber.d("result :  $result")
        return result
    }

    fun buildTokenO(): String {
        val base1 = "7df4${uidHandler.getAndroidId()}1f"
        val base2 = "${uidHandler.getAndroidId()}d3f1"
        val sha512First = EncryptUtils.encryptSHA512ToString(base1)
        val md5Second = EncryptUtils.encryptMD5ToString(base2)
        // SHA-512 characters 9 to 14 (6), the ID, then MD5 characters 4 to 10 (7).
        val area1 = sha512First.trim().slice(9..<sha512First.trim().length)
        val area2 = md5Second.trim().slice(4..<md5Second.trim().length)
        val base =
            "${area1.slice(0..5).lowercase()}${uidHandler.getAndroidId()}${area2.slice(0..6).lowercase()}"
        val result = String(EncodeUtils.base64Encode(base))
        Timber.d("result :  $result")
        return result
    }

    fun buildTokenP(): String {
        val base1 = "nd8a${uidHandler.getAndroidId()}1x"
        val base2 = "pa${uidHandler.getAndroidId()}178a"
        val sha512First = EncryptUtils.encryptSHA512ToString(base1)
        val sha256Second = EncryptUtils.encryptSHA256ToString(base2)
        // The ID, SHA-512 characters 18 to 24 (7), then SHA-256 characters 7 to 16 (10).
        val area1 = sha512First.trim().slice(18..<sha512First.trim().length)
        val area2 = sha256Second.trim().slice(7..<sha256Second.trim().length)
        val base =
            "${uidHandler.getAndroidId()}${area1.slice(0..6).lowercase()}${area2.slice(0..9).lowercase()}"
        val result = String(EncodeUtils.base64Encode(base))
        Timber.d("result :  $result")
        return result
    }

    fun buildTokenQ(): String {
        val base1 = "${uidHandler.getAndroidId()}of555"
        val base2 = "37ol${uidHandler.getAndroidId()}j"
        val sha224First = EncryptUtils.encryptSHA224ToString(base1)
        val sha512Second = EncryptUtils.encryptSHA512ToString(base2)
        // SHA-224 characters 4 to 9 (6), SHA-512 characters 15 to 23 (9), then the ID.
        val area1 = sha224First.trim().slice(4..<sha224First.trim().length)
        val area2 = sha512Second.slice(15..<sha512Second.length)
        val base =
            "${area1.slice(0..5).lowercase()}${area2.slice(0..8).lowercase()}${uidHandler.getAndroidId()}"
        val result = String(EncodeUtils.base64Encode(base))
        Timber.d("result :  $result")
        return result
    }

    fun buildTokenR(): String {
        val base1 = "ok2${uidHandler.getAndroidId()}pzl1"
        val base2 = "grew5${uidHandler.getAndroidId()}4"
        val sha384First = EncryptUtils.encryptSHA384ToString(base1)
        val md5Second = EncryptUtils.encryptMD5ToString(base2)
        // SHA-384 characters 8 to 17 (10), the ID, then MD5 characters 2 to 8 (7). In every
        // variant from F onward, the offsets stay within the fixed digest length, so these slices
        // cannot throw for any ID.
        val area1 = sha384First.slice(8..<sha384First.length)
        val area2 = md5Second.trim().slice(2..<md5Second.trim().length)
        val base =
            "${area1.slice(0..9).lowercase()}${uidHandler.getAndroidId()}${area2.slice(0..6).lowercase()}"
        val result = String(EncodeUtils.base64Encode(base))
        Timber.d("result :  $result")
        return result
    }

    fun keepLetters(value: String): String {
        // Everything outside the character class is removed. The class also lets '(' and ')'
        // through, which a hex digest never contains but a raw ID passed here, as in buildTokenE,
        // could.
        return value.replace("[^(A-Za-z)]".toRegex(), "")
    }

    fun keepDigits(value: String): String {
        // Like keepLetters, the class also keeps '(' and ')' besides 0 to 9; the input order of
        // the kept characters is preserved.
        return value.replace("[^(0-9)]".toRegex(), "")
    }

    /** Builds the token variant selected by the given code letter; unknown codes give an empty string. */
    fun tokenForCode(StrFigerRecogn: String): String {
        // Matching is exact and case-sensitive, so "a" or "AB" falls to the else branch and gives
        // "".
        return when (StrFigerRecogn) {
            "A" -> buildTokenA()
            "B" -> buildTokenB()
            "C" -> buildTokenC()
            "D" -> buildTokenD()
            "E" -> buildTokenE()
            "F" -> buildTokenF()
            "G" -> buildTokenG()
            "H" -> buildTokenH()
            "I" -> buildTokenI()
            "J" -> buildTokenJ()
            "K" -> buildTokenK()
            "L" -> buildTokenL()
            "M" -> buildTokenM()
            "N" -> buildTokenN()
            "O" -> buildTokenO()
            "P" -> buildTokenP()
            "Q" -> buildTokenQ()
            "R" -> buildTokenR()

            else -> ""
        }
    }
}
