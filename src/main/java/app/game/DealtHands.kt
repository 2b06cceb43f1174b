package app.game

/** A fenrevex round: the banker's five cards, three players' tile hands and the round's tile. */
data class DealtHands(
    var banker: BullResult2 = BullResult2(),
    var player1: DoubleHand = DoubleHand(),
    var player2: DoubleHand = DoubleHand(),
    var player3: DoubleHand = DoubleHand(),
    var tile: BlockChainFenrevexCard = BlockChainFenrevexCard()
)
