/*
 * Bet limit range from min to max, with a nullable name that can be reassigned.
 */
package app.zenlarel.game.enummap

data class LimitInfo(
    var name: String?,
    val min: Long,
    val max: Long
)
