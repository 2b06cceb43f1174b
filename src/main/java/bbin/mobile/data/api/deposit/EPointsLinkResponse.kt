/*
 * Holds a single url string taken from an API response.
 */
package bbin.mobile.data.api.deposit

data class EPointsLinkResponse(
    val url: String,
)
