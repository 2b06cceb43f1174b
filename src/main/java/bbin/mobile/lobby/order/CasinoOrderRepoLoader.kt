package bbin.mobile.lobby.order

import app.home.repository.HomeInteractor
import app.lobby.LobbyRepository

/** Made by ObjectFactory.createCasinoOrderRepoLoader; no screen calls any member of it. */
class CasinoOrderRepoLoader(private val lobbyInteractor: LobbyRepository, private val repo: HomeInteractor)
