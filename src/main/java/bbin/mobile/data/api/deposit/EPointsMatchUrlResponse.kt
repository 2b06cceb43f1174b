/*
 * Wraps the single url string from an API response.
 */
package bbin.mobile.data.api.deposit

data class EPointsMatchUrlResponse(
    val url: String
)
