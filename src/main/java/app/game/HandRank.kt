package app.game

/** A three-card poker hand; prefix and suffix are the two parts of the hand's "x-y" rank text. */
data class HandRank(
    var card1: BlockChainThreeCardCard = BlockChainThreeCardCard(),
    var card2: BlockChainThreeCardCard = BlockChainThreeCardCard(),
    var card3: BlockChainThreeCardCard = BlockChainThreeCardCard(),
    var prefix: String = "",
    var suffix: String = ""
)
