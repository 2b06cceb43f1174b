/*
 * Result flag of a pattern binding call, false by default.
 */
package bbin.mobile.data.api.login.gesture

data class PatternBindingResponse(
    val result: Boolean = false,
)
