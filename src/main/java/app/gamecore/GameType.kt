/*
 * The two game categories that GameUtils.toGameType chooses between.
 */
package app.gamecore

enum class GameType {
    videoH5,
    casinoH5
}
