/*
 * Holds a domain string, layout, tag list and a nullable copy list.
 */
package bbin.mobile.data.model.promotion

data class PromotionActivity (
    val cdnDomain : String,
    val layout: PromotionActivityLayout,
    val tagList: List<PromotionActivityTag>,
    val copyList : List<PromotionActivityCopy>?
)
