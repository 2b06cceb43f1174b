package app.game

/** A bull bull round: the five cards of the banker and of each of the three player seats. */
data class BullBullTable(
    var banker: BullResult2 = BullResult2(),
    var player1: BullResult2 = BullResult2(),
    var player2: BullResult2 = BullResult2(),
    var player3: BullResult2 = BullResult2()
)
