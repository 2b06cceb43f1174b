/*
 * Checks three string extensions: unshuffling QR login data, shortening long names with CJK
 * characters counting double, and parsing doubles with zero for unreadable text.
 */
package bbin.mobile.data.api.login

import org.junit.Assert.assertEquals
import org.junit.Test

class StringExtKtTest {

    @Test
    fun qrLoginDataIsUnshuffled() {
        // halves swapped, then per 10 characters: 8 of the name, 2 of the token
        val data = "fghXYabcde".decodeQrCodeLoginData()
        assertEquals("abcdefgh", data.username)
        assertEquals("XY", data.loginToken)
    }

    @Test
    fun longNamesAreCutWithCjkCountingDouble() {
        // As these cases show, a limit of 2 keeps four single-width characters or two CJK ones,
        // and "abcd" fits exactly, so it gets no ellipsis.
        assertEquals("中文...", "中文abc".getEllipsisForLongWords(2))
        assertEquals("abcd", "abcd".getEllipsisForLongWords(2))
        assertEquals("abcd...", "abcdefg".getEllipsisForLongWords(2))
        assertEquals(0.0, "x".toDoubleOrZero(), 0.0)
        assertEquals(2.5, "2.5".toDoubleOrZero(), 0.0)
    }
}
