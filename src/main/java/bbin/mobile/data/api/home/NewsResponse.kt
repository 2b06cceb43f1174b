package bbin.mobile.data.api.home

/** The marquee news: one text per entry. */
data class NewsResponse(
    val data: List<News> = emptyList(),
) {
    data class News(
        val contents: String = "",
        val time: String = "",
    )
}
