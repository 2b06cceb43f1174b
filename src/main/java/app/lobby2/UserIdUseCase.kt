/*
 * Resolves the current session and passes its user id and sid to insertBBActivities, returning
 * that Observable of Long values.
 */
package app.lobby2

import io.reactivex.Observable
import app.lobby.LobbyRepository
import app.login.LoginRepository

class UserIdUseCase(
    private val userRepo: LoginRepository,
    private val lobbyInteractor: LobbyRepository
) {

    fun fetchUserId(): Observable<Long> {
        return userRepo.getSessionInfo().flatMapObservable {
            lobbyInteractor.insertBBActivities(it.userID, it.sid)
        }
    }
}
