package app.game

/**
 * Where the player and a table's round are: in the hall (StartUp, Lobby) or at a table waiting
 * for a round, betting or dealing. code matches the table's BetState code for the round states;
 * state and value name the same code.
 */
enum class GameState(val code: Int) {
    Waiting(0),
    Betting(1),
    Dealing(2),
    StartUp(10),
    Lobby(11);

    val state: Int get() = code
    val value: Int get() = code
}
