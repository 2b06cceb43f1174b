package app.core.domain.activity

import app.home.repository.HomeInteractor
import app.login.LoginRepository
import bbin.mobile.data.api.lobby.ActivityListResponse
import bbin.mobile.data.api.lobby.LobbyApi
import io.reactivex.Observable

/**
 * Asks the lobby for the activities of the site's casino kinds (as GameKindsUseCase does), each
 * with the games it covers, as one list answer. The stored activities keep no games.
 */
class AllActivityListUseCase(
    private val lobbyApi: LobbyApi,
    private val userRepo: LoginRepository,
    private val homeRepo: HomeInteractor
) {

    fun getAllActivities(): Observable<ActivityListResponse> = userRepo.getSessionInfo().toObservable()
        .flatMap { user ->
            val kinds = homeRepo.getDirectConfig()!!.configData.order.CASINO.order.filter { it != "recommend" }
            lobbyApi.getAllActivity(user.userID, user.sid, kinds)
        }
        .map { response -> ActivityListResponse(data = response.group.flatMap { it.listData }) }
}
