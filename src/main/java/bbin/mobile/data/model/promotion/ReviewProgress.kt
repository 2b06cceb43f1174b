/*
 * Bundles the API's MissionProgressResponse and RewardTask with the activity type, the dayStill
 * count, and the start, end and end-time strings.
 */
package bbin.mobile.data.model.promotion

import bbin.mobile.data.api.promotion.MissionProgressResponse
import bbin.mobile.data.api.promotion.RewardTask

data class ReviewProgress(
    val missionProgress: MissionProgressResponse,
    val activityType: Int,
    val dayStill: Int,
    val startDate: String,
    val endDate: String,
    val endTime: String,
    val rewardTask: RewardTask
)
