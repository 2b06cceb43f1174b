/*
 * Checks BalanceTotalFunction. It takes the first wallet of kind "Total", rounds its balance down
 * to two decimals with thousands separators (12345.678 becomes 12,345.67, and the second Total of
 * 1 is ignored), and gives "0.00" when no Total exists or its balance is "--".
 */
package bbin.mobile.viewmodel.member

import bbin.mobile.data.source.local.balance.BalanceEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class BalanceTotalFunctionTest {
    /**
     * Only kind and balance matter here; every other text field repeats the kind.
     */
    private fun wallet(kind: String, balance: String) =
        BalanceEntity("u1-$kind", "u1", kind, balance, kind, kind, kind, kind, false)

    @Test
    fun theMemberSeesTheTotalWalletRoundedDownWithSeparators() {
        assertEquals("12,345.67", BalanceTotalFunction.apply(listOf(wallet("3", "99"), wallet("Total", "12345.678"), wallet("Total", "1"))))
        assertEquals("0.00", BalanceTotalFunction.apply(listOf(wallet("3", "99"))))
        assertEquals("0.00", BalanceTotalFunction.apply(listOf(wallet("Total", "--"))))
    }
}
