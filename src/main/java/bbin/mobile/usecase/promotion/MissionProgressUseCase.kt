/*
 * Requests one page of mission progress for an offer type from
 * PromotionService.getMissionProgress, passing offerType, page and size through unchanged and in
 * that order.
 */
package bbin.mobile.usecase.promotion

import bbin.mobile.data.api.promotion.MissionProgressResponse
import promotion.remote.PromotionService
import io.reactivex.Single

class MissionProgressUseCase(private val promotionRepository: PromotionService) {


    fun getMissionProgress(
        offerType: Int ,
        page: Int  ,
        size: Int
    ):Single<MissionProgressResponse>{
        return promotionRepository.getMissionProgress(offerType,page,size)
    }

}
