/*
 * Pairs an integer id with a name string; data-class equality compares both.
 */
package bbin.mobile.data.model.promotion

data class PromotionActivityTag(
    val id: Int,
    val name: String
)
