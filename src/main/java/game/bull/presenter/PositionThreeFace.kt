/*
 * Immutable face x/y float pair, both defaulting to zero.
 */
package game.bull.presenter

data class PositionThreeFace (
        val faceX: Float = 0f,
        val faceY: Float = 0f
)
