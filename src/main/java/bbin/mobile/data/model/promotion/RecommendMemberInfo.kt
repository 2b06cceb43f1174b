/*
 * Holds one promotion activity's identifiers, type codes, title and date strings, plus its
 * StatusReward entries.
 */
package bbin.mobile.data.model.promotion

/**
 * If statusRewardList is omitted it becomes empty, but it can still be set to null.
 */
data class RecommendMemberInfo(
    val id: Int,
    val originalActivityId: Int,
    val status: Int,
    val offerType: Int,
    val activityType: Int,
    val title: String,
    val startDate: String,
    val endDate: String,
    val statusCount: Int?,
    val statusRewardList: List<StatusReward>? = emptyList()
)
