/*
 * Holds an isEsbPlus flag and a domain list, false and empty by default.
 */
package bbin.mobile.data.api.login.esbPlusInfo

data class EsbPlusInfoResponse(
    val isEsbPlus: Boolean = false,
    val domainList: List<String> = emptyList(),
)
