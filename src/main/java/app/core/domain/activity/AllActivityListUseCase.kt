package app.core.domain.activity

import app.lobby.LobbyRepository
import bbin.mobile.data.api.lobby.ActivityListResponse
import io.reactivex.Observable

/**
 * Reads every stored lobby activity (what GameKindsUseCase fetched), as one list answer.
 */
class AllActivityListUseCase(private val lobbyRepository: LobbyRepository) {

    fun getAllActivities(): Observable<ActivityListResponse> =
        lobbyRepository.getActivityListAll().map { ActivityListResponse(data = it) }
}
