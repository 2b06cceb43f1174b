package app.core.viewmodel.basic

import app.viewmodel.BaseViewModel

/**
 * View model of a screen whose layout binds nothing of its own, such as the live game's host.
 */
class BasicViewModel : BaseViewModel()
