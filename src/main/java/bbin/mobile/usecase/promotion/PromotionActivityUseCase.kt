/*
 * Exposes two reads from PromotionService: the promotion activity overview, and the detail of one
 * activity by id. Both return the service's Single unchanged, so the calls hold no shared state
 * and need no particular order.
 */
package bbin.mobile.usecase.promotion

import bbin.mobile.data.model.promotion.PromotionActivity
import bbin.mobile.data.model.promotion.PromotionActivityDetail
import promotion.remote.PromotionService
import io.reactivex.Single

class PromotionActivityUseCase(private val promotionRepository: PromotionService) {

    fun getPromotionActivity(): Single<PromotionActivity> {

        return promotionRepository.getPromotionActivity()
    }

    fun getPromotionActivityDetail(id: Int): Single<PromotionActivityDetail> {
        return promotionRepository.getPromotionActivityDetail(id)
    }
}
