package bbin.mobile.data.api.message

/**
 * One of the member's messages as the server sends it; is_read and can_reply are "Y"/"N",
 * data_source names where it came from (sent back when it is marked read).
 */
data class UserMsgResponse(
    val msg_id: Int = 0,
    val msgType: String = "",
    val is_banned: String = "",
    val title: String = "",
    val content: String = "",
    val detail_content: String = "",
    val date_from: String = "",
    val date_to: String = "",
    val is_read: String = "",
    val can_reply: String = "",
    val data_source: String = "",
)
