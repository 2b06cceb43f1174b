/*
 * Resolves the session, then inserts casino categories for its user ID, passed as a string, and
 * its sid, and emits the Long IDs the repository returns.
 */
package bbin.mobile.lobby

import app.lobby.LobbyRepository
import app.login.LoginRepository
import io.reactivex.Single

class LobbyUserIdLoader(
    private val userRepo: LoginRepository,
    private val lobbyInteractor: LobbyRepository
) {
    fun loadUserIds(): Single<List<Long>> {
        return userRepo.getSessionInfo()
            .flatMap {
                lobbyInteractor.insertCasinoCategories(
                    userId = it.userID.toString(),
                    sid = it.sid
                )
            }
    }
}
