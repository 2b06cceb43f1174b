package bbin.mobile.data.api.promotion

/**
 * Same shape as CommitRecommendMemberInfo: an event id and an entry id, both Ints.
 */
data class CommitTaskInfo(
    val eventId: Int,
    val id: Int,
)
