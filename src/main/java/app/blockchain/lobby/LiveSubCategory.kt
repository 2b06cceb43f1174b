/*
 * Live sub-category choices paired with their string values.
 */
package app.blockchain.lobby

internal enum class LiveSubCategory(val value: String) {
    ALL("all"),
    ALL_LIVE_SUB_CATEGORY("1")
}
