package app.game

/** A bull bull round: the banker's five cards and three player seats. */
data class BullBullTable(
    var banker: BullResult2 = BullResult2(),
    var player1: ThreeFaceHand = ThreeFaceHand(),
    var player2: ThreeFaceHand = ThreeFaceHand(),
    var player3: ThreeFaceHand = ThreeFaceHand()
)
