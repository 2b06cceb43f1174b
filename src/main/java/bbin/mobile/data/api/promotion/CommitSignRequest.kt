/*
 * Groups EventIdWithMemberId pairs, whose ids are strings, into one list value.
 */
package bbin.mobile.data.api.promotion

data class CommitSignRequest(
    val list: List<EventIdWithMemberId>,
)
