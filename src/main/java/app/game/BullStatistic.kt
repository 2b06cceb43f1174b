package app.game

/** Bull-bull results over the recent rounds: wins of each player seat and rounds no seat won. */
data class BullStatistic(
    var bullOne: Int = 0,
    var bullTwo: Int = 0,
    var bullThree: Int = 0,
    var noBull: Int = 0
) {
    /** As the hall statistics read it: the wins of player seats 1 to 3. */
    val first get() = bullOne
    val second get() = bullTwo
    val third get() = bullThree

    /** As the statistics panel reads it: each player seat's wins, and the banker's (no seat won). */
    fun player1() = bullOne
    fun player2() = bullTwo
    fun player3() = bullThree
    fun banker() = noBull
}
