package app.home.menu

import app.home.repository.HomeInteractor

/** Made by ObjectFactory.createViewModelFactory; no screen calls any member of it. */
class ViewModelFactory(private val homeInteractor: HomeInteractor)
