package app.viewmodel.game

import app.viewmodel.BaseViewModel

/** The view model of the member's game-message screen (tabs of game halls): the base state alone. */
class GameMsgViewModel : BaseViewModel()
