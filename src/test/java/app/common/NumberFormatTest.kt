/*
 * Checks the amount formatters and that the list codec returns what it was given.
 */
package app.common

import org.junit.Assert.assertEquals
import org.junit.Test

class NumberFormatTest {

    @Test
    fun amountsFormatRoundingDown() {
        // Extra decimals are cut, not rounded: 1234.567 gives 1,234.56. Text that cannot be parsed
        // gives 0.00.
        assertEquals("1,234.56", "1234.567".toCurrencyNumber())
        assertEquals("0.00", "abc".toCurrencyNumber())
        // toNumber drops trailing fraction zeros, and drops the dot when no digits are left after
        // it.
        assertEquals("12.5", "12.500".toNumber())
        assertEquals("12", "12.000".toNumber())
        assertEquals("1200", "1200".toNumber())
    }

    @Test
    fun listCodecKeepsCommasInsideItems() {
        val list = listOf("a,b", "c\\d", "", "e")
        // Items holding commas, backslashes or nothing come back unchanged.
        assertEquals(list, ListCodec.decodeList(ListCodec.encodeList(list)))
        assertEquals(emptyList<String>(), ListCodec.decodeList(ListCodec.encodeList(emptyList())))
    }
}
