/*
 * A game kind's products; every field but productName is nullable.
 */
package bbin.mobile.data.api.lobby

/** The product list of a game kind. */
data class ProductListResponse(val list: List<Product> = emptyList()) {
    /**
     * Balance, sort and the active flag arrive as strings.
     */
    data class Product(
        val productName: String = "",
        val productIsActive: String? = null,
        val productIcon: String? = null,
        val productBalance: String? = null,
        val productBalanceDetail: String? = null,
        val productSort: String? = null,
    )
}
