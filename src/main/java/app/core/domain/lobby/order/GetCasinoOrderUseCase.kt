package app.core.domain.lobby.order

import app.lobby.LobbyRepository
import bbin.mobile.data.api.lobby.CasinoOrderResponse
import io.reactivex.Single

/**
 * Reads the stored casino menu (what CasinoOrderLoader fetched) of a game kind.
 */
class GetCasinoOrderUseCase(private val lobbyRepository: LobbyRepository) {

    /**
     * First the category tabs in the menu's order, with an "activity" tab last when the lobby has
     * running activities with games; then the same categories ordered by their sort number (those
     * without one last), for the sub-tabs.
     */
    fun getCasinoOrders(
        domainCode: String,
        gameKind: String,
        hasActivity: Boolean
    ): Single<Pair<List<CasinoOrderResponse.CasinoOrderEntity>, List<CasinoOrderResponse.CasinoOrderEntity>>> =
        lobbyRepository.getCasinoOrders(domainCode, gameKind).map { orders ->
            val tabs = if (hasActivity) {
                orders + CasinoOrderResponse.CasinoOrderEntity(id = "activity", categoryName = "activity", gameKind = gameKind)
            } else {
                orders
            }
            tabs to orders.sortedBy { it.sort?.toIntOrNull() ?: Int.MAX_VALUE }
        }

    /** The stored category with this id, or an empty one (games [[]]) when there is none. */
    fun getCasinoOrderByType(domainCode: String, gameKind: String, id: String): Single<CasinoOrderResponse.CasinoOrderEntity> =
        lobbyRepository.getCasinoOrder(domainCode, gameKind, id)
}
