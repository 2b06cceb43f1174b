package bbin.mobile.data.api.message

/** A reply (or new ask) to a personal message: its id, the text and the uploaded pictures' paths. */
data class ReplyPersonalMsgRequest(
    val id: String,
    val content: String,
    val pic: List<String>,
)
