package app.game

/** A two-tile hand: its tiles, total score and the name (result code) shown for it. */
data class DoubleHand(
    var first: BlockChainFenrevexCard = BlockChainFenrevexCard(),
    var second: BlockChainFenrevexCard = BlockChainFenrevexCard(),
    var total: String = "",
    var name: String = ""
)
