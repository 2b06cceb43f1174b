/*
 * Holds an immutable pair of float coordinates, both zero by default.
 */
package app.game.threeface

data class Position(val x: Float = 0.0F, val y: Float = 0.0F)
