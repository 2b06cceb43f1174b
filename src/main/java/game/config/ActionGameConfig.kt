/*
 * Holds the read-only launch parameters for a game, including session and split-screen count.
 */
package game.config

data class ActionGameConfig(
    val gameType: String,
    val domain: String,
    val lang: String,
    val sessionId: String,
    val utype: String,
    val tag: String,
    val hallId: String,
    val splitScreenNumber: Int,
)
