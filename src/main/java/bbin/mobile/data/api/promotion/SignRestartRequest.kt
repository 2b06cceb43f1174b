/*
 * Carries one originalActivityId, typed as String here although Activity holds it as Int.
 */
package bbin.mobile.data.api.promotion

data class SignRestartRequest(
    val originalActivityId: String
)
