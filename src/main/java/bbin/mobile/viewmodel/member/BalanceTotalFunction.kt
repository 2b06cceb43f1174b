/*
 * Maps a balance list to the formatted balance of its entry whose gameKind is "Total"; the member
 * view model uses it as a LiveData map.
 */
package bbin.mobile.viewmodel.member

import androidx.arch.core.util.Function
import app.common.formatCurrency
import bbin.mobile.data.source.local.balance.BalanceEntity

object BalanceTotalFunction : Function<List<BalanceEntity>, String> {

    override fun apply(input: List<BalanceEntity>): String {
        var balanceTotalList = ArrayList<BalanceEntity>()
        input.forEach {
            if (it.gameKind == "Total") {
                balanceTotalList.add(it)
            }
        }
        // Only the first "Total" entry counts; with none, even on an empty list, the result is the
        // literal "0.00".
        return if (balanceTotalList.isNotEmpty()) {
            balanceTotalList[0].balance.formatCurrency()
        } else {
            "0.00"
        }

    }
}
