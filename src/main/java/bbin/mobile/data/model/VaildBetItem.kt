package bbin.mobile.data.model

/**
 * One row of the valid-bet list: the period it covers and the amount.
 */
data class VaildBetItem(val title: String, val amount: String)
