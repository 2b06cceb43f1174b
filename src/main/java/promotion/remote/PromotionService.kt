/*
 * Declares the promotion calls the app can make, covering activities, tasks, sign-ins, rewards,
 * records and recommended members. Each call returns an RxJava Single that emits one result or an
 * error. No method takes a user id or session id: PromotionServiceImpl adds those from the current
 * session, so callers pass only ids, dates or request objects.
 */
package promotion.remote

import io.reactivex.Single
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

interface PromotionService{
    fun getPromotionActivityDetail(id: Int): Single<PromotionActivityDetail>
    fun getPromotionActivity(): Single<PromotionActivity>
    fun applyTask(eventId: Int): Single<ApplyTaskResponse>
    fun getReward(): Single<RewardListResponse>
    fun getPromotionTaskDetail(activityId: Int, taskId: Int): Single<TaskDetailResponse>
    fun getPromotionTask(): Single<ActivityListResponse>
    fun applyRecommendMember(eventId: Int): Single<ApplyRecommendMemberResponse>
    fun getPromotionSign(): Single<SignListResponse>
    /**
     * Commit calls return Single<Any>, so callers get no typed response body.
     */
    fun commitTask(commitTask: CommitTask): Single<Any>
    /**
     * The implementation forwards startDate, endDate and recordType unchanged, with no parsing or
     * checks, so their format and allowed values are whatever the promotion API accepts.
     */
    fun getPromotionRecord(startDate: String, endDate: String, recordType: Int): Single<PromotionRecordResponse>
    /**
     * Unlike the other lookups, which take Int ids, this activity id is a String and is forwarded
     * as given.
     */
    fun getPromotionSignDetail(originalActivityId: String): Single<SignDetailResponse>
    fun fetchSignRestart(signRestartRequest: SignRestartRequest): Single<SignRestartResponse>
    fun commitSign(commitSignRequest: CommitSignRequest): Single<Any>
    fun applySign(applySignRequest: ApplySignRequest): Single<ApplySignResponse>
    /**
     * All three ids together address one step, and the implementation forwards them after the
     * session fields in the order activityId, missionId, stepId.
     */
    fun getMissionProgress(activityId: Int, missionId: Int, stepId: Int): Single<MissionProgressResponse>
    fun fetchRecommendMemberList(): Single<PromotionRecommendMember>
    fun fetchRecommendMemberDetail(id: Int): Single<RecommendMemberDetailResponse>
    fun commitRecommendMember(commitRecommendMember: CommitRecommendMember): Single<Any>

}
