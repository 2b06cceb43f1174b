package bbin.mobile.data.api.lobby

/** Asks for the products of one game kind (productType) of the site at domain, in lang. */
data class ProductListRequest(
    val domain: String,
    val domainCode: String,
    val lang: String,
    val productType: String,
)
