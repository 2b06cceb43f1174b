/*
 * Submits task commitments to PromotionService.commitTask, either as a prebuilt CommitTask or by
 * grouping a list of CommitTaskInfo under one offer type.
 */
package bbin.mobile.usecase.promotion

import bbin.mobile.data.api.promotion.CommitTask
import bbin.mobile.data.api.promotion.CommitTaskInfo
import bbin.mobile.data.api.promotion.OfferType
import promotion.remote.PromotionService
import io.reactivex.Single

class CommitTaskUseCase(private val promotionRepository: PromotionService) {

    fun commitTask(offerType: OfferType, list: List<CommitTaskInfo>): Single<Any> {
        // The map has exactly one entry keyed by the offer type's code as a string, so a code of 3
        // gives the key "3".
        val commitTask = CommitTask(mapOf(offerType.code.toString() to list))

        return promotionRepository.commitTask(commitTask)
    }

    fun commitTask(commitTask: CommitTask): Single<Any> {
        return promotionRepository.commitTask(commitTask)
    }
}
