package app.game

/** A round's cards in plain (non block-chain) form, in the same slots as PokerResult. */
data class BetResult(
    var cardA: Card? = null,
    var cardB: Card? = null,
    var cardC: Card? = null,
    var cardD: Card? = null,
    var cardE: Card? = null,
    var cardF: Card? = null
) {
    var bottomOne: Card? get() = cardA; set(v) { cardA = v }
    var bottomTwo: Card? get() = cardB; set(v) { cardB = v }
    var bottomThree: Card? get() = cardC; set(v) { cardC = v }
    var pokerOne: Card? get() = cardD; set(v) { cardD = v }
    var pokerTwo: Card? get() = cardE; set(v) { cardE = v }
    var pokerThree: Card? get() = cardF; set(v) { cardF = v }
    // The same slots under the payload's keys: b = banker, p = player.
    val b1: Card? get() = cardA
    val b2: Card? get() = cardB
    val b3: Card? get() = cardC
    val p1: Card? get() = cardD
    val p2: Card? get() = cardE
    val p3: Card? get() = cardF
}
