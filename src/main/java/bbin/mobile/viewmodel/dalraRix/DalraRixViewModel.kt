package bbin.mobile.viewmodel.dalraRix

import app.viewmodel.BaseViewModel

/** The view model of the left/right-hand setting screen (the hand itself lives in MainViewModel): the base state alone. */
class DalraRixViewModel : BaseViewModel()
