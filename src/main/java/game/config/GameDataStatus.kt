/*
 * Serializable enum of the five states a game's local data can be in.
 */
package game.config

import java.io.Serializable

enum class GameDataStatus : Serializable {
    UnCheck, UnInstall, NeedUpdate, LocalReady, OpenH5
}
