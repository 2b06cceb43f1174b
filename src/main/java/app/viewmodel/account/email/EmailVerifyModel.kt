package app.viewmodel.account.email

import app.viewmodel.BaseViewModel

/** The view model of the verify-email screen: the base state alone (the fragment only navigates on). */
class EmailVerifyModel : BaseViewModel()
