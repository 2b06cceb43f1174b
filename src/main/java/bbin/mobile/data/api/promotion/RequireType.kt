/*
 * A named requirement and its highest value, both required and non-null.
 */
package bbin.mobile.data.api.promotion

import java.io.Serializable

data class RequireType(
    val name: String,
    val highest: Int,
) : Serializable
