package app.lobby3

import io.reactivex.Single
import app.lobby.LobbyRepository
import app.login.LoginRepository

/**
 * Same session lookup as LobbyIdBySession, but fetches a list through insertRecommendList.
 */
class LobbyIdListBySession(
    private val userRepo: LoginRepository,
    private val lobbyInteractor: LobbyRepository
) {
    /**
     * Both userID and sid come from one getSessionInfo result.
     */
    fun loadLobbyIdList(): Single<List<Long>> = userRepo.getSessionInfo()
        .flatMap { lobbyInteractor.insertRecommendList(userId = it.userID, sid = it.sid) }
}
