/*
 * Hands a task id to PromotionService.applyTask and returns that Single as is, without changing
 * the response.
 */
package bbin.mobile.usecase.promotion

import bbin.mobile.data.api.promotion.ApplyTaskResponse
import promotion.remote.PromotionService
import io.reactivex.Single

class ApplyTaskUseCase(private val promotionRepository: PromotionService) {

    fun applyTask(taskId: Int): Single<ApplyTaskResponse> {
        return promotionRepository.applyTask(taskId)
    }

}
