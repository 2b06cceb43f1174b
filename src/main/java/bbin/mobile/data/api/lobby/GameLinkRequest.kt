package bbin.mobile.data.api.lobby

/** Asks for the link that opens a game: the host (home), language (target), game kind (category). */
data class GameLinkRequest(
    val home: String,
    val target: String,
    val category: String,
    val gameType: String? = null,
    val openMethod: String? = null,
)
