package app.lobby3

import a0.b.u_2
import app.lobby.LobbyRepository
import app.login.LoginRepository

/**
 * Same session lookup as LobbyIdBySession, but fetches a list through insertBBActivities.
 */
class LobbyIdListBySession(
    private val userRepo: LoginRepository,
    private val lobbyInteractor: LobbyRepository
) {
    /**
     * Both userID and sid come from one getSessionInfo result.
     */
    fun loadLobbyIdList(): u_2<List<Long>> = userRepo.getSessionInfo()
        .a { lobbyInteractor.insertBBActivities(userId = it.userID, sessionId = it.sid) }
}
