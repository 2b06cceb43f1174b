package app.game

/** Three-face wins over the recent rounds: the banker's and each player seat's. */
data class BullResult(
    var bankerWins: Int = 0,
    var poker2Wins: Int = 0,
    var poker3Wins: Int = 0,
    var poker4Wins: Int = 0
) {
    /** As the hall statistics read it: the wins of player seats 1 to 3 (pokers 2 to 4). */
    val first get() = poker2Wins
    val second get() = poker3Wins
    val third get() = poker4Wins

    /** As the statistics panel reads it: the banker's wins and each player seat's. */
    val banker get() = bankerWins
    val player1 get() = poker2Wins
    val player2 get() = poker3Wins
    val player3 get() = poker4Wins
}
