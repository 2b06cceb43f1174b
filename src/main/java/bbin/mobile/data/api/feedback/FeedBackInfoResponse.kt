package bbin.mobile.data.api.feedback

/** What a new feedback may be about: topic key to its shown name. */
data class FeedBackInfoResponse(
    val topicType: Map<String, String> = emptyMap(),
)
