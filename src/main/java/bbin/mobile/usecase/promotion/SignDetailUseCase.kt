/*
 * Looks up sign detail for an activity by its string originalActivityId through
 * PromotionService.getPromotionSignDetail and returns the Single directly.
 */
package bbin.mobile.usecase.promotion

import bbin.mobile.data.api.promotion.SignDetailResponse
import promotion.remote.PromotionService
import io.reactivex.Single

class SignDetailUseCase(private val promotionRepository: PromotionService) {

    fun getSignDetail( originalActivityId: String ): Single<SignDetailResponse> {
        return promotionRepository.getPromotionSignDetail(originalActivityId)
    }
}
