/*
 * Describes one game; gameDataStatus is mutable and starts null until assigned.
 */
package game.config

data class GameInfo(
    val gameType: String,
    val gameName: String,
    val phpPth: String,
    val dataDomain: String,
    var gameDataStatus: GameDataStatus? = null
)
