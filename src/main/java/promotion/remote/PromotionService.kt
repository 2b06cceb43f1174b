package promotion.remote

import a0.b.u_2
import bbin.mobile.data.api.promotion.ActivityListResponse
import bbin.mobile.data.api.promotion.ApplyRecommendMemberResponse
import bbin.mobile.data.api.promotion.ApplySignRequest
import bbin.mobile.data.api.promotion.ApplySignResponse
import bbin.mobile.data.api.promotion.ApplyTaskResponse
import bbin.mobile.data.api.promotion.CommitRecommendMember
import bbin.mobile.data.api.promotion.CommitSignRequest
import bbin.mobile.data.api.promotion.CommitTask
import bbin.mobile.data.api.promotion.MissionProgressResponse
import bbin.mobile.data.api.promotion.PromotionRecordResponse
import bbin.mobile.data.api.promotion.RecommendMemberDetailResponse
import bbin.mobile.data.api.promotion.RewardListResponse
import bbin.mobile.data.api.promotion.SignDetailResponse
import bbin.mobile.data.api.promotion.SignListResponse
import bbin.mobile.data.api.promotion.SignRestartRequest
import bbin.mobile.data.api.promotion.SignRestartResponse
import bbin.mobile.data.api.promotion.TaskDetailResponse
import bbin.mobile.data.model.promotion.PromotionActivity
import bbin.mobile.data.model.promotion.PromotionActivityDetail
import bbin.mobile.data.model.promotion.PromotionRecommendMember

/**
 * Callers pass only promotion-specific arguments; no method here takes the user id or session id.
 */
interface PromotionService{
    fun getPromotionActivityDetail(id: Int): u_2<PromotionActivityDetail>
    fun getPromotionActivity(): u_2<PromotionActivity>
    fun applyTask2(eventId: Int): u_2<ApplyTaskResponse>
    fun getReward(): u_2<RewardListResponse>
    fun getPromotionTaskDetail(activityId: Int, taskId: Int): u_2<TaskDetailResponse>
    fun getPromotionTask(): u_2<ActivityListResponse>
    fun applyRecommendMember2(eventId: Int): u_2<ApplyRecommendMemberResponse>
    fun getPromotionSign(): u_2<SignListResponse>
    /**
     * Commit calls return u_2<Any>, so callers get no typed response body.
     */
    fun commitTask2(commitTask: CommitTask): u_2<Any>
    /**
     * The dates are plain strings; nothing here checks their format or that startDate comes before
     * endDate.
     */
    fun getPromotionRecord(startDate: String, endDate: String, recordType: Int): u_2<PromotionRecordResponse>
    /**
     * The activity id is a String here, while every other id in this interface is an Int.
     */
    fun getPromotionSignDetail(originalActivityId: String): u_2<SignDetailResponse>
    fun fetchSignRestart2(signRestartRequest: SignRestartRequest): u_2<SignRestartResponse>
    fun commitSign2(commitSignRequest: CommitSignRequest): u_2<Any>
    fun applySign2(applySignRequest: ApplySignRequest): u_2<ApplySignResponse>
    /**
     * All three ids are needed together to select one step's progress.
     */
    fun getMissionProgress2(activityId: Int, missionId: Int, stepId: Int): u_2<MissionProgressResponse>
    fun fetchRecommendMemberList(): u_2<PromotionRecommendMember>
    fun fetchRecommendMemberDetail(id: Int): u_2<RecommendMemberDetailResponse>
    fun commitRecommendMember2(commitRecommendMember: CommitRecommendMember): u_2<Any>

}
