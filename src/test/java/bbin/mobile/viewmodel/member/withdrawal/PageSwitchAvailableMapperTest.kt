/*
 * Tests PageSwitchAvailableMapper on page flags. page defaults gouBau, crypto and epoints to "N".
 * In the cases shown, the result is true only when cgPay is exactly "Y" and neither withdraw nor
 * crypto is "Y".
 */
package bbin.mobile.viewmodel.member.withdrawal

import bbin.mobile.data.api.deposit.PageInfoResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class PageSwitchAvailableMapperTest {
    private fun page(cgPay: String, withdraw: String, gouBau: String = "N", crypto: String = "N", epoints: String = "N") =
        PageInfoResponse("N", cgPay, gouBau, withdraw, crypto, epoints, emptyList())

    @Test
    fun withdrawalGoesStraightToCgPayOnlyWhenItIsTheOnlyWayOpen() {
        // An open epoints flag still gives true.
        assertEquals(true, PageSwitchAvailableMapper.apply(page(cgPay = "Y", withdraw = "N", epoints = "Y")))
        assertEquals(false, PageSwitchAvailableMapper.apply(page(cgPay = "Y", withdraw = "Y")))
        assertEquals(false, PageSwitchAvailableMapper.apply(page(cgPay = "Y", withdraw = "N", crypto = "Y")))
        // A lower-case "y" does not count as open.
        assertEquals(false, PageSwitchAvailableMapper.apply(page(cgPay = "y", withdraw = "N")))
    }
}
