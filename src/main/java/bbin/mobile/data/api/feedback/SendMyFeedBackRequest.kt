package bbin.mobile.data.api.feedback

/** A reply to one of the member's feedbacks, with the paths of its uploaded images. */
data class SendMyFeedBackRequest(
    val id: String,
    val content: String,
    val pic: List<String> = emptyList(),
)
