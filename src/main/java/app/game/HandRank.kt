package app.game

/** A three-card poker hand; prefix and suffix are the two parts of the hand's "x-y" rank text. */
data class HandRank(
    var card1: BlockChainThreeCardCard = BlockChainThreeCardCard(),
    var card2: BlockChainThreeCardCard = BlockChainThreeCardCard(),
    var card3: BlockChainThreeCardCard = BlockChainThreeCardCard(),
    var prefix: String = "",
    var suffix: String = ""
) {
    /** The hand's rank code and its cards' points ("1.12.5"), and the texts shown for them. */
    val code get() = prefix
    val cards get() = suffix
    var label = ""
    var cardNames = ""
}
