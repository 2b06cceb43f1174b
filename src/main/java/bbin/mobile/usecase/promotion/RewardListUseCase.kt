/*
 * Fetches the reward list through PromotionService.getReward and returns that Single to the caller
 * unchanged.
 */
package bbin.mobile.usecase.promotion

import bbin.mobile.data.api.promotion.RewardListResponse
import promotion.remote.PromotionService
import io.reactivex.Single

class RewardListUseCase(private val promotionRepository: PromotionService) {

    fun getRewardList(): Single<RewardListResponse> {

        return promotionRepository.getReward()
    }
}
