/*
 * Reads promotion tasks from PromotionService: the activity list through getPromotionTask, and one
 * task's detail by offer type and activity id through getPromotionTaskDetail. Each is returned as
 * the service's Single.
 */
package bbin.mobile.usecase.promotion

import bbin.mobile.data.api.promotion.ActivityListResponse
import bbin.mobile.data.api.promotion.TaskDetailResponse
import promotion.remote.PromotionService
import io.reactivex.Single

class PromotionTaskUseCase(private val promotionRepository: PromotionService) {

    fun getActivityList(): Single<ActivityListResponse> {
        return promotionRepository.getPromotionTask()
    }

    fun getTaskDetail(offerType: Int, activityId: Int): Single<TaskDetailResponse> {
        return promotionRepository.getPromotionTaskDetail(offerType , activityId)
    }


    }
