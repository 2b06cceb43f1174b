/*
 * Reads recommended-member data from PromotionService: the whole list through
 * fetchRecommendMemberList and one member's detail by id through fetchRecommendMemberDetail.
 * Neither call keeps state, and each returns the service's Single as is.
 */
package bbin.mobile.usecase.promotion

import bbin.mobile.data.api.promotion.RecommendMemberDetailResponse
import bbin.mobile.data.model.promotion.PromotionRecommendMember
import promotion.remote.PromotionService
import io.reactivex.Single

class PromotionRecommendMemberUseCase(private val promotionRepository: PromotionService) {

    fun getRecommendMembers(): Single<PromotionRecommendMember> {
        return promotionRepository.fetchRecommendMemberList()
    }

    fun getRecommendMemberDetail(id: Int): Single<RecommendMemberDetailResponse> {
        return promotionRepository.fetchRecommendMemberDetail(id)
    }
}
