/*
 * Wraps an originalActivityId in a SignRestartRequest and sends it through
 * PromotionService.fetchSignRestart, returning the response Single without further handling.
 */
package bbin.mobile.usecase.promotion

import bbin.mobile.data.api.promotion.SignRestartRequest
import bbin.mobile.data.api.promotion.SignRestartResponse
import promotion.remote.PromotionService
import io.reactivex.Single

class SignRestartUseCase(private val promotionRepository: PromotionService) {

    fun restartSign(originalActivityId: String): Single<SignRestartResponse> {

        return promotionRepository.fetchSignRestart(SignRestartRequest( originalActivityId))
    }
}
