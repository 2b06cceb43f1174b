/*
 * Holds a list of RecommendMemberInfo entries and a non-null redPoint string.
 */
package bbin.mobile.data.model.promotion

data class PromotionRecommendMember(
    val activityList: List<RecommendMemberInfo>,
    val redPoint: String
)
