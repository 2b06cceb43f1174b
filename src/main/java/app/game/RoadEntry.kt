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
) {
    /** The same hands and flags under the names the bull bull hall rows read. */
    val bankerPoint get() = first
    val player1Point get() = second
    val player2Point get() = third
    val player3Point get() = fourth
    val player1Win get() = flagFirst
    val player2Win get() = flagSecond
    val player3Win get() = flagThird
    val bankerCard get() = first
    val player1Card get() = second
    val player2Card get() = third
    val player3Card get() = fourth
    val player1State get() = flagFirst
    val player2State get() = flagSecond
    val player3State get() = flagThird
}
