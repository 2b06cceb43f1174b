/*
 * Holds an integer content type together with a content string and a name.
 */
package bbin.mobile.data.model.promotion

data class PromotionActivityDetail(
    val contentType: Int,
    val content: String,
    val name : String
)
