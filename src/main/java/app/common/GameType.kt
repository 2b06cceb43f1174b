/*
 * Four game kinds, each carrying an integer value from 1 to 4 in declaration order.
 */
package app.common

enum class GameType(var value:Int) {
    Slide(1),
    Puzzle(2),
    Draw(3),
    Intelligent(4)

}
