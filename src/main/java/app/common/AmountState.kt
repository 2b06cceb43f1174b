/*
 * Models an amount as unlimited, limited but blank, or limited with a value.
 */
package app.common

sealed class AmountState {
    object Unlimited : AmountState()    // 沒限制
    object Empty : AmountState()        // 有限制但空字串
    data class Normal(val amount: Double) : AmountState() // 有限制且有值
}
