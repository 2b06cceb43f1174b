package game.config

/**
 * game config data  should use it to download
 */
data class VersionControlGameConfig(val gameName: String,
                      val gameType: String,
                      val gameUtype: String,
                      val dataDomain: String)
