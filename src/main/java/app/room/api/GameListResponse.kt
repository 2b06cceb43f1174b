/*
 * Reply body of the deny-list call; every field may be null.
 */
package app.room.api

data class GameListResponse(
    var status: String? = null,
    var errorCode: String? = null,
    var version: String? = null,
    var data: Array<String>? = null
)
