/*
 * Immutable x/y float pair, both defaulting to zero.
 */
package game.bull.presenter

data class Position (
        val positionX: Float = 0f,
        val positionY: Float = 0f
)
