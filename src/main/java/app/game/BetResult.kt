package app.game

/** A round's cards in plain (non block-chain) form, in the same slots as PokerResult. */
data class BetResult(
    var cardA: Card? = null,
    var cardB: Card? = null,
    var cardC: Card? = null,
    var cardD: Card? = null,
    var cardE: Card? = null,
    var cardF: Card? = null
)
