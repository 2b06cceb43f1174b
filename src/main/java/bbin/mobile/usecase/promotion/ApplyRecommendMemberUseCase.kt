/*
 * Forwards a member id to PromotionService.applyRecommendMember and returns its Single unchanged,
 * with no mapping, threading or error handling of its own.
 */
package bbin.mobile.usecase.promotion

import bbin.mobile.data.api.promotion.ApplyRecommendMemberResponse
import promotion.remote.PromotionService
import io.reactivex.Single

class ApplyRecommendMemberUseCase(private val promotionRepository: PromotionService) {

    fun applyRecommendMember( memberId: Int
    ): Single<ApplyRecommendMemberResponse> {
        return promotionRepository.applyRecommendMember(memberId)


    }

}
