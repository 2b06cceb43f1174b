/*
 * Resolves the session and, for each category code in AppSettings, inserts the independent lobby
 * data for that game kind.
 */
package bbin.mobile.lobby.warmup

import app.di.AppSettings
import app.lobby.LobbyRepository
import app.login.LoginRepository
import bbin.mobile.data.model.SessionInfo
import io.reactivex.Completable
import io.reactivex.rxkotlin.mergeDelayError

class LobbyWarmUp(
    private val userRepo: LoginRepository,
    private val lobbyInteractor: LobbyRepository
) {

    fun warmUpLobby(): Completable {
        return userRepo.getSessionInfo()
            .flatMapCompletable { session->
                warmUpLobbyFor(session)
            }
    }

    fun warmUpLobbyFor(session: SessionInfo): Completable {
        // The per-kind inserts are merged. mergeDelayError lets every insert finish before an
        // error is reported, and the Completable ends only after all of them end.
        return Completable.fromObservable(
            AppSettings.getCategoryCodes().map { gameKind ->
                lobbyInteractor
                        .insertIndependent(session.userID, session.sid, gameKind)
                        .toObservable()
            }.mergeDelayError()
        )
    }
}
