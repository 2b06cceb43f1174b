/*
 * Request body naming the language and brand that banners are asked for.
 */
package bbin.mobile.data.api.home

data class BannerRequest(
    val language: String,
    val brand: String,
)
