package app.game

/** A three-card seat (three-face, bull bull players); prefix and suffix split its "x-y" result. */
data class ThreeFaceHand(
    var card1: BlockChainThreeFaceCard = BlockChainThreeFaceCard(),
    var card2: BlockChainThreeFaceCard = BlockChainThreeFaceCard(),
    var card3: BlockChainThreeFaceCard = BlockChainThreeFaceCard(),
    var prefix: String = "",
    var suffix: String = ""
) {
    /** The hand's type code ("0" to "5") and its point code ("1P0"), which the presenters rewrite
     *  into its display form, and the type's name they show. */
    val type get() = prefix
    val typeCode get() = prefix
    var cards: String
        get() = suffix
        set(value) { suffix = value }
    var pairCode: String
        get() = suffix
        set(value) { suffix = value }
    var description = ""
}
