/*
 * Pairs the API's mission progress and the activity type with the nested Reward and Setting parts
 * of SignDetailResponse.
 */
package bbin.mobile.data.model.promotion

import bbin.mobile.data.api.promotion.MissionProgressResponse
import bbin.mobile.data.api.promotion.SignDetailResponse

data class SignReviewProgress(
    val missionProgress: MissionProgressResponse,
    val activityType: Int,
    val reward: SignDetailResponse.Reward,
    val setting: SignDetailResponse.Setting,
)
