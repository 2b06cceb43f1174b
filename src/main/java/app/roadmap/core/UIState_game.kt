package app.roadmap.core

/** The live game's current case holder (GameState), under the name some readers use. */
typealias UIState_game = GameState
