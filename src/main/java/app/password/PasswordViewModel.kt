package app.password

import app.viewmodel.BaseViewModel

/** The view model of the personal bank-list screen: the base state alone. */
class PasswordViewModel : BaseViewModel()
