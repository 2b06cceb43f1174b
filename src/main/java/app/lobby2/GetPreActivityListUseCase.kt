/*
 * Passes LobbyRepository's stream of pre-announced activities straight through. Every list it
 * emits, an empty one included, reaches the caller unchanged.
 */
package app.lobby2

import app.home.repository.HomeInteractor
import app.lobby.LobbyRepository
import bbin.mobile.data.source.local.activity.PreActivityEntity
import io.reactivex.Observable

/**
 * The stored pre-announced activities, re-emitted whenever they change.
 */
class GetPreActivityListUseCase(
    private val lobbyInteractor: LobbyRepository,
    private val homeInteractor: HomeInteractor
) {

    fun getPreActivities(): Observable<List<PreActivityEntity>> = lobbyInteractor.getPreActivities()
}
