/*
 * Serializable pair of an optional content type code and optional content text.
 */
package bbin.mobile.data.api.promotion

import java.io.Serializable

data class Description(
    val contentType: Int?,
    val content: String?,
) : Serializable
