package bbin.mobile.data.api.home

/**
 * The notice shown after log in: isAlert "Y" pops it up; its contents, one per page.
 */
data class NoticeResponse(
    val isAlert: String,
    val text: String,
    val title: String,
    val type: String?,
    val status: String?,
    val openType: String?,
    val size: Int?,
    val content: List<NoticeContent> = emptyList(),
) {
    data class NoticeContent(
        val title: String,
        val content: String,
    )
}
