/*
 * Holds the getRecentlyGameImg result: two string maps, the second optional.
 */
package bbin.mobile.data.api.lobby

class GameImgResponse(
    val gameKind: Map<String, String>,
    val gameType: Map<String, String>?
)
