package app.viewmodel.commission.history

import app.viewmodel.BaseViewModel

/** The view model of the withdrawal audit-details screen: the base state alone (the fragment binds its data itself). */
class BetInfoViewModel : BaseViewModel()
