package app.game

/**
 * One round of a four-hand road (fenrevex, bull bull): the hands dealt (first is the banker's)
 * and, for each of the three players, whether that hand beat the banker's.
 */
data class RoadEntry(
    var first: String,
    var second: String,
    var flagFirst: Boolean,
    var third: String,
    var flagSecond: Boolean,
    var fourth: String,
    var flagThird: Boolean
)
