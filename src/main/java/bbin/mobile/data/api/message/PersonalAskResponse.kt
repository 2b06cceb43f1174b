package bbin.mobile.data.api.message

/**
 * The member's personal asks, one page of them (totalCount is the number of pages);
 * closeMessage is shown when asking is closed. read and reply are "Y"/"N".
 */
data class PersonalAskResponse(
    val list: MutableList<ReplyData> = mutableListOf(),
    val totalCount: Int = 0,
    val closeMessage: String = "",
) {
    data class ReplyData(
        val id: Int = 0,
        val title: String = "",
        val count: Int = 0,
        val latestContent: String = "",
        val sendTime: String = "",
        val read: String = "",
        val reply: String = "",
    )

    /** Error codes the personal-ask calls answer with. */
    enum class Error(val code: String) {
        NO_PERMISSION("1102"),
    }
}
