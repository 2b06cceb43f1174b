package app.game

/** A three-card seat (three-face, bull bull players); prefix and suffix split its "x-y" result. */
data class ThreeFaceHand(
    var card1: BlockChainThreeFaceCard = BlockChainThreeFaceCard(),
    var card2: BlockChainThreeFaceCard = BlockChainThreeFaceCard(),
    var card3: BlockChainThreeFaceCard = BlockChainThreeFaceCard(),
    var prefix: String = "",
    var suffix: String = ""
)
