package app.game

/** A fenrevex round: the banker's and three players' two-tile hands and the round's head card. */
data class DealtHands(
    var banker: DoubleHand = DoubleHand(),
    var player1: DoubleHand = DoubleHand(),
    var player2: DoubleHand = DoubleHand(),
    var player3: DoubleHand = DoubleHand(),
    var headCard: BlockChainFenrevexCard = BlockChainFenrevexCard()
) {
    /** The four hands in seat order (banker first), as the result presenters read them. */
    val firstHand get() = banker
    val secondHand get() = player1
    val thirdHand get() = player2
    val fourthHand get() = player3
}
