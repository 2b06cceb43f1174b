package app.mobile.viewmodel.member.dealinglist

import app.viewmodel.BaseViewModel

/** The view model of the member's dealing-list page: the base state alone. */
class DealingListViewModel : BaseViewModel()
