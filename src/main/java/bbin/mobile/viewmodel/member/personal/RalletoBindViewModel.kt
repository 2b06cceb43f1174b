package bbin.mobile.viewmodel.member.personal

import app.viewmodel.BaseViewModel

/** The view model bound to the RalleTo bind layout: the base state alone. */
class RalletoBindViewModel : BaseViewModel()
