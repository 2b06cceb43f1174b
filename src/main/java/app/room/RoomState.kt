/*
 * The phases a room can be in; open() resets to Non and refresh() sets GAME.
 */
package app.room

enum class RoomState {
    Non, LOBBY, GAME
}
