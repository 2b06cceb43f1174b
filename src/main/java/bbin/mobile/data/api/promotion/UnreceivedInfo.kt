/*
 * Holds the number, total amount and list of unclaimed tasks.
 */
package bbin.mobile.data.api.promotion

import app.common.toCurrencyNumber
import bbin.mobile.data.api.login.toDoubleOrZero
import java.io.Serializable

data class UnreceivedInfo(
    val count: Int,                 // 未领取的任務數量
    private val amount: String,     // 未领取的任務礼金
    val list: List<UnreceivedReward>? = null, // 未领取的任務清單
) : Serializable {
    fun getAmountCurrencyString(): String {
        return (if (amount.toDoubleOrZero() == 0.0) "0" else amount.toCurrencyNumber())
    }
}
