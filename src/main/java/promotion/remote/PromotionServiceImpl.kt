/*
 * Sends each PromotionService call on to PromotionApi, adding the user id and sid from
 * LoginRepository in front of the request. Every method builds the same two-stage chain:
 * getSessionInfo emits the session, then flatMap passes its userID and sid, followed by the
 * method's own arguments in declared order, to the matching API method, and that API Single
 * becomes the result. Nothing runs until a caller subscribes, and each subscription runs the whole
 * chain again, so a retry also fetches the session again. The class holds no state beyond its two
 * constructor dependencies.
 */
package promotion.remote

import io.reactivex.Single
import app.login.LoginRepository
import bbin.mobile.data.api.promotion.ActivityListResponse
import bbin.mobile.data.api.promotion.ApplyRecommendMemberResponse
import bbin.mobile.data.api.promotion.ApplySignRequest
import bbin.mobile.data.api.promotion.ApplySignResponse
import bbin.mobile.data.api.promotion.ApplyTaskResponse
import bbin.mobile.data.api.promotion.CommitRecommendMember
import bbin.mobile.data.api.promotion.CommitSignRequest
import bbin.mobile.data.api.promotion.CommitTask
import bbin.mobile.data.api.promotion.MissionProgressResponse
import bbin.mobile.data.api.promotion.PromotionApi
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
 * Each call first loads the current session and then sends its user id and sid to the promotion API.
 */
class PromotionServiceImpl (
    private val userRepository: LoginRepository,
    private val promotionApi: PromotionApi
): PromotionService{

    /**
     * The session is fetched again on every call, and this class keeps no copy of it. The API is
     * called only from inside the block given to flatMap, where the session is in hand.
     */
    override fun getPromotionActivityDetail(id: Int): Single<PromotionActivityDetail>{
        return userRepository.getSessionInfo().flatMap {
            promotionApi.getPromotionActivityDetail(it.userID, it.sid, id)
        }
    }

    /**
     * If getSessionInfo emits an error, flatMap never calls the API and that same error reaches
     * the subscriber; an error from the API Single is also passed on unchanged.
     */
    override fun getPromotionActivity(): Single<PromotionActivity>{
        return userRepository.getSessionInfo().flatMap {
            promotionApi.getPromotionActivity(it.userID, it.sid)
        }
    }

    /**
     * The lambda captures eventId when applyTask is called but uses it only once the session
     * arrives, so the value sent is the one passed here.
     */
    override fun applyTask(eventId: Int): Single<ApplyTaskResponse>{
        return userRepository.getSessionInfo().flatMap {
            promotionApi.applyTask(it.userID, it.sid, eventId)
        }
    }

    override fun getReward(): Single<RewardListResponse>{
        return userRepository.getSessionInfo().flatMap {
            promotionApi.getReward(it.userID, it.sid)
        }
    }

    /**
     * Both ids are Ints, so swapping activityId and taskId would still compile but would address a
     * different task; they are forwarded in declared order.
     */
    override fun getPromotionTaskDetail(activityId: Int, taskId: Int): Single<TaskDetailResponse>{
        return userRepository.getSessionInfo().flatMap {
            promotionApi.getPromotionTaskDetail(it.userID, it.sid, activityId, taskId)
        }
    }

    override fun getPromotionTask(): Single<ActivityListResponse>{
        return userRepository.getSessionInfo().flatMap {
            promotionApi.getPromotionTask(it.userID, it.sid)
        }
    }

    override fun applyRecommendMember(eventId: Int): Single<ApplyRecommendMemberResponse>{
        return userRepository.getSessionInfo().flatMap {
            promotionApi.applyRecommendMember(it.userID, it.sid, eventId)
        }
    }

    override fun getPromotionSign(): Single<SignListResponse>{
        return userRepository.getSessionInfo().flatMap {
            promotionApi.getPromotionSign(it.userID, it.sid)
        }
    }

    /**
     * No schedulers are set here, so the thread the request runs on depends on the caller's
     * subscribeOn or on the Singles returned by getSessionInfo and the API.
     */
    override fun commitTask(commitTask: CommitTask): Single<Any>{
        return userRepository.getSessionInfo().flatMap {
            promotionApi.commitTask(it.userID, it.sid, commitTask)
        }
    }

    override fun getPromotionRecord(startDate: String, endDate: String, recordType: Int): Single<PromotionRecordResponse>{
        return userRepository.getSessionInfo().flatMap {
            promotionApi.getPromotionRecord(it.userID, it.sid, startDate, endDate, recordType)
        }
    }

    override fun getPromotionSignDetail(originalActivityId: String): Single<SignDetailResponse> {
        return userRepository.getSessionInfo().flatMap {
            promotionApi.getPromotionSignDetail(it.userID, it.sid, originalActivityId)
        }
    }

    /**
     * The request object reaches the API when the session emits, not when this method runs, so any
     * changes made to it before subscribing are part of what the API receives.
     */
    override fun fetchSignRestart(signRestartRequest: SignRestartRequest): Single<SignRestartResponse>{
        return userRepository.getSessionInfo().flatMap {
            promotionApi.fetchSignRestart(it.userID, it.sid, signRestartRequest)
        }
    }

    override fun commitSign(commitSignRequest: CommitSignRequest): Single<Any>{
        return userRepository.getSessionInfo().flatMap {
            promotionApi.commitSign(it.userID, it.sid, commitSignRequest)
        }
    }

    override fun applySign(applySignRequest: ApplySignRequest): Single<ApplySignResponse>{
        return userRepository.getSessionInfo().flatMap {
            promotionApi.applySign(it.userID, it.sid, applySignRequest)
        }
    }

    /**
     * For example, getMissionProgress(3, 7, 2) calls the API with userID, sid, 3, 7, 2 in that
     * order; the session fields are the only values added.
     */
    override fun getMissionProgress(activityId: Int, missionId: Int, stepId: Int): Single<MissionProgressResponse>{
        return userRepository.getSessionInfo().flatMap {
            promotionApi.getMissionProgress(it.userID, it.sid, activityId, missionId, stepId)
        }
    }

    override fun fetchRecommendMemberList(): Single<PromotionRecommendMember>{
        return userRepository.getSessionInfo().flatMap {
            promotionApi.fetchRecommendMemberList(it.userID, it.sid)
        }
    }

    /**
     * The id is forwarded without checks, so a zero or negative value reaches the API as given.
     */
    override fun fetchRecommendMemberDetail(id: Int): Single<RecommendMemberDetailResponse>{
        return userRepository.getSessionInfo().flatMap {
            promotionApi.fetchRecommendMemberDetail(it.userID, it.sid, id)
        }
    }

    /**
     * The session is read again here even if another call has just run, so a commit made after the
     * session has changed uses the new userID and sid.
     */
    override fun commitRecommendMember(commitRecommendMember: CommitRecommendMember): Single<Any>{
        return userRepository.getSessionInfo().flatMap {
            promotionApi.commitRecommendMember(it.userID, it.sid, commitRecommendMember)
        }
    }

}
