package app.game

/**
 * The cards of a block-chain shoe, how many cards it holds (total, also read as limit) and the
 * index of the last card already dealt.
 */
data class CardState(
    var cards: MutableList<CardData> = mutableListOf(),
    var total: Int = 0,
    var lastIndex: Int = 0
) {
    val limit: Int get() = total
    val position: Int get() = lastIndex
}
