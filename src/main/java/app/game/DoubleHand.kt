package app.game

/** A two-tile hand with its score. */
data class DoubleHand(
    var card1: BlockChainFenrevexCard = BlockChainFenrevexCard(),
    var card2: BlockChainFenrevexCard = BlockChainFenrevexCard(),
    var score: String = ""
)
