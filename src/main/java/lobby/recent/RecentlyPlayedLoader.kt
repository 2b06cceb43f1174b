/*
 * Builds the recently played drawer. The configured game order is zipped with the user's recently
 * played records. The record list is cut to ten, and each record is filtered and converted into a
 * CasinoCategoryEntity. The result is a one-entry map keyed "1".
 */
package lobby.recent

import android.content.Context
import app.common.BottomDrawerData
import app.di.AppConfig
import app.home.repository.HomeInteractor
import app.lobby.LobbyRepository
import app.login.LoginRepository
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryEntity
import bbin.mobile.data.source.local.recentlyplay.RecentlyPlayedEntity
import com.game6.`in`.r1.R
import io.reactivex.Flowable
import io.reactivex.rxkotlin.zipWith

class RecentlyPlayedLoader(
    private val context: Context,
    private val lobbyRepository: LobbyRepository,
    private val userRepository: LoginRepository,
    private val homeRepository: HomeInteractor,
) {
    fun loadRecentlyPlayed(): Flowable<Map<String, BottomDrawerData>> {
        // Turns the config into the flat list of allowed game kinds through GameOrderMapper.
        val configObservable = homeRepository.getConfigSingle(AppConfig.separator)
            .map(GameOrderMapper::apply)

        // zipWith waits for both the config and the recent records. The cut to ten happens before
        // filtering, so ten records of which three are filtered out show seven.
        return configObservable.zipWith(lobbyRepository.getRecentlyPlayed(userRepository.userId))
            .map(RecentListLimiter::apply)
            .toFlowable()
            .map { (order, recent) ->
                val mutableList = mutableListOf<CasinoCategoryEntity>()

                // Records are visited in the order the repository returns them, and kept records
                // keep that order.
                for (entity: RecentlyPlayedEntity in recent) {

                    // fishing 类游戏的 gameKind 取自 gameType 去掉末尾三个字符
                    if (entity.gameKind == "fishing") {
                        // This changes the record itself. A gameType of eight characters gives a
                        // gameKind of its first five. It runs before the empty-order check below.
                        entity.gameKind = entity.gameType.substring(0, entity.gameType.length - 3)
                    }

                    // With an empty order list the loop stops at the first record, so nothing is
                    // shown, not even "30" or "38" records.
                    if (order.isEmpty())
                        break

                    // "30" 与 "38" 由用户设置决定是否显示，其余须出现在配置的游戏顺序中
                    when (entity.gameKind) {
                        "30" -> {
                            // Kind "30" skips the order list and depends only on isPatternEnabled.
                            if (!userRepository.isPatternEnabled) {
                                continue
                            } else {

                                // All three branches build the same entity with the same
                                // arguments, including "1" and the recently played label, which
                                // match the map key and drawer data below.
                                mutableList.add(
                                    CasinoCategoryEntity(
                                        entity.gameTag,
                                        "",
                                        "",
                                        "1",
                                        context.getString(R.string.recently_played),
                                        entity.gameType,
                                        entity.gameKind,
                                        entity.externalID,
                                        entity.appName,
                                        entity.gameHall,
                                        entity.gameStatus,
                                        entity.iconPathUrl
                                    )
                                )


                            }
                        }
                        "38" -> {
                            // Kind "38" skips the order list and depends only on isRemembered.
                            if (!userRepository.isRemembered) {
                                continue
                            } else {
                                mutableList.add(
                                    CasinoCategoryEntity(
                                        entity.gameTag,
                                        "",
                                        "",
                                        "1",
                                        context.getString(R.string.recently_played),
                                        entity.gameType,
                                        entity.gameKind,
                                        entity.externalID,
                                        entity.appName,
                                        entity.gameHall,
                                        entity.gameStatus,
                                        entity.iconPathUrl
                                    )
                                )


                            }
                        }
                        else -> {
                            // Every other kind must appear in the flattened order list, checked by
                            // a linear search.
                            if (!order.contains(entity.gameKind)) {
                                continue
                            } else {
                                mutableList.add(
                                    CasinoCategoryEntity(
                                        entity.gameTag,
                                        "",
                                        "",
                                        "1",
                                        context.getString(R.string.recently_played),
                                        entity.gameType,
                                        entity.gameKind,
                                        entity.externalID,
                                        entity.appName,
                                        entity.gameHall,
                                        entity.gameStatus,
                                        entity.iconPathUrl
                                    )
                                )

                            }
                        }
                    }



                }

                // The map always has the single key "1", even when no record passed the filter.
                mapOf(
                    Pair(
                        "1", BottomDrawerData(
                            "1", context.getString(R.string.recently_played), mutableList
                        )
                    )
                )
            }
    }
}
