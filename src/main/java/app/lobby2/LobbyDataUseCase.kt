package app.lobby2

import app.lobby.LobbyRepository

/** Made by ObjectFactory.createLobbyDataUseCase; no screen calls any member of it. */
class LobbyDataUseCase(private val lobbyInteractor: LobbyRepository)
