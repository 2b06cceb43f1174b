/*
 * Streams the product list for one game kind. For casino and chess kinds other than fishing, it
 * reorders the list to follow the stored casino order. The default data is read once, when
 * loadProducts is called and before subscription. Every emitted list then passes through
 * ProductListFallback built from that data.
 */
package bbin.mobile.lobby

import app.di.AppConfig
import app.home.repository.HomeInteractor
import app.lobby.LobbyRepository
import app.login.LoginRepository
import bbin.mobile.data.source.local.lobby.ProductListEntity
import io.reactivex.Observable

class LobbyProductLoader(
    private val lobbyInteractor: LobbyRepository,
    private val homeInteractor: HomeInteractor,
    private val loginRepo: LoginRepository
) {

    fun loadProducts(gameKind: String, casinoOrderId: String): Observable<List<ProductListEntity>> {
        val defaultData = loginRepo.getDefaultDataDirectly()
        return lobbyInteractor
            .getProductListByFlowable(
                domainCode = AppConfig.getDomainCode(),
                gameType = gameKind
            )
            .toObservable()
            .map {
                var products = it
                val config = homeInteractor.getDirectConfig()!!.configData
                val order = config.order
                // Casino and chess kinds, except fishing, follow the casino order
                if (order.CASINO.order.contains(gameKind) || order.CHESS.contains(gameKind)) {
                    if (gameKind != "fishing") {
                        val orderedProduct: MutableList<ProductListEntity> = mutableListOf()
                        val casinoOrder = lobbyInteractor
                            .getCasinoOrderDirectly(AppConfig.getDomainCode(), gameKind, casinoOrderId)
                        // Games are walked group by group, and each game type takes the first
                        // product with that type. For example, order [[b],[a,c]] over products a
                        // and b yields b, a: c has no product and is dropped. Products not named
                        // in the order are left out.
                        casinoOrder.games.forEach { gameTypes ->
                            gameTypes.forEach  { gameType ->
                                products.find { product ->  product.gameType == gameType }?.let { product ->
                                    orderedProduct.add(product)
                                }
                            }
                        }
                        products = orderedProduct
                    }
                }
                products
            }
            .map(ProductListFallback(defaultData))
    }
}
