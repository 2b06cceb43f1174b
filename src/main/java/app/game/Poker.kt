package app.game

/** Who won one seat of a three-face round. */
enum class Poker {
    None, playerWin, bankerWin, allTie
}
