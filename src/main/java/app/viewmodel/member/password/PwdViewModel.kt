package app.viewmodel.member.password

import app.viewmodel.BaseViewModel

/** The view model of the order screen: the base state alone. */
class PwdViewModel : BaseViewModel()
