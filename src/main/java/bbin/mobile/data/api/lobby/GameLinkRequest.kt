package bbin.mobile.data.api.lobby

/** Asks for the link that opens a game: the host (home), language (target), game kind (category). */
data class GameLinkRequest(
    val home: String,
    val target: String,
    val category: String,
    val gameType: String? = null,
    val openMethod: String? = null,
    val domain: String? = null,
    val gamekind: String? = null,
    val gametype: String? = null,
    val client: String? = null,
    val lang: String? = null,
)
