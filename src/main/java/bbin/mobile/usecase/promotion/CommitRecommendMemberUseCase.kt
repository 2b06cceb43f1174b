/*
 * Wraps a list of CommitRecommendMemberInfo in one CommitRecommendMember body and submits it
 * through PromotionService.commitRecommendMember, returning an untyped Single whose result the
 * caller must interpret.
 */
package bbin.mobile.usecase.promotion

import bbin.mobile.data.api.promotion.CommitRecommendMember
import bbin.mobile.data.api.promotion.CommitRecommendMemberInfo
import promotion.remote.PromotionService
import io.reactivex.Single

class CommitRecommendMemberUseCase(private val promotionRepository: PromotionService) {

    fun commitRecommendMember(list: List<CommitRecommendMemberInfo>): Single<Any> {
        val member = CommitRecommendMember(list)

        return promotionRepository.commitRecommendMember(member)
    }
}
