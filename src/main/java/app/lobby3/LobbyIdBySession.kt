package app.lobby3

import a0.b.u_2
import app.lobby.LobbyRepository
import app.login.LoginRepository

/**
 * Resolves the current session first, then hands its userID and sid to insertIndependent2.
 */
class LobbyIdBySession(
    private val userRepo: LoginRepository,
    private val lobbyRepo: LobbyRepository
) {
    /**
     * The result depends on whatever session getSessionInfo supplies at subscription time.
     */
    fun loadLobbyId(): u_2<Long> = userRepo.getSessionInfo()
        .a { lobbyRepo.insertIndependent2(userId = it.userID, sessionId = it.sid) }
}
