/*
 * Holds interval and position integers, each defaulting to 1 when omitted.
 */
package bbin.mobile.data.model.promotion

data class PromotionActivityOther(
    val interval: Int = 1,
    val position: Int = 1
)
