package bbin.mobile.data.api.feedback

/** The member's feedbacks; read and reply are "Y"/"N". */
data class MyFeedBackResponse(
    val list: List<Info> = emptyList(),
    val closeMessage: String = "",
) {
    data class Info(
        val id: String = "",
        val title: String = "",
        val count: Int = 0,
        val sendTime: String = "",
        val read: String = "",
        val reply: String = "",
        val latestContent: String = "",
    )

    /** Error codes the feedback calls answer with. */
    enum class Error(val code: String) {
        NO_PERMISSION("1102"),
    }
}
