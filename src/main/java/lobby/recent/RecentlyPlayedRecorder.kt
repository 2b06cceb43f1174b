/*
 * Records a game the user opened as a recently played entry. It first loads the game name
 * mappings. It then swaps the entity's gameHall for a mapped abbreviation, which mutates the
 * caller's object. Next it converts the entity to a RecentlyPlayedEntity and inserts it, returning
 * the insert's Observable<Long>. Existing RecentlyPlayedEntity objects are inserted as they are,
 * and any other type fails through RecordErrorSubscriber.
 */
package lobby.recent

import app.lobby.LobbyRepository
import app.login.LoginRepository
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryEntity
import bbin.mobile.data.source.local.gameNameMapping.GameNameMappingEntity
import bbin.mobile.data.source.local.lobby.ProductListEntity
import bbin.mobile.data.source.local.recentlyplay.RecentlyPlayedEntity
import bbin.mobile.data.source.local.recommend.RecommendEntity
import io.reactivex.Observable

class RecentlyPlayedRecorder(
    private val lobbyRepository: LobbyRepository,
    private val userRepository: LoginRepository,
) {
    /**
     * The entity is checked and saved once for each mapping list that getGameNameMapping emits.
     */
    fun recordEntity(entity: Any): Observable<Long> =
        userRepository.getGameNameMapping().flatMap { nameMappings ->
            when (entity) {
                is CasinoCategoryEntity -> {
                    entity.apply {
                        // Casino entries look up their abbreviation by gameKind.
                        gameHall = findAbbreviation(nameMappings, gameKind, gameHall)
                    }
                    saveCasinoCategory(entity)
                }
                is ProductListEntity -> {
                    entity.apply {
                        // Products look up their abbreviation by productType, not gameKind, but
                        // keep gameKind in the saved record.
                        gameHall = findAbbreviation(nameMappings, productType, gameHall)
                    }
                    saveProduct(entity)
                }
                is RecommendEntity -> {
                    entity.apply {
                        gameHall = findAbbreviation(nameMappings, gameKind, gameHall)
                    }
                    saveRecommend(entity)
                }
                is RecentlyPlayedEntity -> {
                    // No abbreviation lookup here; the record is inserted unchanged.
                    lobbyRepository.insertRecentlyPlayed(entity)
                }
                else ->
                    Observable.create(RecordErrorSubscriber)
            }
        }

    /**
     * Uses the first mapping whose gameKind matches. It returns that mapping's nameAbb only when
     * it is non-null and non-empty, otherwise defaultAbbreviation. For example, a match with an
     * empty nameAbb and a default of "X" gives "X".
     */
    fun findAbbreviation(
        list: List<GameNameMappingEntity>,
        gameKind: String,
        defaultAbbreviation: String
    ): String =
        list.firstOrNull { it.gameKind == gameKind }
            ?.let { if (it.nameAbb?.isNotEmpty() == true) it.nameAbb else defaultAbbreviation }
            ?: defaultAbbreviation

    /**
     * The first field joins userId and gameType, so the same game for the same user always gets
     * the same key. The last field stamps the current time in milliseconds.
     */
    private fun saveCasinoCategory(entity: CasinoCategoryEntity): Observable<Long> =
        lobbyRepository.insertRecentlyPlayed(
            RecentlyPlayedEntity(
                userRepository.userId + entity.gameType,
                userRepository.userId,
                entity.gameKind,
                entity.gameType,
                entity.externalID,
                entity.appName,
                entity.gameHall,
                entity.gameStatus,
                entity.iconPathUrl,
                System.currentTimeMillis()
            )
        )

    private fun saveProduct(entity: ProductListEntity): Observable<Long> =
        lobbyRepository.insertRecentlyPlayed(
            RecentlyPlayedEntity(
                userRepository.userId + entity.gameType,
                userRepository.userId,
                entity.gameKind,
                entity.gameType,
                entity.externalID,
                entity.appName,
                entity.gameHall,
                entity.gameStatus,
                entity.iconPathUrl,
                System.currentTimeMillis()
            )
        )

    /**
     * Same layout as the other save methods, but the icon comes from iconPath instead of
     * iconPathUrl.
     */
    private fun saveRecommend(entity: RecommendEntity): Observable<Long> =
        lobbyRepository.insertRecentlyPlayed(
            RecentlyPlayedEntity(
                userRepository.userId + entity.gameType,
                userRepository.userId,
                entity.gameKind,
                entity.gameType,
                entity.externalID,
                entity.appName,
                entity.gameHall,
                entity.gameStatus,
                entity.iconPath,
                System.currentTimeMillis()
            )
        )
}
