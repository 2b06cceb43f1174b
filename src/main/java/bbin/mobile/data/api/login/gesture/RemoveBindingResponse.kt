/*
 * Result flag of a binding removal call, false by default.
 */
package bbin.mobile.data.api.login.gesture

data class RemoveBindingResponse(
    val result: Boolean = false,
)
