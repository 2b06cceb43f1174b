/*
 * Builds the list of kinds sent to the lobby repository from the direct config and the current
 * session. refreshLobby only clears the repository's cache.
 */
package app.lobby2

import io.reactivex.Single
import app.home.repository.HomeInteractor
import app.lobby.LobbyRepository
import app.login.LoginRepository

class GameKindsUseCase(
    private val userRepo: LoginRepository,
    private val lobbyRepo: LobbyRepository,
    private val homeRepo: HomeInteractor
) {

    fun refreshLobby() {
        lobbyRepo.clearAllCache()
    }

    /**
     * The order is the CASINO entries except "recommend", then "66" if CHESS holds it. For
     * example, CASINO [recommend, 3, 5] with CHESS [66] gives [3, 5, 66]. A missing config throws
     * at !! inside flatMap.
     */
    fun getGameKinds(): Single<List<Long>> = userRepo.getSessionInfo()
        .flatMap { userInfo ->
            val configEntity = homeRepo.getDirectConfig()!!
            val orderList = ArrayList<String>()

            //add casino
            configEntity.configData.order.CASINO.order.forEach {
                if (it != "recommend") {
                    orderList.add(it)
                }
            }
            //add chess kind "66" when configured
            configEntity.configData.order.CHESS.find { it == "66" }?.let {
                orderList.add(it)
            }
            lobbyRepo.insertActivityList(userInfo.userID, userInfo.sid, orderList)
        }
}
