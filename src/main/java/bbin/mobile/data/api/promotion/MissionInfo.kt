/*
 * Describes a serializable reward entry: a type code, an optional amount or percent, a limit
 * string, its Require, and complex fields. The complex percent is exposed only as formatted text.
 */
package bbin.mobile.data.api.promotion

import app.common.toCurrencyNumber
import java.io.Serializable

data class MissionInfo (
    val rewardType: Int,
    val amount: Float? = null,
    val percent: Float? = null,
    val amountLimit: String,
    val require: Require,
    private val complexPercent: Float? = null,
    val complexAmount: Int? = null,
    val complexType: String? = null,
) : Serializable {
    /**
     * A null complexPercent becomes 0f. The Float's toString text, such as "12.5" for 12.5f, is
     * passed to toCurrencyNumber with the pattern ###.##.
     */
    fun getComplexPercent(): String {
        return (complexPercent ?: 0f).toString().toCurrencyNumber("###.##")
    }
}
