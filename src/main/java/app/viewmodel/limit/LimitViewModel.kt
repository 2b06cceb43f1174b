package app.viewmodel.limit

import app.viewmodel.BaseViewModel

/** The view model of the member's bet-limit screen (tabs of game halls): the base state alone. */
class LimitViewModel : BaseViewModel()
