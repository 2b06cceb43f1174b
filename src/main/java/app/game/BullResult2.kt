package app.game

/** A five-card seat, its result tag (the bull code, e.g. "10") and the result's name as shown. */
data class BullResult2(
    var card1: BlockChainBullCard = BlockChainBullCard(),
    var card2: BlockChainBullCard = BlockChainBullCard(),
    var card3: BlockChainBullCard = BlockChainBullCard(),
    var card4: BlockChainBullCard = BlockChainBullCard(),
    var card5: BlockChainBullCard = BlockChainBullCard(),
    var tag: String = ""
) {
    val code get() = tag
    var name = ""
}
