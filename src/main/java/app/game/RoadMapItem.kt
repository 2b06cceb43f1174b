package app.game

/** One three-face round on the road: each seat's result text and who won it. */
data class RoadMapItem(
    var text1: String = "", var poker1: Poker = Poker.None,
    var text2: String = "", var poker2: Poker = Poker.None,
    var text3: String = "", var poker3: Poker = Poker.None,
    var text4: String = "", var poker4: Poker = Poker.None
) {
    /** The banker's (seat 1) and the players' (seats 2 to 4) texts and results, as the hall rows read them. */
    val bankerPoint get() = text1
    val player1Point get() = text2
    val player2Point get() = text3
    val player3Point get() = text4
    val player1Result get() = poker2
    val player2Result get() = poker3
    val player3Result get() = poker4
}
