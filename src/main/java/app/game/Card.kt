package app.game

/** A playing card: suit digit (Suit.value) and rank; number and point name the same rank. */
data class Card(var suit: String? = Suit.Unknown.value, var rank: Int = 0) {
    var number: Int
        get() = rank
        set(value) { rank = value }
    var point: Int
        get() = rank
        set(value) { rank = value }
}
