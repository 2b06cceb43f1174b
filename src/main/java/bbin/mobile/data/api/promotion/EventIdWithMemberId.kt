/*
 * Pairs an id and an event id, both kept as strings.
 */
package bbin.mobile.data.api.promotion

data class EventIdWithMemberId(
    val id: String,
    val eventId: String,
)
