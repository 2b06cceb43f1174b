package bbin.mobile.data.source.local.lobby

/** A game of a site's product list (one game kind), as the lobby lists and opens it. */
data class ProductListEntity(
    val tag: String,
    var domainCode: String,
    val gameType: String,
    val gameKind: String,
    val externalID: String?,
    val appName: String?,
    var gameHall: String,
    val gameStatus: String?,
    val iconPathUrl: String?,
    val productType: String,
)
