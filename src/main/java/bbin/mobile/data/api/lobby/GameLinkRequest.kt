package bbin.mobile.data.api.lobby

/**
 * Asks for the link that opens a game: the host (home), language (target), game kind (category).
 * The query the repository sends reads them as domain, lang, gamekind and gametype.
 */
data class GameLinkRequest(
    val home: String,
    val target: String,
    val category: String,
    val gameType: String? = null,
    val openMethod: String? = null,
    val domain: String? = home,
    val gamekind: String? = category,
    val gametype: String? = gameType,
    val client: String? = null,
    val lang: String? = target,
)
