package game.bull.presenter

/**
 * Immutable coordinates; a no-argument instance sits at (0f, 0f).
 */
data class Position (
        val x: Float = 0f,
        val y: Float = 0f
)
