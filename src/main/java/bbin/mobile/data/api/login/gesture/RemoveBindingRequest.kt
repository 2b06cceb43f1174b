/*
 * Request body naming, by userId, the member whose binding is removed.
 */
package bbin.mobile.data.api.login.gesture

data class RemoveBindingRequest(
    val userId: String,
)
