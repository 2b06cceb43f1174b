/*
 * Game categories, each paired with the lowercase string it carries.
 */
package app.blockchain.lobby

internal enum class GameCategory(val value: String) {
    ALL("all"),
    LIVE("live"),
    LOTTERY("lottery"),
    CARD("card")
}
