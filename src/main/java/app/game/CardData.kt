package app.game

/** One dealt card of a block-chain shoe: its index in the shoe, seed (side), hash and card. */
data class CardData(
    var index: Int = -1,
    var side: String? = null,
    var hash: String = "",
    var card: Card? = null
) {
    val seed: String? get() = side
}
