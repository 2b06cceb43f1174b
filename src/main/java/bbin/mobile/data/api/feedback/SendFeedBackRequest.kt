package bbin.mobile.data.api.feedback

/** A new feedback: topic, subject, text and the paths of the images uploaded for it. */
data class SendFeedBackRequest(
    val topic: String,
    val title: String,
    val content: String,
    val pic: List<String> = emptyList(),
)
