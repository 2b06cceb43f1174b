/*
 * Holds two lobby calls that depend on the session. One gets hall game kinds and skips the
 * repository when shared preferences mark an API hall group. The other gets the pre-activity
 * reminder for a preview id.
 */
package app.lobby2

import io.reactivex.Observable
import io.reactivex.Single
import app.lobby.LobbyRepository
import app.login.LoginRepository
import bbin.mobile.data.api.lobby.PreActivityRemindResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource

class LobbyGateway(
    private val userRepo: LoginRepository,
    private val lobbyInteractor: LobbyRepository,
    private val sharedSource: SharedPreferenceDataSource,
) {

    fun getHallGameKinds(): Single<List<Long>> {
        return if (sharedSource.isApiHallGroup()) {
            // This short path emits [0] without reading the session or calling the lobby
            // repository.
            Single.just(listOf(0L))
        } else {
            userRepo.getSessionInfo().flatMap {
                lobbyInteractor.insertPreActivities(it.userID, it.sid)
            }
        }
    }

    fun getPreActivityRemind(previewId: Int): Observable<PreActivityRemindResponse> {
        return userRepo.getSessionInfo()
            .flatMapObservable {
                lobbyInteractor.getPreActivityRemind(it.userID, it.sid, previewId)
            }
    }
}
