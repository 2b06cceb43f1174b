package bbin.mobile.data.api.lobby

/**
 * The block-chain lobby: per category (live, lottery, card) its menu, its game groups (gameMap)
 * and its games, each game with its tables.
 */
data class BlockChainResponse(
    val data: Map<String, Entity> = emptyMap(),
    val live: Entity? = null,
    val lottery: Entity? = null,
    val card: Entity? = null,
) {
    data class Entity(
        val menu: List<Menu>,
        val gameMap: List<GameMap>?,
        val games: List<Game>,
        /** The game kinds under maintenance, each with its notice. */
        val maintain: List<Maintain>? = null,
    ) {
        /** Whether the category splits its games into groups. */
        val hasGameMap: Boolean get() = !gameMap.isNullOrEmpty()
    }

    data class Menu(
        val gameKind: String,
        val title: String,
    )

    data class Maintain(
        val gameKind: String,
        val msg: String,
    )

    data class GameMap(
        var gameClass: String,
        val gameName: String,
        val gameData: List<GameData>,
    )

    /** The game codes a game group lists. */
    data class GameData(
        val gameCode: List<String>,
    )

    data class Game(
        val gameKind: String,
        val nickName: String,
        val gameType: String,
        val gameName: String,
        val iconPath: String,
        val link: String,
        val isNew: String,
        val tableList: List<Table>,
        val traditionLink: String,
    ) {
        /** The name of the game group that lists this game, set once the lobby is loaded. */
        var gameMapName: String? = null
    }

    data class Table(
        val name: String,
        val link: String,
        val id: String = "",
    )
}
