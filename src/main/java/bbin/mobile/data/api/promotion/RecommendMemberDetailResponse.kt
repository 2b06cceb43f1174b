/*
 * Serializable promotion detail that pairs recommend data with the TaskDetail fields; description
 * may be null and rewardList defaults to empty.
 */
package bbin.mobile.data.api.promotion

import java.io.Serializable

data class RecommendMemberDetailResponse(
    val recommend: Recommend,
    override val activityInfo: ActivityInfo,
    override val description: Description?,
    override val unreceivedInfo: UnreceivedInfo,
    override val rewardList: List<TaskProgress> = emptyList()
) : TaskDetail, Serializable
