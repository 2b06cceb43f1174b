package bbin.mobile.data.api.lobby

/** The product list of a game kind. */
class ProductListResponse
