package app.lobby3

import io.reactivex.Single
import app.lobby.LobbyRepository
import app.login.LoginRepository

/**
 * Resolves the current session first, then hands its userID and sid to insertCasinoCarouselList.
 */
class LobbyIdBySession(
    private val userRepo: LoginRepository,
    private val lobbyRepo: LobbyRepository
) {
    /**
     * The result depends on whatever session getSessionInfo supplies at subscription time.
     */
    fun loadLobbyId(): Single<Long> = userRepo.getSessionInfo()
        .flatMap { lobbyRepo.insertCasinoCarouselList(userId = it.userID, sid = it.sid) }
}
