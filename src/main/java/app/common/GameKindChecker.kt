/*
 * Classifies game-kind strings: isSpecialGameKind returns true only for the five literal codes it
 * lists.
 */
package app.common

object GameKindChecker {

    fun isEnabled(value: String): Boolean {
        return false
    }

    fun isSpecialGameKind(gameKind: String): Boolean {
        return when (gameKind) {
            "forced_outside", "31", "59", "74", "31_1" -> true
            else -> false
        }
    }
}
