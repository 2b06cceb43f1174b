package bbin.mobile.data.api.feedback

/** One feedback's conversation; close "Y" means no more replies are taken. */
data class MyFeedBackContentResponse(
    val close: String = "",
    val conversation: List<Conversation> = emptyList(),
) {
    /** identity "A" is the administrator; pic holds image links, url the links to open. */
    data class Conversation(
        val id: String = "",
        val identity: String = "",
        val speaker: String = "",
        val content: String = "",
        val sendTime: String = "",
        val pic: List<String> = emptyList(),
        val url: List<Link> = emptyList(),
    ) {
        /** The entry's place in the conversation, from 1. */
        var FbIndex: Int = 0
    }

    data class Link(
        val name: String = "",
        val link: String = "",
        val linkCode: String = "",
        val openOutside: Boolean = false,
    )
}
