package app.home.menu

import app.home.repository.HomeInteractor

/** Made by ObjectFactory.createHomeMenuFetch; no screen calls any member of it. */
class HomeMenuFetch(private val homeInteractor: HomeInteractor)
