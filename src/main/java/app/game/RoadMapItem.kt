package app.game

/** One three-face round on the road: each seat's result text and who won it. */
data class RoadMapItem(
    var text1: String = "", var poker1: Poker = Poker.None,
    var text2: String = "", var poker2: Poker = Poker.None,
    var text3: String = "", var poker3: Poker = Poker.None,
    var text4: String = "", var poker4: Poker = Poker.None
)
