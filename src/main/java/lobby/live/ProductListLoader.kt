package lobby.live

import app.lobby.LobbyRepository
import app.login.LoginRepository
import bbin.mobile.data.api.lobby.ProductListRequest
import bbin.mobile.extension.utils.AppCtrlUtils
import io.reactivex.Single
import app.di.AppConfig

/**
 * 封装 productList 拉取逻辑。
 */
class ProductListLoader(
    private val userRepository: LoginRepository,
    private val lobbyRepository: LobbyRepository,
) {
    /**
     * Fetches the product list for one game kind using the current session. userID is sent as a
     * string, and the List<Long> is whatever insertProductList returns.
     */
    fun loadProductList(gameKind: String): Single<List<Long>> =
        userRepository.getSessionInfo()
            .flatMap { sessionInfo ->
                lobbyRepository.insertProductList(
                    sessionInfo.userID.toString(),
                    sessionInfo.sid,
                    ProductListRequest(
                        AppConfig.baseUrl,
                        AppConfig.separator,
                        AppCtrlUtils.appCtrlGetLanguage(),
                        gameKind
                    )
                )
            }
}
