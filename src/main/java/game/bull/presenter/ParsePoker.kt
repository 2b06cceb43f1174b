/*
 * Holds one card's suit, raw point, counted point and drawable names.
 */
package game.bull.presenter

data class ParsePoker(
    var suit: String? = null,
    var point: Int = 0,
    var parsePoint: Int = 0,
    var drawableName: String = "",
    var miniDrawableName: String? = ""
)
