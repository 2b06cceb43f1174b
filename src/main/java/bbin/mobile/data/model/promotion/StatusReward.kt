/*
 * One eventId and id pair, as held in RecommendMemberInfo.statusRewardList.
 */
package bbin.mobile.data.model.promotion

data class StatusReward(
    val eventId: Int,
    val id: Int
)
