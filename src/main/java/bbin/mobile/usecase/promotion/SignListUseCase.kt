/*
 * Fetches the sign list through PromotionService.getPromotionSign and hands back the service's
 * Single without changes.
 */
package bbin.mobile.usecase.promotion

import bbin.mobile.data.api.promotion.SignListResponse
import promotion.remote.PromotionService
import io.reactivex.Single

class SignListUseCase(private val promotionRepository: PromotionService) {

    fun getSignList(): Single<SignListResponse> {
        return promotionRepository.getPromotionSign()
    }
}
