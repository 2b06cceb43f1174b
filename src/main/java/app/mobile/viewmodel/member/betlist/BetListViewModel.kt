package app.mobile.viewmodel.member.betlist

import app.viewmodel.BaseViewModel

/** The view model of the member's bet-list page: the base state alone. */
class BetListViewModel : BaseViewModel()
