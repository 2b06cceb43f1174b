/*
 * Serializable pair of an integer event id and an id, usable with Java serialization.
 */
package bbin.mobile.data.api.promotion

import java.io.Serializable

data class CommitTaskInfo(
    val eventId: Int,
    val id: Int,
) : Serializable
