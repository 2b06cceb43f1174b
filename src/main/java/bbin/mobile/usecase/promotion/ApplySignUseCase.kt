/*
 * Passes an ApplySignRequest straight to PromotionService.applySign and returns the resulting
 * Single, so scheduling and error handling stay with the caller.
 */
package bbin.mobile.usecase.promotion

import bbin.mobile.data.api.promotion.ApplySignRequest
import bbin.mobile.data.api.promotion.ApplySignResponse
import promotion.remote.PromotionService
import io.reactivex.Single

class ApplySignUseCase(private val promotionRepository: PromotionService) {

    fun applySign(signRequest: ApplySignRequest): Single<ApplySignResponse> {

        return promotionRepository.applySign(signRequest)
    }
}
