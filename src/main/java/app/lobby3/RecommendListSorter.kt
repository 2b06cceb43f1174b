/*
 * Orders recommend entries by the casino game order from the direct config, with "recommend" and
 * "fishing" removed from that order.
 */
package app.lobby3

import io.reactivex.Observable
import app.di.AppConfig
import app.home.repository.HomeInteractor
import app.lobby.LobbyRepository
import bbin.mobile.data.source.local.recommend.RecommendEntity

class RecommendListSorter(
    private val lobbyInteractor: LobbyRepository,
    private val homeInteractor: HomeInteractor
) {
    fun loadSortedRecommendList(): Observable<List<RecommendEntity>> =
            lobbyInteractor.getRecommendList("Recommend", AppConfig.instance.separator)
                .map { recommends ->
                    val order =
                        homeInteractor.getDirectConfig()!!.configData.order.CASINO.order.filter { it != "recommend" && it != "fishing" }
                    // Entries are grouped in config order, so order [slot, live] with entries
                    // [live A, slot B, live C] gives [B, A, C]; kinds missing from the order are
                    // dropped.
                    order.fold(mutableListOf<RecommendEntity>()) { acc, s ->
                        acc.apply {
                            addAll(recommends.filter { it.gameKind == s })
                        }
                    }.toList()
                }
}
