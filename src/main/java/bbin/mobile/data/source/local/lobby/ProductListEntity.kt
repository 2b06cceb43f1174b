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
) {
    var productName: String? = null
    var productIsActive: String? = null
    var productIcon: String? = null
    var productBalance: String? = null
    var productBalanceDetail: String? = null
    var productSort: String? = null

    /**
     * A product as the product list API gives it: a game of the product type (its kind), whose id, the
     * row's key (tag), is its game type; its name and icon are the game's.
     */
    constructor(
        id: String,
        domainCode: String,
        productType: String,
        productName: String?,
        productIsActive: String?,
        productIcon: String?,
        productBalance: String?,
        productBalanceDetail: String?,
        productSort: String?,
    ) : this(id, domainCode, id, productType, null, productName, "", null, productIcon, productType) {
        this.productName = productName
        this.productIsActive = productIsActive
        this.productIcon = productIcon
        this.productBalance = productBalance
        this.productBalanceDetail = productBalanceDetail
        this.productSort = productSort
    }
}
