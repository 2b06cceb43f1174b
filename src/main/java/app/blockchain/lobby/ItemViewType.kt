/*
 * Row kinds; ordinals act as adapter view types and TABLE.name marks table rows.
 */
package app.blockchain.lobby

internal enum class ItemViewType {
    GAME, GAME_LEFT, GAME_RIGHT, TABLE
}
