package bbin.mobile.data.model.promotion

import bbin.mobile.viewmodel.promotion.PromotionViewModel

data class PromotionActivityCopy(
    val id : Int,
    val entranceSetting: Setting,
    val status : Int,
    val tag: List<Int>,
    val offerType: Int,
    val originalActivityId: Int,
    val activityType: Int
){
    /**
     * Each image variant is nullable on its own, so any of them may be absent.
     */
    data class Setting(
        val image: String?,
        val imageHover: String?,
        val imageMobile : String?
    )

    /**
     * Never returns null: a status that matches no filter's statusCode falls back to Explain.
     */
    fun statusPromotion(): PromotionViewModel.ActivityStatusFilter{
        /**
         * If several filters share a statusCode, the first in declaration order wins.
         */
        return PromotionViewModel.ActivityStatusFilter.values().firstOrNull { it.statusCode == status } ?: PromotionViewModel.ActivityStatusFilter.Explain
    }
}
