/*
 * Holds two pass-through queries on lobbyRepository. observeProductList adds AppConfig.separator
 * to the game kind and returns LiveData.
 */
package lobby.live

import androidx.lifecycle.LiveData
import app.di.AppConfig
import app.lobby.LobbyRepository
import bbin.mobile.data.source.local.lobby.ProductListEntity

/**
 * 包装 lobbyRepository 的 productList 查询逻辑。
 */
class ProductListStore(
    private val lobbyRepository: LobbyRepository,
) {
    fun observeProductList(gameKind: String): LiveData<List<ProductListEntity>> =
        lobbyRepository.getProductList(AppConfig.separator, gameKind)

    /**
     * Returns null when the repository finds no product for this domainCode and gameType pair.
     */
    fun findProduct(domainCode: String, gameType: String): ProductListEntity? =
        lobbyRepository.getOrderByProductList(domainCode, gameType)
}
