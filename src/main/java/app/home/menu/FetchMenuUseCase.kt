package app.home.menu

import app.home.repository.HomeInteractor

/** Made by ObjectFactory.createFetchMenuUseCase; no screen calls any member of it. */
class FetchMenuUseCase(private val homeInteractor: HomeInteractor)
