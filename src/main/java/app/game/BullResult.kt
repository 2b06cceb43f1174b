package app.game

/** Three-face wins over the recent rounds: the banker's and each player seat's. */
data class BullResult(
    var bankerWins: Int = 0,
    var poker2Wins: Int = 0,
    var poker3Wins: Int = 0,
    var poker4Wins: Int = 0
)
