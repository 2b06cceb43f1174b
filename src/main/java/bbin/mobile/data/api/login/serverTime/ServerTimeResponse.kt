/*
 * Carries the server time as one string, with no default value.
 */
package bbin.mobile.data.api.login.serverTime

data class ServerTimeResponse(
    val serverTimeGMT: String,
)
