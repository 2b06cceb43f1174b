/*
 * Resolves the session, then inserts casino orders for one game kind. The request holds the domain
 * code, that kind and the app language. Domain and language are read inside flatMap, when the
 * session arrives rather than at call time.
 */
package bbin.mobile.lobby.order

import app.di.AppConfig
import app.lobby.LobbyRepository
import app.login.LoginRepository
import bbin.mobile.data.api.lobby.CasinoOrderRequest
import bbin.mobile.extension.utils.AppCtrlUtils
import io.reactivex.Single

class CasinoOrderLoader(
    private val userRepo: LoginRepository,
    private val lobbyRepo: LobbyRepository
) {

    fun loadCasinoOrderIds(gameKind: String): Single<List<Long>> {
        return userRepo.getSessionInfo()
            .flatMap {
                lobbyRepo.insertCasinoOrders(
                    it.userID,
                    it.sid,
                    CasinoOrderRequest(
                        AppConfig.getDomainCode(),
                        gameKind,
                        AppCtrlUtils.appCtrlGetLanguage()
                    )
                )
            }
    }
}
