package app.core.domain.activity

import app.lobby.LobbyRepository
import bbin.mobile.data.api.lobby.ActivityListResponse
import io.reactivex.Observable

/**
 * Reads the stored lobby activities of one game kind.
 */
class ActivityListByGameKindUseCase(private val lobbyRepository: LobbyRepository) {

    fun fetchByGameKind(gameKind: String): Observable<List<ActivityListResponse.ActivityEntity>> =
        lobbyRepository.getActivityList(gameKind)
}
