/*
 * Submits a CommitSignRequest through PromotionService.commitSign and returns its untyped Single,
 * leaving any result parsing to the caller.
 */
package bbin.mobile.usecase.promotion

import bbin.mobile.data.api.promotion.CommitSignRequest
import promotion.remote.PromotionService
import io.reactivex.Single

class CommitSignUseCase(private val promotionRepository: PromotionService) {

    fun commitSign(signRequest: CommitSignRequest): Single<Any> {
        return promotionRepository.commitSign(signRequest)
    }

}
