package app.viewmodel.password

import app.viewmodel.BaseViewModel

/** The view model bound to the change-password layout: the base state alone. */
class PasswordState : BaseViewModel()
