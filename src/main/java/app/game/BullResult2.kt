package app.game

/** A five-card seat and its result tag. */
data class BullResult2(
    var card1: BlockChainBullCard = BlockChainBullCard(),
    var card2: BlockChainBullCard = BlockChainBullCard(),
    var card3: BlockChainBullCard = BlockChainBullCard(),
    var card4: BlockChainBullCard = BlockChainBullCard(),
    var card5: BlockChainBullCard = BlockChainBullCard(),
    var tag: String = ""
)
