package app.game

/** One bull-bull round on the road: the four hands' results and whether each player seat won. */
data class Card2(
    var first: String = "",
    var second: String = "",
    var flagFirst: Boolean = false,
    var third: String = "",
    var flagSecond: Boolean = false,
    var fourth: String = "",
    var flagThird: Boolean = false
)
