package bbin.mobile.lobby.warmup

import app.lobby.LobbyRepository
import bbin.mobile.data.source.local.independent.IndependentEntity

/**
 * The stored domain a game kind is served from; null while none is stored.
 */
class CategoryRepository(private val lobbyInteractor: LobbyRepository) {

    operator fun invoke(gameKind: String): IndependentEntity? = lobbyInteractor.getDirectIndependent(gameKind)
}
