/*
 * Pairs an integer event id with an integer id as data.
 */
package bbin.mobile.data.api.promotion

data class CommitRecommendMemberInfo(
    val eventId: Int,
    val id: Int,
)
