package bbin.mobile.data.source.local.independent

/** The domain a product (game kind) of the site is served from. */
data class IndependentEntity(
    val productType: String,
    val domain: String,
)
