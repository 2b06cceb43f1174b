package app.lobby2

import app.home.repository.HomeInteractor
import app.lobby.LobbyRepository

/** Made by ObjectFactory.createLobbyHomeUseCase; no screen calls any member of it. */
class LobbyHomeUseCase(private val lobbyInteractor: LobbyRepository, private val homeInteractor: HomeInteractor)
