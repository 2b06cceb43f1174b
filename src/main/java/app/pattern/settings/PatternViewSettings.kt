/*
 * Serializable holder for the pattern view's two text colors and its path color.
 */
package app.pattern.settings

import java.io.Serializable

data class PatternViewSettings(var desTextColor: Int, var subDesTextColor: Int, var pathColor: Int) : Serializable
