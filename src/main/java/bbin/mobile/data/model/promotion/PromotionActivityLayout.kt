/*
 * Pairs a required PromotionActivitySetting with a required PromotionActivityOther in one value.
 */
package bbin.mobile.data.model.promotion

data class PromotionActivityLayout(
    val setting: PromotionActivitySetting,
    val other: PromotionActivityOther
)
