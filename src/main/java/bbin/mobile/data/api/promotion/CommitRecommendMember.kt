/*
 * Wraps a list of CommitRecommendMemberInfo entries in one value object.
 */
package bbin.mobile.data.api.promotion

data class CommitRecommendMember(
    val list: List<CommitRecommendMemberInfo>,
)
