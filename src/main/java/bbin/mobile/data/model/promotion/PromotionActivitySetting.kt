/*
 * Holds a column value defaulting to 1 and a nullable layout string.
 */
package bbin.mobile.data.model.promotion

data class PromotionActivitySetting(
    val column: Int = 1,
    val layout: String?
)
