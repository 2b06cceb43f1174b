package app.game

/**
 * The cards of a block-chain shoe, how many cards it holds (total, also read as limit) and how
 * many were discarded (burnt) at its start before play (lastIndex, the shoe's "dc").
 */
data class CardState(
    var cards: MutableList<CardData> = mutableListOf(),
    var total: Int = 0,
    var lastIndex: Int = 0
) {
    val limit: Int get() = total
    val position: Int get() = lastIndex
    /** The discarded cards' count, as the discard view and the last-result buttons read it. */
    val count: Int get() = lastIndex
}
