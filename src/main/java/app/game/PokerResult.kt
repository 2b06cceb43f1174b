package app.game

/**
 * The six card slots of a round: cardA..cardC are the banker's (tiger's) cards, cardD..cardF the
 * player's (dragon's). The other names read and write the same slots.
 */
data class PokerResult(
    var cardA: CardData? = null,
    var cardB: CardData? = null,
    var cardC: CardData? = null,
    var cardD: CardData? = null,
    var cardE: CardData? = null,
    var cardF: CardData? = null
) {
    var bankerCard1: CardData? get() = cardA; set(v) { cardA = v }
    var bankerCard2: CardData? get() = cardB; set(v) { cardB = v }
    var bankerCard3: CardData? get() = cardC; set(v) { cardC = v }
    var playerCard1: CardData? get() = cardD; set(v) { cardD = v }
    var playerCard2: CardData? get() = cardE; set(v) { cardE = v }
    var playerCard3: CardData? get() = cardF; set(v) { cardF = v }
    var bottomOne: CardData? get() = cardA; set(v) { cardA = v }
    var bottomTwo: CardData? get() = cardB; set(v) { cardB = v }
    var bottomThree: CardData? get() = cardC; set(v) { cardC = v }
    var pokerOne: CardData? get() = cardD; set(v) { cardD = v }
    var pokerTwo: CardData? get() = cardE; set(v) { cardE = v }
    var pokerThree: CardData? get() = cardF; set(v) { cardF = v }
    var p1: CardData? get() = cardD; set(v) { cardD = v }
}
