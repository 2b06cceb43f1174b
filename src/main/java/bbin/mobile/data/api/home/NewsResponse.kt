package bbin.mobile.data.api.home

/** The marquee news: one text per entry. */
data class NewsResponse(
    val messageData: List<MessageData>? = null,
) {
    data class MessageData(
        val contents: String = "",
    )
}
